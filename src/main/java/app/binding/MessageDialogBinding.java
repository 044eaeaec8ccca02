/*
 * Exposes the title, message and left and right buttons of the message dialog layout as typed
 * fields on a ConstraintLayout root. Inflation creates the root without attaching it and adds it
 * to parent only on request. bind then looks up the four children in a fixed order and fails with
 * a NullPointerException that names the first id not found.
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

public final class MessageDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton btnLeft;

  public final MaterialButton btnRight;

  public final MaterialTextView txtMessage;

  public final MaterialTextView txtTitle;

  public MessageDialogBinding(ConstraintLayout root, MaterialButton btnLeft,
      MaterialButton btnRight, MaterialTextView txtMessage,
      MaterialTextView txtTitle) {
    this.root = root;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_left, btn_right, txt_message, txt_title; if two views are
    // missing, the one earlier in this order is the one reported.
    missingId: {
      id = R.id.btn_left;
      MaterialButton btnLeft = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      MaterialButton btnRight = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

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

      return new MessageDialogBinding((ConstraintLayout) rootView, btnLeft, btnRight, txtMessage,
          txtTitle);
    }
    // getResourceName resolves the numeric id back to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
