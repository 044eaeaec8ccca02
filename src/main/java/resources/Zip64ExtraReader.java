package resources;

import java.io.IOException;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nr.i_2;
import nr.z_2;

/**
 * Called once per extra-field entry with (header id, data size). Only header id 1 is acted on, and
 * any other id is ignored.
 */
public final class Zip64ExtraReader extends Lambda implements Function2 {
    public final BooleanRef state;
    public final long extraLength;
    public final LongRef compressedSize;
    public final i_2 reader;
    public final LongRef uncompressedSize;
    public final LongRef localHeaderOffset;

    public Zip64ExtraReader(BooleanRef zipState, long extraLength, LongRef zipValue, z_2 zipReader, LongRef zipValue2, LongRef zipValue3) {
        super(2);
        this.state = zipState;
        this.extraLength = extraLength;
        this.compressedSize = zipValue;
        this.reader = zipReader;
        this.uncompressedSize = zipValue2;
        this.localHeaderOffset = zipValue3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            int intValue = ((Number) obj).intValue();
            long longValue = ((Number) obj2).longValue();
            if (intValue == 1) {
                BooleanRef zipState = this.state;
                // The shared state flag persists across calls, so a second id-1 entry in the same
                // extra field is rejected rather than overwriting values.
                if (zipState.element) {
                    throw new IOException("bad zip: zip64 extra repeated");
                } else {
                    zipState.element = true;
                    // Only a declared size of at least extraLength is accepted. The three values
                    // below are then read in this fixed order, and only those still holding the
                    // 32-bit sentinel 4294967295 (0xFFFFFFFF) consume bytes. A value below the
                    // sentinel keeps its 32-bit reading and reads nothing.
                    if (longValue >= this.extraLength) {
                        LongRef zipValue = this.compressedSize;
                        long previousValue = zipValue.element;
                        i_2 reader = this.reader;
                        zipValue.element = previousValue == 4294967295L ? reader.c0() : previousValue;
                        LongRef zipValue2 = this.uncompressedSize;
                        zipValue2.element = zipValue2.element == 4294967295L ? reader.c0() : zipValue2.element;
                        LongRef zipValue3 = this.localHeaderOffset;
                        zipValue3.element = zipValue3.element == 4294967295L ? reader.c0() : zipValue3.element;
                    } else {
                        throw new IOException("bad zip: zip64 extra too short");
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Lets the IOExceptions above escape through Function2, whose signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
