/*
 * ExtractorsFactory whose createExtractors forwards to FragmentedMp4Extractor.a, so each call
 * returns whatever array that method builds.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class FragmentedMp4ExtractorFactory implements ExtractorsFactory {
    public FragmentedMp4ExtractorFactory() {
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return FragmentedMp4Extractor.a();
    }

    public FragmentedMp4ExtractorFactory(int i) {
    }
}
