/*
 * Binds the two text input layouts of R.layout.reset_password. inflate produces the root detached,
 * adds it to the parent when asked, and hands it to bind. bind looks up first_input_layout and
 * then second_input_layout, and throws naming the first one that is missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.reset_password.
 */
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  public ResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout) {
    this.rootView = rootView;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after a break names the absent view; if the
    // first layout is missing, the second is never looked up.
    int id;
    missingId: {
      id = R.id.first_input_layout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups pass.
      return new ResetPasswordBinding((ConstraintLayout) rootView, firstInputLayout, secondInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
