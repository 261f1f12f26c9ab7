/*
 * ExtractorsFactory that offers no extractors at all.
 */
package androidx.media3.extractor;

public final class EmptyExtractorsFactory implements ExtractorsFactory {
    public EmptyExtractorsFactory() {
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Each call allocates a fresh zero-length array, so a caller looping over the result does
        // nothing.
        return new Extractor[0];
    }

    public EmptyExtractorsFactory(int i) {
    }
}
