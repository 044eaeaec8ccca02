/*
 * One-shot window-focus listener: when the window gains focus, it posts a FocusedViewTask for the
 * edit text if that view holds focus, then unregisters itself.
 */
package app.view2;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import app.fragment.FragmentActivity;
import app.tasks.FocusedViewTask;

public final class BaseViewModel implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final Context context;
    public final View editText;

    public BaseViewModel(FragmentActivity activity, EditText editText) {
        this.editText = editText;
        this.context = activity;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean z) {
        if (z) {
            View editText = this.editText;
            if (editText.isFocused()) {
                editText.post(new FocusedViewTask(this.context, 28, editText));
            }
            // Removal runs whether or not the view was focused, so only the first focus gain is
            // handled; a focus loss leaves the listener registered.
            editText.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
