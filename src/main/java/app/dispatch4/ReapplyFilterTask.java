/*
 * The constructor used picks the kind, and the kind picks the branch taken in both a and b.
 * ValueStateHolder.resolveState creates a kind 0 task around its new mutable state and itself,
 * then passes the task to l_2.h. For kind 0, b sets that mutable state to true and stores a new
 * true ConstantState in the holder, while a stores the shared false state from StateConstants. For
 * kind 1, a does nothing and b does all the work.
 */
package app.dispatch4;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import a5.e_2;
import w0.h1_2;
import w0.o1_2;
import app.dispatch6.j_2;
import app.dispatch6.l_2;

/**
 * Init callback with two uses: kind 0 publishes the loaded state to a holder,
 * kind 1 runs a text view's current text through its filter again.
 */
public final class ReapplyFilterTask extends j_2 {
    public final int kind;
    /**
     * For kind 0 this is the mutable state; for kind 1 it is a WeakReference to the view.
     */
    public final Object target;
    /**
     * For kind 0 this is the ValueStateHolder to update; for kind 1 it is a WeakReference to the
     * filter.
     */
    public final Object payload;

    public ReapplyFilterTask(o1_2 state, ValueStateHolder holder) {
        this.kind = 0;
        this.target = state;
        this.payload = holder;
    }

    public ReapplyFilterTask(TextView view, e_2 filter) {
        this.kind = 1;
        // The weak references let the view and filter be collected while this task is pending; b
        // then reads null and returns without work.
        this.target = new WeakReference(view);
        this.payload = new WeakReference(filter);
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                ((ValueStateHolder) this.payload).state = StateConstants.falseState;
                return;
            default:
                return;
        }
    }

    @Override
    public final void b() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((h1_2) target).setValue(Boolean.TRUE);
                ((ValueStateHolder) payload).state = new ConstantState(true);
                return;
            default:
                InputFilter filter;
                TextView view = (TextView) ((Reference) target).get();
                filter = (InputFilter) ((Reference) payload).get();
                if (filter != null && view != null) {
                    InputFilter[] filters = view.getFilters();
                    if (filters != null) {
                        // Only reprocess while the filter is still installed on the view.
                        for (int i = 0; i < filters.length; i++) {
                            if (filters[i] == filter) {
                                // A detached view is skipped, and the method still returns on this
                                // first match without looking at later array entries.
                                if (view.isAttachedToWindow()) {
                                    CharSequence text = view.getText();
                                    l_2 emojiCompat = l_2.a();
                                    // Null text gives a length of 0, so g is called with 0 and 0
                                    // as its first two arguments.
                                    int length = text == null ? 0 : text.length();
                                    CharSequence result = emojiCompat.g(0, length, text);
                                    // Only a different object from g counts as a change; identity
                                    // is compared, not content.
                                    if (!(text == result)) {
                                        // length is reused to hold the selection start, read from
                                        // result before setText so that the selection can be
                                        // restored on result afterwards.
                                        length = Selection.getSelectionStart(result);
                                        int selectionEnd = Selection.getSelectionEnd(result);
                                        view.setText(result);
                                        if (result instanceof Spannable) {
                                            Spannable sp = (Spannable) result;
                                            // Example: start 3 and end -1 puts the caret at 3;
                                            // start -1 and end 5 puts it at 5; both -1 sets no
                                            // selection; both valid restores the full range.
                                            if (length < 0 || selectionEnd < 0) {
                                                if (length >= 0) {
                                                    Selection.setSelection(sp, length);
                                                } else if (selectionEnd >= 0) {
                                                    Selection.setSelection(sp, selectionEnd);
                                                }
                                            } else {
                                                Selection.setSelection(sp, length, selectionEnd);
                                            }
                                        }
                                    }
                                }
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
