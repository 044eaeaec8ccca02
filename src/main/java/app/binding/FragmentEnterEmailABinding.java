/*
 * Binds fragment_enter_email_a, an email entry screen with a personal data view, to typed fields
 * for its button, email field, two text input layouts, feedback group, back icon, progress bar and
 * two text links. Both inflate overloads go through bind, which checks twenty child IDs in a fixed
 * order and stops at the first one that is missing. Ten of the found views are passed to the
 * constructor, and the others are only required to exist. The layout must contain all twenty IDs,
 * or binding throws before any instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.PersonalDataView;

public final class FragmentEnterEmailABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * A ConstraintLayout Group, so setting its visibility also sets the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupFeedback;

  /**
   * This TextInputLayout comes from input_field_email, a different ID from tilEmail, so the two
   * fields hold separate views.
   */
  @NonNull
  public final TextInputLayout inputFieldEmail;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvLogIn;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  /**
   * A custom view class, so the cast in bind fails if the layout declares another class under
   * view_personal_data.
   */
  @NonNull
  public final PersonalDataView viewPersonalData;

  /**
   * Written with its fully qualified name, but it is the same TextInputLayout class as
   * inputFieldEmail and is taken from til_email.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilEmail;

  public FragmentEnterEmailABinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etEmail, @NonNull Group groupFeedback,
      @NonNull TextInputLayout inputFieldEmail, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvLogIn,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull PersonalDataView viewPersonalData, @NonNull com.google.android.material.textfield.TextInputLayout tilEmail) {
    this.root = root;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.groupFeedback = groupFeedback;
    this.inputFieldEmail = inputFieldEmail;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvLogIn = tvLogIn;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.viewPersonalData = viewPersonalData;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEnterEmailABinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the parent only shapes layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_enter_email_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterEmailABinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // container_email and container_login are cast to LinearLayout only to confirm that they
      // exist and have that type; no field keeps them, but a missing one still stops binding.
      id = R.id.container_email;
      LinearLayout containerEmail = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerEmail == null) {
        break missingId;
      }

      id = R.id.container_login;
      LinearLayout containerLogin = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.group_feedback;
      Group groupFeedback = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupFeedback == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // tv_enter_email, tv_feedback_description, tv_feedback_title, tv_icon and tv_positive_change
      // are checked for presence only and then dropped.
      id = R.id.tv_enter_email;
      AppCompatTextView tvEnterEmail = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEnterEmail == null) {
        break missingId;
      }

      id = R.id.tv_feedback_description;
      AppCompatTextView tvFeedbackDescription = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      AppCompatTextView tvFeedbackTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      AppCompatTextView tvIcon = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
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

      // v_bottom, v_bottom_alpha and view_feedback are taken as plain View, so any view class
      // passes and only their presence matters.
      id = R.id.v_bottom;
      View vBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_bottom_alpha;
      View vBottomAlpha = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vBottomAlpha == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      View viewFeedback = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_personal_data;
      PersonalDataView viewPersonalData = (PersonalDataView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalData == null) {
        break missingId;
      }


      id = R.id.til_email;
      // The generic findChildViewById infers TextInputLayout from the assignment, so a view of
      // another class under til_email fails with ClassCastException here even though no cast is
      // written.
      com.google.android.material.textfield.TextInputLayout tilEmail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so adding or reordering a field
      // means changing both places together.
      return new FragmentEnterEmailABinding((ConstraintLayout) rootView, btnNext, etEmail,
          groupFeedback, inputFieldEmail, ivBack, progressBar, tvLogIn, tvPrivacyPolicy,
          viewPersonalData, tilEmail);
    }
    // For example, if view_personal_data is missing while every earlier ID was found, id still
    // holds that ID and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
