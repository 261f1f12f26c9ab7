/*
 * ExtractorsFactory whose createExtractors returns the array produced by Mp4Extractor.b on every
 * call, without holding any state of its own.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class Mp4ExtractorFactory implements ExtractorsFactory {
    public Mp4ExtractorFactory() {
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return Mp4Extractor.b();
    }

    public Mp4ExtractorFactory(int i) {
    }
}
