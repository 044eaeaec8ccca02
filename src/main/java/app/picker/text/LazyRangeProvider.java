/*
 * Computes one of three values from a PickerState on demand, chosen by variant. Variant 0 gives
 * the scroll range, variant 1 gives the result of CollectionsKt.I for the selected index, and any
 * other number gives the index of the item nearest the current offset.
 */
package app.picker.text;

import android.util.Range;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyRangeProvider extends Lambda implements Function0 {
    // Selects which value this provider computes.
    public final int variant;
    public final PickerState $this_run;

    public LazyRangeProvider(PickerState pickerState, int i) {
        super(0);
        this.variant = i;
        this.$this_run = pickerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float fFloor;
        switch (this.variant) {
            case 0:
                if (this.$this_run.items.isEmpty()) {
                    return null;
                }
                // The range ends at the start of the last item, so 5 items of 40 px give 0 to 160.
                return Range.create(Float.valueOf(0.0f), Float.valueOf((this.$this_run.items.size() * this.$this_run.itemSizePx) - this.$this_run.itemSizePx));
            case 1:
                List items = this.$this_run.items;
                return CollectionsKt.I(this.$this_run.getSelectedIndex(), items);
            default:
                if (this.$this_run.items.isEmpty()) {
                    fFloor = -1.0f;
                } else {
                    // Adding half an item rounds to the nearest item: offset 70 with 40 px items
                    // gives floor(90 / 40) = 2. An empty list yields -1.
                    fFloor = (float) Math.floor((this.$this_run.getOffset() + (this.$this_run.itemSizePx / 2)) / this.$this_run.itemSizePx);
                }
                return Integer.valueOf((int) fFloor);
        }
    }
}
