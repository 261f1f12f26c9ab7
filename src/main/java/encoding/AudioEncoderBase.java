package encoding;

/**
 * An audio encoder; it is fed with PCM through the audio encoder API.
 */
public abstract class AudioEncoderBase<T extends AudioEncoderBase<T, X>, X extends EncoderListener> extends BaseEncoder<T, X> {
}
