/*
 * Wraps the dialog_hydration_info layout: inflate creates the view tree, and bind checks for a
 * cancel button, a description and a title, storing all three with the root. A missing id makes
 * bind throw a NullPointerException naming it, so a binding is either complete or never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

public final class DialogHydrationInfoBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialTextView tvDescription;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * The inflated top-level view cast to ConstraintLayout, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    public DialogHydrationInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialTextView tvDescription,
            @NonNull MaterialTextView tvTitle
    ) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogHydrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither attaches the view nor uses a parent for layout params; the caller places getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHydrationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach stays false here. When attachToParent is true, the view is added by addView
        // below, which throws NullPointerException if parent is null.
        View view = inflater.inflate(R.layout.dialog_hydration_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogHydrationInfoBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block leaves id set to the lookup that failed; btn_cancel is checked
        // first, then tv_description, then tv_title.
        missingId:
        {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.tv_description;
            MaterialTextView tvDescription = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_description);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Every view checked here is stored; a root of another type surfaces as
            // ClassCastException from the cast.
            return new DialogHydrationInfoBinding((ConstraintLayout) rootView, btnCancel, tvDescription, tvTitle);
        }
        // Turns the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
