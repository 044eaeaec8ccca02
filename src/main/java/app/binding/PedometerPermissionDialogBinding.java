/*
 * Binds the pedometer permission dialog layout but keeps only its OK button and its
 * ConstraintLayout root. Inflation goes through the usual detached-root path. bind requires
 * btn_ok, txt_message and txt_title to be present, checked in that order, before it builds the
 * holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PedometerPermissionDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton btnOk;

  public PedometerPermissionDialogBinding(ConstraintLayout root,
      MaterialButton btnOk) {
    this.root = root;
    this.btnOk = btnOk;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PedometerPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedometerPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pedometer_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedometerPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // txt_message and txt_title are checked for presence only; the holder does not store them,
      // yet if either is absent bind still throws.
      id = R.id.txt_message;
      MaterialTextView txtMessage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here instead of the missing-view error.
      return new PedometerPermissionDialogBinding((ConstraintLayout) rootView, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
