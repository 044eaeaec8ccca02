/*
 * Binds a layout with a ConstraintLayout root, a nested app bar binding, three password fields, a
 * progress bar and an info text view. inflate creates the root detached, optionally attaches it,
 * and calls bind. bind first builds the app bar binding from the view with ID app_bar and then
 * finds the other five views in order. Construction happens only after every lookup succeeds, and
 * the first missing ID is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.widgets.PasswordEditText;

public final class SetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; it is produced by AppBarBinding.bind on the app_bar view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final PasswordEditText petConfirmNewPassword;

  @NonNull
  public final PasswordEditText petCurrentPassword;

  @NonNull
  public final PasswordEditText petNewPassword;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvResetInfo;

  /**
   * Parameter names differ from field names, for example confirmNewPasswordInput is stored in
   * petConfirmNewPassword; the three PasswordEditText parameters share one type, so only their
   * order ties each field to the right view.
   */
  public SetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull PasswordEditText confirmNewPasswordInput,
      @NonNull PasswordEditText currentPasswordInput, @NonNull PasswordEditText newPasswordInput,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView resetInfoText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.petConfirmNewPassword = confirmNewPasswordInput;
    this.petCurrentPassword = currentPasswordInput;
    this.petNewPassword = newPasswordInput;
    this.progress = progressBar;
    this.tvResetInfo = resetInfoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the new root because attaching is off; parent, when given, only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the password fields are searched; if it throws, this method
      // exits before they are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.pet_confirm_new_password;
      PasswordEditText confirmNewPasswordInput = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInput == null) {
        break missingId;
      }

      id = R.id.pet_current_password;
      PasswordEditText currentPasswordInput = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.pet_new_password;
      PasswordEditText newPasswordInput = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_reset_info;
      AppCompatTextView resetInfoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (resetInfoText == null) {
        break missingId;
      }

      // Arguments are passed as confirm, current, new, matching the constructor; the root cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SetPasswordBinding((ConstraintLayout) rootView, binding_appBar,
          confirmNewPasswordInput, currentPasswordInput, newPasswordInput, progressBar,
          resetInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
