/*
 * Supplies an ExtractorsFactory whose extractor array comes from one of two static calls, fixed by
 * the int passed to the constructor.
 */
package androidx.media3.extractor.amr;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.AdtsExtractor;

public final class AmrAdtsExtractorsFactory implements ExtractorsFactory {
    // Chooses which call each method makes.
    public final int kind;

    public AmrAdtsExtractorsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return AmrExtractor.a();
            // Any kind other than 0, negative values included, takes this branch.
            default:
                return AdtsExtractor.a();
        }
    }
}
