/*
 * Wraps the fragment_target_zone layout. bind checks a continue button, a FrameLayout container
 * and a title under the root, and keeps the first two along with the root; the title is required
 * but not stored. Any missing one stops bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTargetZoneBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnContinue;

    /**
     * A FrameLayout looked up by the id container under the root.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout root;

    public FragmentTargetZoneBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue,
                                     @NonNull FrameLayout container) {
        this.root = rootView;
        this.btnContinue = btnContinue;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTargetZoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the caller adds getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTargetZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent only supplies layout params; attaching is done by addView, which throws
        // NullPointerException when parent is null.
        View view = inflater.inflate(R.layout.fragment_target_zone, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentTargetZoneBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break reports btn_continue, container or tv_title,
        // whichever is missing first in that order.
        missingId:
        {
            id = R.id.btn_continue;
            MaterialButton btnContinue = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_continue);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            // Checked so that the layout keeps a tv_title, but not passed to the constructor.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new FragmentTargetZoneBinding((ConstraintLayout) rootView, btnContinue, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
