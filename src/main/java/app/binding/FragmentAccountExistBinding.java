/*
 * Wraps the inflated account-exists layout and holds typed references to its two buttons and its
 * progress bar. inflate builds the view tree and hands the root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first id it could not find. Callers show getRoot and work
 * through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders: every field is final and is set once in the constructor, which
 * does no lookups or null checks of its own.
 */
public final class FragmentAccountExistBinding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout, so a layout with a different root type fails
     * with ClassCastException once all children are found.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnNo;

    @NonNull
    public final MaterialButton btnYes;

    @NonNull
    public final ProgressBar progressBar;

    public FragmentAccountExistBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountExistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountExistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can derive layout params for the root. Attaching
        // is always false here and is done separately below, so the returned root is the layout's
        // own root rather than parent.
        View root = inflater.inflate(R.layout.fragment_account_exist, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountExistBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so a failed step leaves it naming the missing view
        // for the final throw. The barrier, the image and the two text views must exist but are
        // not kept as fields.
        int id = R.id.barrier;
        if ((Barrier) ViewBindings.findChildViewById(rootView, id) != null) {

            id = R.id.btn_no;
            MaterialButton btnNo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNo != null) {

                id = R.id.btn_yes;
                MaterialButton btnYes = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (btnYes != null) {

                    id = R.id.iv_account_exist;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) != null) {

                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {

                            id = R.id.tv_title;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {

                                id = R.id.tv_welcome;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                    return new FragmentAccountExistBinding((ConstraintLayout) rootView, btnNo,
                                        btnYes, progressBar);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns id into its full
        // resource name for the message. For example, if barrier and btn_no are found but btn_yes
        // is absent, the message names btn_yes.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
