/*
 * Holds typed references to the check-email layout's root and its six child views, so callers
 * reach each view without repeated lookups. inflate builds the hierarchy from
 * R.layout.fragment_check_email, adds it to the parent when asked, and hands the root to bind.
 * bind looks up each required child by id in a fixed order. The first one not found stops the
 * lookups and raises NullPointerException naming that view's resource. A root that is not a
 * ConstraintLayout makes the final cast throw ClassCastException.
 */
package authbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.fragment_check_email.
 */
public final class FragmentCheckEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpenEmail;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView txtCheckEmailDesc;

  @NonNull
  public final MaterialTextView txtCheckEmailTitle;

  public FragmentCheckEmailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOpenEmail, @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView txtCheckEmailDesc, @NonNull MaterialTextView txtCheckEmailTitle) {
    this.rootView = rootView;
    this.btnOpenEmail = btnOpenEmail;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.txtCheckEmailDesc = txtCheckEmailDesc;
    this.txtCheckEmailTitle = txtCheckEmailTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means root is always the layout's
    // own top view, whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_check_email, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckEmailBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the error path below; reaching the return
    // means all six views were found.
    missingId: {
      id = R.id.btn_open_email;
      MaterialButton btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_check_email_desc;
      MaterialTextView txtCheckEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckEmailDesc == null) {
        break missingId;
      }

      id = R.id.txt_check_email_title;
      MaterialTextView txtCheckEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckEmailTitle == null) {
        break missingId;
      }

      return new FragmentCheckEmailBinding((ConstraintLayout) rootView, btnOpenEmail, toolbar, tvDescription, tvTitle, txtCheckEmailDesc, txtCheckEmailTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
