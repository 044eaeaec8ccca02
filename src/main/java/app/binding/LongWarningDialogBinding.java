package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;
import fasteasy.dailyburn.fastingtracker.R.ResourceIds;

import app.base.ViewHolder;

import util.ViewFinder;

/**
 * Binding for dialog_long_warning. Once bind returns, every field is non-null, because bind throws
 * rather than build a partial binding.
 */
public final class LongWarningDialogBinding implements ViewHolder {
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

  /**
   * Passing parent to inflate lets its layout params apply to the root, but attaching happens only
   * through addView below. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static LongWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_long_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongWarningDialogBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break the message names the first view found missing.
    int id;
    missingId: {
      id = ResourceIds.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildView(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ResourceIds.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewFinder.findChildView(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tv_description;
      MaterialTextView tvDescription = (MaterialTextView) ViewFinder.findChildView(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LongWarningDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
