package app.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fitapps_nps.ui.ScoreBar;

/** Binding for {@code R.layout.dialog_nps}.  */
public final class NpsDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatCheckBox sendFeedbackCheckBox;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText feedbackInput;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ConstraintLayout rateLayout;

  /**
   * This is also the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScoreBar scoreBar;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView emailErrorText;

  @NonNull
  public final MaterialTextView extremelyLikelyText;

  @NonNull
  public final MaterialTextView notLikelyText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView whatImproveText;

  /**
   * Takes views that were already found. bind is the path that checks each one exists.
   */
  public NpsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatCheckBox sendFeedbackCheckBox,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText feedbackInput,
      @NonNull ConstraintLayout emailLayout, @NonNull ConstraintLayout feedbackLayout,
      @NonNull ConstraintLayout rateLayout, @NonNull ScoreBar scoreBar,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView emailErrorText,
      @NonNull MaterialTextView extremelyLikelyText, @NonNull MaterialTextView notLikelyText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView whatImproveText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.sendFeedbackCheckBox = sendFeedbackCheckBox;
    this.emailInput = emailInput;
    this.feedbackInput = feedbackInput;
    this.emailLayout = emailLayout;
    this.feedbackLayout = feedbackLayout;
    this.rateLayout = rateLayout;
    this.scoreBar = scoreBar;
    this.descriptionText = descriptionText;
    this.emailErrorText = emailErrorText;
    this.extremelyLikelyText = extremelyLikelyText;
    this.notLikelyText = notLikelyText;
    this.titleText = titleText;
    this.whatImproveText = whatImproveText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false and added by hand. That way the returned view is
    // the layout root, never the parent.
    View root = inflater.inflate(R.layout.dialog_nps, parent, false);
    // attachToParent requires a non-null parent. With null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.btn_action;
      // The cast runs on whatever view is found, so a view of another type at this id throws
      // ClassCastException.
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.check_send_feedback;
      AppCompatCheckBox sendFeedbackCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackCheckBox == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      TextInputEditText feedbackInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline and container are checked but not stored. A layout without them still fails
      // to bind.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_email;
      ConstraintLayout emailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ConstraintLayout feedbackLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      ConstraintLayout rateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.score_bar;
      ScoreBar scoreBar = (ScoreBar) ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      MaterialTextView emailErrorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.tv_extremely_likely;
      MaterialTextView extremelyLikelyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (extremelyLikelyText == null) {
        break missingId;
      }

      id = R.id.tv_not_likely;
      MaterialTextView notLikelyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (notLikelyText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_what_improve;
      MaterialTextView whatImproveText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (whatImproveText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new NpsDialogBinding(root, actionButton, sendFeedbackCheckBox,
          emailInput, feedbackInput, emailLayout, feedbackLayout, rateLayout, scoreBar,
          descriptionText, emailErrorText, extremelyLikelyText, notLikelyText, titleText,
          whatImproveText);
    }
    // id still holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
