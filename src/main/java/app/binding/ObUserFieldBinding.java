/*
 * Connects the fragment_ob_user_field layout to code as typed fields under a LinearLayout root: a
 * title, an editable current value, a separate foreground view, a units frame with its tab layout,
 * an error text and a continue button. Inflation always ends in bind, which resolves the seven
 * required IDs in order and stops at the first missing one. The fields are final and set once, so
 * a binding stays tied to the view tree it was built from, and a new inflation needs a new
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

public final class ObUserFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final EditText editCurrentValue;
    /**
     * Typed only as View, so any widget class is accepted under this ID and no cast can fail for
     * it.
     */
    @NonNull
    public final View foregroundCurrentValue;
    @NonNull
    public final FrameLayout layoutUnits;
    @NonNull
    public final TabLayout tabLayoutUnits;
    @NonNull
    public final TextView txtError;
    @NonNull
    public final MaterialTextView txtTitle;

    /**
     * All eight references are stored as given; only bind verifies that each came from the layout.
     */
    public ObUserFieldBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue,
                              @NonNull EditText editCurrentValue, @NonNull View foregroundCurrentValue,
                              @NonNull FrameLayout layoutUnits, @NonNull TabLayout tabLayoutUnits,
                              @NonNull TextView txtError, @NonNull MaterialTextView txtTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.editCurrentValue = editCurrentValue;
        this.foregroundCurrentValue = foregroundCurrentValue;
        this.layoutUnits = layoutUnits;
        this.tabLayoutUnits = tabLayoutUnits;
        this.txtError = txtError;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ObUserFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the single-argument form never touches a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ObUserFieldBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name differs from the class name. This resource is the one that must carry
        // the seven IDs that bind checks.
        View root = inflater.inflate(R.layout.fragment_ob_user_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ObUserFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_continue;
            MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.edit_current_value;
            EditText editCurrentValue = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editCurrentValue == null) {
                break missingId;
            }

            id = R.id.foreground_current_value;
            View foregroundCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (foregroundCurrentValue == null) {
                break missingId;
            }

            id = R.id.layout_units;
            FrameLayout layoutUnits = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutUnits == null) {
                break missingId;
            }

            id = R.id.tab_layout_units;
            // If the layout declares a class other than the Material TabLayout under
            // tab_layout_units, this cast throws ClassCastException.
            TabLayout tabLayoutUnits = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutUnits == null) {
                break missingId;
            }

            id = R.id.txt_error;
            TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.txt_title;
            MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views. The root cast requires the
            // layout's top element to be a LinearLayout.
            return new ObUserFieldBinding((LinearLayout) rootView, btnContinue,
                    editCurrentValue, foregroundCurrentValue, layoutUnits, tabLayoutUnits,
                    txtError, txtTitle);
        }
        // getResourceName converts the failing ID to a package:id/name string. When txt_error is
        // absent, the message reads Missing required view with ID: followed by that string ending
        // in id/txt_error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
