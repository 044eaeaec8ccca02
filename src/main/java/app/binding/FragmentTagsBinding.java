/*
 * Wraps the fragment_tags layout: inflate builds the view tree, and bind checks eight ids under
 * the root, keeping five of those views and the root. The tags area is a custom TagsFlowView, and
 * container is a ConstraintLayout found by id inside the root. The three v_ views are required but
 * are looked up only as plain View, so a view of any type satisfies them. A missing id makes bind
 * throw a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.onboarding.zenleto.tags.TagsFlowView;

import androidx.viewbinding.ViewBinding;

public final class FragmentTagsBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Found by looking up R.id.container under the root, rather than taken from rootView the way
     * root is.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Cast from the view with id container_tags, so the layout must declare a TagsFlowView there
     * or bind throws ClassCastException.
     */
    @NonNull
    public final TagsFlowView containerTags;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the views without checks; only bind verifies them.
     */
    public FragmentTagsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinue,
            @NonNull ConstraintLayout container,
            @NonNull TagsFlowView containerTags,
            @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle
    ) {
        this.root = rootView;
        this.btnContinue = btnContinue;
        this.container = container;
        this.containerTags = containerTags;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's XML layout params are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // With attachToParent true and parent null, the addView below throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_tags, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentTagsBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the throw, with id naming the lookup that returned
        // null.
        missingId:
        {
            id = R.id.btn_continue;
            MaterialButton btnContinue = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_continue);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_tags;
            TagsFlowView containerTags = (TagsFlowView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.container_tags);
            if (containerTags == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            // No cast is made, so a view of any class with id v_bottom passes; the same holds for
            // v_bottom_alpha and v_top.
            View vBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.v_bottom);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_bottom_alpha;
            View vBottomAlpha = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.v_bottom_alpha);
            if (vBottomAlpha == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.v_top);
            if (vTop == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentTagsBinding((ConstraintLayout) rootView, btnContinue, container, containerTags,
                    tvSubtitle, tvTitle);
        }
        // Example: with everything present except v_top, id is R.id.v_top and its resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
