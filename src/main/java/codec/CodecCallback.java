/*
 * Adapts MediaCodec's asynchronous callbacks to a BaseCodec, running on the looper thread that
 * prepare attaches it to. Input and output buffers reach processInput and processOutput only while
 * the codec is RUNNING or PAUSED, and input first blocks in waitWhilePaused. Output also tells the
 * listener about the first output buffer and every later one. Exceptions go to reportError unless
 * the codec is already released.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

public class CodecCallback extends MediaCodec.Callback {
    public final BaseCodec baseCodec;
    /**
     * Belongs to the instance and is never reset, so onFirstOutput fires once over the codec's
     * whole lifetime, even across another prepare.
     */
    public boolean sentFirstFrame;

    public CodecCallback(BaseCodec baseCodec) {
        this.baseCodec = baseCodec;
    }

    @Override
    public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
        // Errors after release are ignored, because release has already stopped the codec.
        if (baseCodec.state == BaseCodec.STATE_RELEASED) {
            return;
        }

        baseCodec.reportError("error on codec async running", e, baseCodec.mode == BaseCodec.MODE_DECODER ?
                -10102 : -11002);
    }

    @Override
    public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
        try {
            // Blocking here holds this looper thread, so output callbacks queued on the same
            // handler also wait.
            baseCodec.waitWhilePaused();

            if (baseCodec.isWaitingState()) {
                baseCodec.processInput(codec, index);
            }
        } catch (Exception e) {
            if (baseCodec.state != BaseCodec.STATE_RELEASED) {
                baseCodec.reportError("error on codec async input running", e, baseCodec.mode == BaseCodec.MODE_DECODER ?
                        -10102 : -11002);
            }
        }
    }

    @Override
    public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
        try {
            if (baseCodec.isWaitingState()) {
                baseCodec.processOutput(codec, index, info);

                if (baseCodec.callback != null) {
                    if (!sentFirstFrame) {
                        sentFirstFrame = true;
                        baseCodec.postToCallback(() -> baseCodec.callback.onFirstOutput());
                    }

                    // The lambda captures info and reads it when it runs, which with
                    // callbackOnThread may be later and on another thread.
                    baseCodec.postToCallback(() -> baseCodec.callback.onOutput(info.presentationTimeUs, info.flags));
                }
            }
        } catch (Exception e) {
            if (baseCodec.state != BaseCodec.STATE_RELEASED) {
                baseCodec.reportError("error on codec async output running", e, baseCodec.mode == BaseCodec.MODE_DECODER ?
                        -10102 : -11002);
            }
        }
    }

    @Override
    public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull final MediaFormat format) {
        baseCodec.onFormatChanged(format);

        if (baseCodec.callback != null && baseCodec.isWaitingState()) {
            baseCodec.postToCallback(() -> baseCodec.callback.onFormatChanged(format));
        }
    }
}
