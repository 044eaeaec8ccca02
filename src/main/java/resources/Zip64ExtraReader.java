/*
 * Two-argument callback that handles one extra-field record, given its header id and data size.
 * For id 1 it checks that the record appears once and is long enough. It then replaces each of
 * three held values still equal to 4294967295 with the next reader.c0() result. The flag in state
 * and the three h0_2 holders are shared with the caller and updated in place, and other ids change
 * nothing.
 */
package resources;

import java.io.IOException;

import kn.e0_2;
import kn.h0_2;
import kn.r_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nr.i_2;
import nr.z_2;

public final class Zip64ExtraReader extends r_2 implements Function2 {
    public final e0_2 state;
    public final long extraLength;
    public final h0_2 compressedSize;
    public final i_2 reader;
    public final h0_2 uncompressedSize;
    public final h0_2 localHeaderOffset;

    public Zip64ExtraReader(e0_2 zipState, long extraLength, h0_2 zipValue, z_2 zipReader, h0_2 zipValue2, h0_2 zipValue3) {
        super(2);
        this.state = zipState;
        this.extraLength = extraLength;
        this.compressedSize = zipValue;
        this.reader = zipReader;
        this.uncompressedSize = zipValue2;
        this.localHeaderOffset = zipValue3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        try {
            int intValue = ((Number) obj).intValue();
            long longValue = ((Number) obj2).longValue();
            if (intValue == 1) {
                e0_2 zipState = this.state;
                // The flag is set before the size check, so it stays set even when this record is
                // then rejected as too short.
                if (zipState.d) {
                    throw new IOException("bad zip: zip64 extra repeated");
                } else {
                    zipState.d = true;
                    // A size below extraLength is rejected outright, even when fewer than three
                    // values need replacing.
                    if (longValue >= this.extraLength) {
                        h0_2 zipValue = this.compressedSize;
                        long previousValue = zipValue.d;
                        i_2 reader = this.reader;
                        // Values are replaced in the order compressedSize, uncompressedSize,
                        // localHeaderOffset, and a value not equal to 4294967295 triggers no c0()
                        // call. Later values therefore take earlier positions: if only
                        // localHeaderOffset is 4294967295, the first c0() result goes into it.
                        zipValue.d = previousValue == 4294967295L ? reader.c0() : previousValue;
                        h0_2 zipValue2 = this.uncompressedSize;
                        zipValue2.d = zipValue2.d == 4294967295L ? reader.c0() : zipValue2.d;
                        h0_2 zipValue3 = this.localHeaderOffset;
                        zipValue3.d = zipValue3.d == 4294967295L ? reader.c0() : zipValue3.d;
                    } else {
                        throw new IOException("bad zip: zip64 extra too short");
                    }
                }
            }
            return Unit.a;
        } catch (Throwable thrown) {
            // Rethrows the same Throwable unwrapped, IOException included, even though i declares
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
