/*
 * Android click listener holding an EatingWindowPickerView. Each click calls the static
 * shiftForward on it when mode is 0 and shiftBackward for any other mode.
 */
package app.fasting.picker;

import android.view.View;

import tech.torravel.fastingapp.ui.fasting.widget.EatingWindowPickerView;

// Click listener forwarding to EatingWindowPickerView.shiftForward or shiftBackward.
public final class EatingWindowClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 selects the forward shift, so 1 or any other value shifts
     * backward.
     */
    public final int mode;
    public final EatingWindowPickerView picker;

    public EatingWindowClickListener(EatingWindowPickerView eatingWindowPickerView, int i) {
        this.mode = i;
        this.picker = eatingWindowPickerView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EatingWindowPickerView.shiftForward(this.picker);
                break;
            default:
                EatingWindowPickerView.shiftBackward(this.picker);
                break;
        }
    }
}
