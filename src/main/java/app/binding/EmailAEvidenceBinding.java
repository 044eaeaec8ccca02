/*
 * Binds the fragment_email_a_evidence layout and exposes the next button, the back icon and the
 * progress bar as fields. Both inflate methods inflate the layout and pass its root to bind. bind
 * checks nine child IDs in a fixed order and stops at the first one that is absent. Several of
 * those views are checked only for presence and are not kept, so the layout still has to contain
 * them for bind to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

public final class EmailAEvidenceBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept with its ConstraintLayout type; getRoot hands it out as a
     * plain View.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ProgressBar progressBar;

    public EmailAEvidenceBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnNext,
                                 @NonNull AppCompatImageView ivBack,
                                 @NonNull ProgressBar progressBar) {
        this.root = root;
        this.btnNext = btnNext;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns a detached tree. The caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static EmailAEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailAEvidenceBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens separately
        // below, so with attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_email_a_evidence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailAEvidenceBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so the throw after the labeled block can name
        // whichever view was absent when the nested checks stopped.
        int id;
        missingId:
        {
            id = R.id.btn_next;
            MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNext != null) {
                id = R.id.iv_back;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    // ivSocialProof, layoutBottom and the four text views below are required for
                    // bind to succeed but live only in locals, so callers who need them must look
                    // them up from getRoot themselves.
                    id = R.id.iv_social_proof;
                    AppCompatImageView ivSocialProof = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivSocialProof != null) {
                        id = R.id.layout_bottom;
                        LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutBottom != null) {
                            id = R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.tv_enter_email;
                                AppCompatTextView tvEnterEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvEnterEmail != null) {
                                    id = R.id.tv_fasting_hours;
                                    AppCompatTextView tvFastingHours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvFastingHours != null) {
                                        id = R.id.tv_losing_weight;
                                        AppCompatTextView tvLosingWeight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvLosingWeight != null) {
                                            id = R.id.tv_number;
                                            AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvNumber != null) {
                                                // Reached only when all nine lookups returned
                                                // non-null; rootView must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                return new EmailAEvidenceBinding((ConstraintLayout) rootView, btnNext,
                                                        ivBack, progressBar);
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
        // Reached when some lookup returned null. getResourceName turns the numeric id into its
        // resource name, so a missing iv_back gives a message ending in id/iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
