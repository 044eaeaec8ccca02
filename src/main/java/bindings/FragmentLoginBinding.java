/*
 * Holds typed references to the login layout's views and builds them from an inflated or existing
 * view tree. The two inflate overloads inflate R.layout.fragment_login, add it to a parent only
 * when asked, and pass the root to bind. bind is the only place the views are checked. It looks up
 * each required child by id in a fixed order, stops at the first one that is absent and throws
 * with that id's resource name. Only when all are found does it call the constructor. The root
 * itself must be a ConstraintLayout, and it is stored twice, as rootView and as rootLayout.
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
 * Binding for R.layout.fragment_login.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind puts this same object into rootLayout as
   * well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child view: bind casts the root into this field, so rootLayout and rootView
   * always refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton buttonForgotPassword;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialTextView descTextView;

  @NonNull
  public final MaterialButton enterAsMeButton;

  @NonNull
  public final TextInputLayout inputFieldEmail;

  @NonNull
  public final TextInputEditText emailInputEt;

  @NonNull
  public final TextInputLayout inputFieldPassword;

  @NonNull
  public final TextInputEditText passwordInputEt;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView textPolicy;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the views as given without checking them; only bind guarantees that every one was found
   * in the tree.
   */
  public FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull MaterialButton btnLogin, @NonNull MaterialButton buttonForgotPassword, @NonNull MaterialButton buttonLogin, @NonNull MaterialTextView descTextView, @NonNull MaterialButton enterAsMeButton, @NonNull TextInputLayout inputFieldEmail, @NonNull TextInputEditText emailInputEt, @NonNull TextInputLayout inputFieldPassword, @NonNull TextInputEditText passwordInputEt, @NonNull TextInputLayout layoutEmail, @NonNull TextInputEditText editEmail, @NonNull TextInputLayout layoutPassword, @NonNull TextInputEditText editPassword, @NonNull ProgressBar progressBar, @NonNull MaterialTextView textPolicy, @NonNull MaterialTextView titleTv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnLogin = btnLogin;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonLogin = buttonLogin;
    this.descTextView = descTextView;
    this.enterAsMeButton = enterAsMeButton;
    this.inputFieldEmail = inputFieldEmail;
    this.emailInputEt = emailInputEt;
    this.inputFieldPassword = inputFieldPassword;
    this.passwordInputEt = passwordInputEt;
    this.layoutEmail = layoutEmail;
    this.editEmail = editEmail;
    this.layoutPassword = layoutPassword;
    this.editPassword = editPassword;
    this.progressBar = progressBar;
    this.textPolicy = textPolicy;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view afterwards means inflate returns the layout's own root,
    // which bind needs, rather than the parent; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in declaration order and the first null breaks out. For example, if btn_login
      // exists but button_forgot_password does not, id still holds R.id.button_forgot_password
      // when the error is built, and the later views are never looked up.
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.enter_as_me_button;
      MaterialButton enterAsMeButton = ViewBindings.findChildViewById(rootView, id);
      if (enterAsMeButton == null) {
        break missingId;
      }

      id = R.id.input_field_email;
      TextInputLayout inputFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEmail == null) {
        break missingId;
      }

      id = R.id.email_input_et;
      TextInputEditText emailInputEt = ViewBindings.findChildViewById(rootView, id);
      if (emailInputEt == null) {
        break missingId;
      }

      id = R.id.input_field_password;
      TextInputLayout inputFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldPassword == null) {
        break missingId;
      }

      id = R.id.password_input_et;
      TextInputEditText passwordInputEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputEt == null) {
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

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_policy;
      MaterialTextView textPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPolicy == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Last of the seventeen child lookups; getting past it means every field has a view.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is passed both as rootView and, through
      // the earlier cast, as rootLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, rootLayout, btnLogin, buttonForgotPassword, buttonLogin, descTextView, enterAsMeButton, inputFieldEmail, emailInputEt, inputFieldPassword, passwordInputEt, layoutEmail, editEmail, layoutPassword, editPassword, progressBar, textPolicy, titleTv, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on the break path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
