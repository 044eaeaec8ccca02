/*
 * Binds dialog_rate_us, which holds a rating bar, a feedback text field and three controls for
 * continuing, sending and dismissing. bind checks eleven ids in order but keeps only five of the
 * found views plus the root. The question and feedback containers and their texts must exist but
 * are not exposed. Both inflate paths end in bind, so a missing view shows up as a
 * NullPointerException at inflation time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fitapps_core_android.ui.widgets.rating_bar.CustomRatingBar;

public final class RateUsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * bind assigns the view found under btn_dismiss to this ImageView field, so that view must be an
   * ImageView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText etFeedback;

  /**
   * Filled from rating_bar by bind; the layout must declare this CustomRatingBar class there for
   * the assignment to succeed.
   */
  @NonNull
  public final CustomRatingBar ratingBar;

  public RateUsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ImageView btnDismiss,
      @NonNull MaterialButton btnSend, @NonNull TextInputEditText etFeedback,
      @NonNull CustomRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDismiss = btnDismiss;
    this.btnSend = btnSend;
    this.etFeedback = etFeedback;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // Both containers are looked up as ConstraintLayout only to confirm they exist; neither is
      // passed to the constructor.
      id = R.id.container_feedback;
      ConstraintLayout containerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (containerFeedback == null) {
        break missingId;
      }

      id = R.id.container_question;
      ConstraintLayout containerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestion == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The four message and title texts are likewise required but dropped; deleting any one of
      // them from the layout makes every bind of this dialog throw.
      id = R.id.txt_feedback_message;
      MaterialTextView txtFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedbackMessage == null) {
        break missingId;
      }

      id = R.id.txt_feedback_title;
      MaterialTextView txtFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.txt_question_message;
      MaterialTextView txtQuestionMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionMessage == null) {
        break missingId;
      }

      id = R.id.txt_question_title;
      MaterialTextView txtQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionTitle == null) {
        break missingId;
      }

      return new RateUsDialogBinding((ConstraintLayout) rootView, btnContinue, btnDismiss, btnSend,
          etFeedback, ratingBar);
    }
    // Reached only through a break, so id holds the first failed lookup, for example
    // R.id.et_feedback when every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
