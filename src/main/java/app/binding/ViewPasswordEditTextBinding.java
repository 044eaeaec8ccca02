/*
 * Binds the password edit-text view, a text field with a warning text and a separator, whose
 * layout is inflated into a caller's parent. The parent serves as rootView, and bind confirms the
 * three child IDs under it before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

public final class ViewPasswordEditTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatEditText etText;
    @NonNull
    public final AppCompatTextView tvWarning;
    /**
     * Plain View, so the separator may be any widget type and its lookup can fail only when the
     * view is absent.
     */
    @NonNull
    public final View vSeparator;

    public ViewPasswordEditTextBinding(@NonNull View rootView, @NonNull AppCompatEditText etText,
                                       @NonNull AppCompatTextView tvWarning, @NonNull View vSeparator) {
        this.rootView = rootView;
        this.etText = etText;
        this.tvWarning = tvWarning;
        this.vSeparator = vSeparator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPasswordEditTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_text;
            // The text field must be an AppCompatEditText; a plain EditText under et_text would
            // fail this cast.
            AppCompatEditText etText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etText == null) {
                break missingId;
            }

            id = R.id.tv_warning;
            AppCompatTextView tvWarning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            id = R.id.v_separator;
            View vSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vSeparator == null) {
                break missingId;
            }

            return new ViewPasswordEditTextBinding(rootView, etText, tvWarning, vSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPasswordEditTextBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check throws a NullPointerException with the message parent before
        // inflation, since the annotation alone does not stop null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates the layout into the parent and binds the parent as root.
        inflater.inflate(R.layout.view_password_edit_text, parent);
        // Binding the parent means every lookup searches the whole parent. If the parent already
        // held a child with et_text, tv_warning or v_separator, the lookup may return that earlier
        // view instead of the newly inflated one.
        return bind(parent);
    }
}
