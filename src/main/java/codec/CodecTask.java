/*
 * Declares a Runnable with a public BaseCodec field; constructing it or calling run throws
 * NullPointerException.
 */
package codec;

public final class CodecTask implements Runnable {
    public BaseCodec codec;

    public CodecTask(BaseCodec codec) {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }
}
