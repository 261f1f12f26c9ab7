/*
 * Guava Function that passes a Track to Mp4Extractor.a and then returns that same Track instance.
 */
package androidx.media3.extractor.mp4;

import com.google.common.base.Function;

public final class Mp4TrackFunction implements Function {
    public Mp4TrackFunction() {
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        Track track = (Track) obj;
        // Only the side effects of this call count, since apply returns the input and not anything
        // the call produces.
        Mp4Extractor.a(track);
        return track;
    }

    public Mp4TrackFunction(int i) {
    }
}
