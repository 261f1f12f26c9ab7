/*
 * Extends CodecControl with builder-style setters that return the concrete type, plus codec
 * creation and mode selection. determineMode returns MODE_DECODER or MODE_ENCODER.
 */
package codec;

import android.os.Bundle;

import androidx.annotation.Nullable;

import listener.BaseListener;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CodecBuilder<T extends CodecBuilder<T, X>, X extends BaseListener> extends CodecControl<T> {

    int MODE_DECODER = 0;
    int MODE_ENCODER = 1;

    T setCallbackOnThread(boolean callbackOnThread);

    T setAsync(boolean async);

    T setName(String codecName);

    T setCallback(X codecCallback);

    T setParameters(@Nullable Bundle msg);

    T initCodec() throws IOException;

    /**
     * BaseCodec.prepare calls this before creating the codec.
     */
    int determineMode();

    @Retention(RetentionPolicy.SOURCE)
    @interface ModeDef { }
}
