/*
 * Orders pairs of objects for sorting, with the constructor's int fixing both the type the
 * arguments are cast to and the key that is compared.
 */
package androidx.media3.extractor.metadata.mp4;

import c4.z_2;

import java.util.Comparator;

import y3.f_2;

public final class MetadataOrderComparator implements Comparator {
    // Chooses which call each method makes.
    public final int kind;

    public MetadataOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                return SlowMotionData.Segment.b((SlowMotionData.Segment) left, (SlowMotionData.Segment) right);
            case 1:
                // Compares the int b inside each argument's field a; Integer.compare gives the
                // right sign even when subtracting the two ints would overflow.
                return Integer.compare(((f_2.a_2) left).a.b, ((f_2.a_2) right).a.b);
            default:
                // Float.compare ranks NaN above every other value and -0.0 below 0.0, unlike the <
                // operator; an argument of another type throws ClassCastException.
                return Float.compare(((z_2.a_2) left).c, ((z_2.a_2) right).c);
        }
    }
}
