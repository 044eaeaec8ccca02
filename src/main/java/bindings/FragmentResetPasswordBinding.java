/*
 * Holds typed references to the reset-password screen's views and builds them from an inflated or
 * existing view tree. Both inflate overloads inflate R.layout.fragment_reset_password detached,
 * add it to the parent only when asked, and pass the root to bind. bind checks eight child views
 * by id in order and throws on the first absent one. Only then does it cast the root to
 * ConstraintLayout and call the constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.fragment_reset_password.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; no other field refers to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputFieldEmail;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout inputFieldEmail, @NonNull TextInputLayout layoutEmail, @NonNull TextInputEditText editEmail, @NonNull ProgressBar progressBar, @NonNull MaterialButton submitButton, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.inputFieldEmail = inputFieldEmail;
    this.layoutEmail = layoutEmail;
    this.editEmail = editEmail;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, which bind needs; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the first view that was not found, and the error
    // message reports it.
    int id;
    missingId: {
      // The root is not cast until every lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      id = R.id.input_field_email;
      TextInputLayout inputFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEmail == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, after all eight lookups; a root of another type
      // throws ClassCastException at this point.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, inputFieldEmail, layoutEmail, editEmail, progressBar, submitButton, subtitle, title, toolbar);
    }
    // Builds the message from the missing id's resource name; for example, a layout without a
    // toolbar fails here naming the toolbar id, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
