/*
 * Holds the title, the description and the cancel and confirm buttons of the long-warning dialog
 * layout, rooted at a ConstraintLayout. Either inflate overload creates a detached root,
 * optionally adds it to a parent, and passes it to bind. bind resolves four ids in order and
 * throws on the first missing one.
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

public final class LongWarningDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton btnCancel;

  public final MaterialButton btnConfirm;

  public final MaterialTextView tvDescription;

  public final MaterialTextView tvTitle;

  public LongWarningDialogBinding(ConstraintLayout root, MaterialButton btnCancel,
      MaterialButton btnConfirm, MaterialTextView tvDescription,
      MaterialTextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LongWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the root is added at most once; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_long_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below,
    // without nested ifs.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views have been found by now; only the root cast remains, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LongWarningDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvDescription, tvTitle);
    }
    // Builds the message from the id left by the last assignment; for example, a missing
    // btn_confirm yields its package:id/btn_confirm name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
