/*
 * Comparator whose key depends on kind: kind 0 compares DailyHistory values through xc.h_2.W, and
 * any other kind compares HistoryItem.sortValue.
 */
package app.hydration3;

import java.util.Comparator;

import liquids.DailyHistory;
import liquids.HistoryItem;

public final class HydrationComparator implements Comparator {
    public final int kind;

    public HydrationComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object t, Object t2) {
        switch (this.kind) {
            case 0:
                // The second argument's key is passed before the first's, which reverses the usual
                // order of the comparison.
                return zm.a_2.a(xc.h_2.W((DailyHistory) t2), xc.h_2.W((DailyHistory) t));
            default:
                return zm.a_2.a(((HistoryItem) t2).sortValue, ((HistoryItem) t).sortValue);
        }
    }
}
