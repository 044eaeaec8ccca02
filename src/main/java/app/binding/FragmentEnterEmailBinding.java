/*
 * Binds fragment_enter_email, an email entry screen with back and skip icons, to typed fields for
 * its button, email field, two text input layouts, progress bar and two text links. Both inflate
 * overloads end in bind, which checks eleven child IDs in order and stops at the first one that is
 * missing. Nine of the found views go to the constructor, and tv_enter_email and
 * tv_positive_change are only required to exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

public final class FragmentEnterEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * Taken from input_field_email, a different ID from tilEmail, so the two TextInputLayout fields
   * refer to separate views.
   */
  @NonNull
  public final TextInputLayout inputFieldEmail;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvLogIn;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  /**
   * Spelled with its fully qualified name, but it is the same TextInputLayout type as
   * inputFieldEmail, filled from til_email.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilEmail;

  public FragmentEnterEmailBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etEmail, @NonNull TextInputLayout inputFieldEmail,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSkip,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvLogIn,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull com.google.android.material.textfield.TextInputLayout tilEmail) {
    this.root = root;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.inputFieldEmail = inputFieldEmail;
    this.ivBack = ivBack;
    this.ivSkip = ivSkip;
    this.progressBar = progressBar;
    this.tvLogIn = tvLogIn;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root has no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here, and the explicit addView below attaches;
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.input_field_email;
      TextInputLayout inputFieldEmail = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEmail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No field keeps tv_enter_email, but the layout must still contain it; the same holds for
      // tv_positive_change below.
      id = R.id.tv_enter_email;
      AppCompatTextView tvEnterEmail = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEnterEmail == null) {
        break missingId;
      }

      id = R.id.tv_log_in;
      AppCompatTextView tvLogIn = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLogIn == null) {
        break missingId;
      }

      id = R.id.tv_positive_change;
      AppCompatTextView tvPositiveChange = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveChange == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }


      id = R.id.til_email;
      // The result type is inferred from the assignment, so a view of another class under
      // til_email throws ClassCastException here without an explicit cast.
      com.google.android.material.textfield.TextInputLayout tilEmail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      // The root cast runs only after all eleven checks pass, and the arguments must stay in the
      // constructor's parameter order.
      return new FragmentEnterEmailBinding((ConstraintLayout) rootView, btnNext, etEmail,
          inputFieldEmail, ivBack, ivSkip, progressBar, tvLogIn, tvPrivacyPolicy, tilEmail);
    }
    // For example, if iv_skip is the first ID in the sequence to be absent, id still holds it and
    // the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
