/*
 * Gives typed access to the views of the dialog_nps layout. inflate builds the layout, attaches it
 * to the parent only when asked, and hands the root to bind. bind finds each required child by ID,
 * casts it to its expected type and passes the views to the constructor; if a child is missing it
 * throws NullPointerException naming the first ID not found. Each field is set once, and root
 * doubles as the result of getRoot.
 */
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
  /**
   * Each field is assigned once, in the constructor, to a view that bind found under root.
   */
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatCheckBox checkSendFeedback;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final ConstraintLayout layoutRate;

  /**
   * This is also the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScoreBar scoreBar;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvEmailError;

  @NonNull
  public final MaterialTextView tvExtremelyLikely;

  @NonNull
  public final MaterialTextView tvNotLikely;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvWhatImprove;

  /**
   * Parameters after rootView are positional, and several share a type, such as etEmail and
   * etFeedback. bind must pass them in exactly this order, because a swap would still compile but
   * wire fields to the wrong views.
   */
  public NpsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull AppCompatCheckBox checkSendFeedback,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFeedback,
      @NonNull ConstraintLayout layoutEmail, @NonNull ConstraintLayout layoutFeedback,
      @NonNull ConstraintLayout layoutRate, @NonNull ScoreBar scoreBar,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvEmailError,
      @NonNull MaterialTextView tvExtremelyLikely, @NonNull MaterialTextView tvNotLikely,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvWhatImprove) {
    this.root = rootView;
    this.btnAction = btnAction;
    this.checkSendFeedback = checkSendFeedback;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.layoutEmail = layoutEmail;
    this.layoutFeedback = layoutFeedback;
    this.layoutRate = layoutRate;
    this.scoreBar = scoreBar;
    this.tvDescription = tvDescription;
    this.tvEmailError = tvEmailError;
    this.tvExtremelyLikely = tvExtremelyLikely;
    this.tvNotLikely = tvNotLikely;
    this.tvTitle = tvTitle;
    this.tvWhatImprove = tvWhatImprove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached for the caller to place
    // through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added by hand afterwards; parent is still
    // passed so it can supply layout params. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static NpsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Every break leaves the block with id holding the ID whose lookup just returned null. The
    // only other way out is the return at the end of the block.
    missingId: {
      id = R.id.btn_action;
      // findChildViewById searches the descendants of rootView. A view of another class under this
      // ID makes the cast throw ClassCastException rather than the missing-view error.
      MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.check_send_feedback;
      AppCompatCheckBox checkSendFeedback = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkSendFeedback == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      TextInputEditText etFeedback = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.guideline;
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
      ConstraintLayout layoutEmail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ConstraintLayout layoutFeedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      ConstraintLayout layoutRate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after nine lookups have already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.score_bar;
      ScoreBar scoreBar = (ScoreBar) ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      MaterialTextView tvEmailError = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_extremely_likely;
      MaterialTextView tvExtremelyLikely = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtremelyLikely == null) {
        break missingId;
      }

      id = R.id.tv_not_likely;
      MaterialTextView tvNotLikely = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotLikely == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_what_improve;
      MaterialTextView tvWhatImprove = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatImprove == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly.
      return new NpsDialogBinding(root, btnAction, checkSendFeedback,
          etEmail, etFeedback, layoutEmail, layoutFeedback, layoutRate, scoreBar,
          tvDescription, tvEmailError, tvExtremelyLikely, tvNotLikely, tvTitle,
          tvWhatImprove);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in, for example,
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
