/*
 * Binds the feedback-summary screen, whose root is a ConstraintLayout holding a back image, a BMI
 * form, a feedback view and a feedback form. inflate creates the layout detached, optionally adds
 * it to a parent, and passes the new root to bind. bind requires nine child views but keeps only
 * four of them plus the root. The other five act purely as presence checks that make binding fail
 * if the layout lacks them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary.BmiFormView;
import tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary.FeedbackFormView;
import tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary.FeedbackView;

public final class FeedbackSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BmiFormView viewBmi;

  @NonNull
  public final FeedbackView viewFeedback;

  @NonNull
  public final FeedbackFormView viewForm;

  public FeedbackSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull BmiFormView viewBmi,
      @NonNull FeedbackView viewFeedback, @NonNull FeedbackFormView viewForm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.viewBmi = viewBmi;
    this.viewFeedback = viewFeedback;
    this.viewForm = viewForm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies the root's layout params and nothing is
   * attached.
   */
  @NonNull
  public static FeedbackSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSummaryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so parent is used only to build the
    // root's layout params. When attachToParent is true, parent must be non-null, otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feedback_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so getRoot returns the screen's own ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static FeedbackSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_continue must exist, but the result is not stored; the same holds for tv_title,
      // v_bottom, v_bottom_alpha and v_top.
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_bottom_alpha;
      View vBottomAlpha = ViewBindings.findChildViewById(rootView, id);
      if (vBottomAlpha == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.view_bmi;
      BmiFormView viewBmi = (BmiFormView) ViewBindings.findChildViewById(rootView, id);
      if (viewBmi == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      FeedbackView viewFeedback = (FeedbackView) ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_form;
      FeedbackFormView viewForm = (FeedbackFormView) ViewBindings.findChildViewById(rootView, id);
      if (viewForm == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine lookups pass, so a missing view
      // is reported before a root of the wrong type would raise ClassCastException.
      return new FeedbackSummaryBinding((ConstraintLayout) rootView, ivBack, viewBmi, viewFeedback,
          viewForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
