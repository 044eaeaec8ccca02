/*
 * Binds the fragment_policy_consent layout to typed fields for the continue button, the agreement
 * checkbox and the policy links text. bind checks five IDs in order and stops at the first absent
 * one. It keeps three of the views; the consent image and the tips text are only verified.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

public final class PolicyConsentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * bind casts the view found under rb_agreed to CheckBox, so the layout view with that ID must
     * be a CheckBox or a subclass of it.
     */
    @NonNull
    public final CheckBox rbAgreed;

    @NonNull
    public final AppCompatTextView tvPolicyLinks;

    public PolicyConsentBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnContinue,
                                @NonNull CheckBox rbAgreed,
                                @NonNull AppCompatTextView tvPolicyLinks) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.rbAgreed = rbAgreed;
        this.tvPolicyLinks = tvPolicyLinks;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PolicyConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyConsentBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params; attaching is manual below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_policy_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyConsentBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the throw after the block names the first missing
        // view, in the order btn_continue, iv_policy_consent, rb_agreed, tv_policy_links, tv_tips.
        int id;
        missingId:
        {
            id = R.id.btn_continue;
            MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue != null) {
                id = R.id.iv_policy_consent;
                AppCompatImageView ivPolicyConsent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivPolicyConsent != null) {
                    id = R.id.rb_agreed;
                    CheckBox rbAgreed = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (rbAgreed != null) {
                        id = R.id.tv_policy_links;
                        AppCompatTextView tvPolicyLinks = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPolicyLinks != null) {
                            id = R.id.tv_tips;
                            AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTips != null) {
                                // Reached only with all five views present; rootView must be a
                                // ConstraintLayout for this cast.
                                return new PolicyConsentBinding((ConstraintLayout) rootView, btnContinue,
                                        rbAgreed, tvPolicyLinks);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without tv_tips passes the first four checks and ends here with a
        // message ending in id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
