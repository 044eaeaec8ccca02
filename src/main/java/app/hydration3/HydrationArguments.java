/*
 * Builds an argument Bundle with three keyed entries for a HydrationInfo, an Integer origin and a
 * LocalDateTime. The bitmask parameter sets omitted arguments to null.
 */
package app.hydration3;

import android.os.Bundle;

import java.time.LocalDateTime;

import kotlin.Pair;

import app.fasting.events2.HydrationInfo;

public final class HydrationArguments {
    public static Bundle createArguments$default(HydrationArguments hydrationArguments, HydrationInfo hydrationInfo, Integer num, LocalDateTime localDateTime, int i) {
        // Bit 1 nulls hydrationInfo, bit 2 nulls num and bit 4 nulls localDateTime. For example, i
        // = 6 keeps hydrationInfo and nulls the other two.
        if ((i & 1) != 0) {
            hydrationInfo = null;
        }
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            localDateTime = null;
        }
        // getClass() throws NullPointerException when the receiver is null, although the receiver
        // is otherwise unused.
        hydrationArguments.getClass();
        return androidx.core.os.BundleKt.bundleOf(new Pair("arg_hydration_info", hydrationInfo), new Pair("arg_nav_origin", num), new Pair("arg_date", localDateTime));
    }
}
