/*
 * Binds the fragment_guides_email layout. The inflate overloads create the tree and pass it to
 * bind, which finds each required child by id. bind then returns a binding holding the email
 * field, its input layout, the next button, the progress bar, the privacy text and a content
 * container, or throws naming the first id it could not find. Fields are final and set once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GuidesEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout inputFieldEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final android.widget.FrameLayout contentContainer;

  /**
   * Assigns each argument to its field in declaration order; nothing is checked here, so the
   * lookups in bind are what ensure the views exist.
   */
  public GuidesEmailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etEmail, @NonNull TextInputLayout inputFieldEmail,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull android.widget.FrameLayout contentContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.inputFieldEmail = inputFieldEmail;
    this.progressBar = progressBar;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidesEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidesEmailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added with addView only when
    // asked, and bind runs in both cases, so a missing view throws whether or not the root was
    // attached.
    View root = inflater.inflate(R.layout.fragment_guides_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidesEmailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Besides the six views kept in fields, tv_subtitle and tv_title must also exist in the layout
    // for bind to succeed, though the binding stores neither.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.input_field_email;
      TextInputLayout inputFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEmail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // content_container is checked last, so a layout missing both it and an earlier view reports
      // the earlier one.
      id = R.id.content_container;
      android.widget.FrameLayout contentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new GuidesEmailBinding((ConstraintLayout) rootView, btnNext, etEmail, inputFieldEmail,
          progressBar, tvPrivacyPolicy, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
