/*
 * Checked exception for recording errors, carrying an optional message and cause through the
 * matching Exception constructors.
 */
package com.dorratec.vt.vtplayer.mediarecod;

public class VtRecordException extends Exception { // 自定义异常

    public VtRecordException() {
        super();
    }

    public VtRecordException(String message) {
        super(message);
    }

    public VtRecordException(String message, Throwable cause) {
        super(message, cause);
    }

    public VtRecordException(Throwable cause) {
        super(cause);
    }
}
