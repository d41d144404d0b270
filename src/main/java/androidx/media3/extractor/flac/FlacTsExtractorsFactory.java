/*
 * Supplies an ExtractorsFactory that returns the array from one of two static calls, chosen once
 * by the constructor's int.
 */
package androidx.media3.extractor.flac;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.TsExtractor;

public final class FlacTsExtractorsFactory implements ExtractorsFactory {
    // Chooses which call each method makes.
    public final int kind;

    public FlacTsExtractorsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return FlacExtractor.a();
            // Every kind but 0 ends here, so an unexpected value still yields the TsExtractor
            // array.
            default:
                return TsExtractor.a();
        }
    }
}
