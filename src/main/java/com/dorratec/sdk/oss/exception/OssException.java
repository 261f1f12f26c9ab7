/*
 * Checked exception that can carry a ServiceError, a ClientError and an int exceptionType, which
 * starts at TYPE_OTHER and is annotated with Type; the four TYPE constants are the codes defined
 * here. Type has source retention, so it is absent at runtime.
 */
package com.dorratec.sdk.oss.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OssException extends Exception {
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_STS = 1;
    public static final int TYPE_CLIENT = 2;
    public static final int TYPE_SERVER = 3;
    public ServiceError serviceError;
    public ClientError clientError;
    @Type
    public int exceptionType = TYPE_OTHER;

    public OssException() {
    }

    public OssException(String message) {
        super(message);
    }

    public OssException(String message, Throwable cause) {
        super(message, cause);
    }

    public OssException(Throwable cause) {
        super(cause);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
