/*
 * ExtractorsFactory whose createExtractors forwards every call to TsExtractor.a and returns that
 * method's array unchanged, holding no state itself.
 */
package androidx.media3.extractor.ts;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class TsExtractorFactory implements ExtractorsFactory {
    public TsExtractorFactory() {
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return TsExtractor.a();
    }

    public TsExtractorFactory(int i) {
    }
}
