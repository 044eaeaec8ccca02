/*
 * Binds the fragment_email_consent layout and exposes the sure button, the back and skip icons,
 * the progress bar and two text views. bind walks ten IDs in nested order inside the labeled block
 * and then checks tv_email last, with its own throw. Only when every check passes does it build
 * the binding around the root cast to ConstraintLayout. The three EmailConsentProfitView children
 * and the two tips text views must be present but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailConsentProfitView;

public final class EmailConsentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnSure;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSkip;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvNotSure;

    /**
     * Unlike the other fields, this one is found by a separate check at the end of bind rather
     * than through the shared id variable.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmail;

    /**
     * bind passes the views in this exact order, with tvEmail last; several parameters share a
     * type, so a swapped argument would still compile but bind the wrong view.
     */
    public EmailConsentBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnSure,
                               @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSkip,
                               @NonNull ProgressBar progressBar,
                               @NonNull AppCompatTextView tvNotSure, @NonNull androidx.appcompat.widget.AppCompatTextView tvEmail) {
        this.root = root;
        this.btnSure = btnSure;
        this.ivBack = ivBack;
        this.ivSkip = ivSkip;
        this.progressBar = progressBar;
        this.tvNotSure = tvNotSure;
        this.tvEmail = tvEmail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns a detached tree; getRoot() must be added to a parent by the caller.
     */
    @NonNull
    public static EmailConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailConsentBinding inflate(@NonNull LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only feeds layout params to the inflater; attaching is done by hand below, so
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_email_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailConsentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently being tried, so the shared throw at the end reports
        // the first of the ten views that was absent.
        int id;
        missingId:
        {
            id = R.id.btn_sure;
            MaterialButton btnSure = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSure != null) {
                id = R.id.iv_back;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.iv_skip;
                    AppCompatImageView ivSkip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivSkip != null) {
                        // The profit views are cast to EmailConsentProfitView, so a view of
                        // another class under one of these IDs throws ClassCastException rather
                        // than taking the missing-view path.
                        id = R.id.profit_respect;
                        EmailConsentProfitView profitRespect = (EmailConsentProfitView) ViewBindings.findChildViewById(rootView, id);
                        if (profitRespect != null) {
                            id = R.id.profit_small_steps;
                            EmailConsentProfitView profitSmallSteps = (EmailConsentProfitView) ViewBindings.findChildViewById(rootView, id);
                            if (profitSmallSteps != null) {
                                id = R.id.profit_understand;
                                EmailConsentProfitView profitUnderstand = (EmailConsentProfitView) ViewBindings.findChildViewById(rootView, id);
                                if (profitUnderstand != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = R.id.tv_not_sure;
                                        AppCompatTextView tvNotSure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvNotSure != null) {
                                            id = R.id.tv_tips;
                                            AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTips != null) {
                                                id = R.id.tv_tips_description;
                                                AppCompatTextView tvTipsDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvTipsDescription != null) {
                                                    // tv_email is looked up without updating id, so its
                                                    // absence is reported by the throw just below, with
                                                    // the same message format. The generic
                                                    // findChildViewById infers AppCompatTextView here,
                                                    // so no explicit cast is written.
                                                    androidx.appcompat.widget.AppCompatTextView tvEmail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_email);
                                                    if (tvEmail == null) {
                                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_email)));
                                                    }
                                                    return new EmailConsentBinding((ConstraintLayout) rootView, btnSure,
                                                            ivBack, ivSkip, progressBar, tvNotSure, tvEmail);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when one of the first ten lookups returned null; id names that view, so a
        // missing iv_skip gives a message ending in id/iv_skip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
