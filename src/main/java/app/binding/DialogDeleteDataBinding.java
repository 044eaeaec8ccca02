/*
 * Binds the dialog_delete_data layout to typed fields so callers can reach its two buttons, its
 * edit text and its message text without their own lookups. Both inflate overloads end in bind,
 * which checks the required child IDs in a fixed order, and the constructor only stores what bind
 * found. An instance holds nothing but these final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

public final class DialogDeleteDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText etDelete;

  @NonNull
  public final MaterialTextView txtMessage;

  public DialogDeleteDataBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSend, @NonNull TextInputEditText etDelete,
      @NonNull MaterialTextView txtMessage) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.etDelete = etDelete;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogDeleteDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params and the attaching
    // is done below; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_delete_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_delete;
      TextInputEditText etDelete = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etDelete == null) {
        break missingId;
      }

      id = R.id.txt_message;
      MaterialTextView txtMessage = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // txt_title must exist for binding to succeed even though no field keeps it.
      id = R.id.txt_title;
      MaterialTextView txtTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException after
      // every child check has already passed.
      return new DialogDeleteDataBinding((ConstraintLayout) rootView, btnCancel, btnSend, etDelete,
          txtMessage);
    }
    // This is reached only through a break, so id still holds the lookup that returned null; if
    // btn_send and txt_title are both absent, the message names btn_send because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
