/*
 * Wraps the views of the dialog_guide_info layout so callers get typed fields instead of repeated
 * lookups. Both inflate overloads lead into bind. bind checks that eight ids exist under the root,
 * keeps three of those views plus the root, and passes them to the constructor. If any check
 * fails, bind throws a NullPointerException naming the first missing id. A layout edit that drops
 * or renames one of these ids therefore fails at inflation time rather than later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

public final class DialogGuideInfoBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatImageView ivSkip;

    @NonNull
    public final AppCompatTextView tvMessageBottom;

    /**
     * The same object passed to bind as rootView, cast to ConstraintLayout; getRoot returns it, so
     * this is the view a dialog or container should hold.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the views as given with no lookup or null check; bind is the path that verifies them
     * first.
     */
    public DialogGuideInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinue,
            @NonNull AppCompatImageView ivSkip,
            @NonNull AppCompatTextView tvMessageBottom
    ) {
        this.root = rootView;
        this.btnContinue = btnContinue;
        this.ivSkip = ivSkip;
        this.tvMessageBottom = tvMessageBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogGuideInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's XML layout params are not applied and
        // nothing is attached; the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is always false here, even when attachToParent is true. parent only lets the
        // inflater build layout params, and the addView below does the attaching.
        View view = inflater.inflate(R.layout.dialog_guide_info, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException
            // before bind runs.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogGuideInfoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block while id still holds the id being
        // looked up, so the error names the first missing view in this order.
        missingId:
        {
            id = R.id.btn_continue;
            MaterialButton btnContinue = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_continue);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.iv_skip;
            AppCompatImageView ivSkip = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_skip);
            if (ivSkip == null) {
                break missingId;
            }

            // tv_legend_1 through view_animation are checked for presence but not kept in the
            // binding; removing any of them from the layout still makes bind throw.
            id = R.id.tv_legend_1;
            AppCompatTextView tvLegend1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_legend_1);
            if (tvLegend1 == null) {
                break missingId;
            }

            id = R.id.tv_legend_2;
            AppCompatTextView tvLegend2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_legend_2);
            if (tvLegend2 == null) {
                break missingId;
            }

            id = R.id.tv_message_bottom;
            AppCompatTextView tvMessageBottom = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_message_bottom);
            if (tvMessageBottom == null) {
                break missingId;
            }

            id = R.id.tv_message_top;
            AppCompatTextView tvMessageTop = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_message_top);
            if (tvMessageTop == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_animation;
            LottieAnimationView viewAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_animation);
            if (viewAnimation == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even after every
            // lookup has passed.
            return new DialogGuideInfoBinding((ConstraintLayout) rootView, btnContinue, ivSkip, tvMessageBottom);
        }
        // getResourceName yields the package:type/entry form. For example, if only iv_skip is
        // absent, id equals R.id.iv_skip and the message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
