/*
 * Binds the eating window dialog layout: cancel and submit buttons and an EatingWindowPickerView
 * under a ConstraintLayout root. Inflation always goes through bind, whose lookups stop at the
 * first missing view, so a returned binding has all four references.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import tech.torravel.fastingapp.ui.fasting.widget.EatingWindowPickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.dialog_eating_window.
 */
public final class DialogEatingWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EatingWindowPickerView eatingWindowView;

  public DialogEatingWindowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit, @NonNull EatingWindowPickerView eatingWindowView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.eatingWindowView = eatingWindowView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEatingWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by hand below. True with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_eating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEatingWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_cancel, btn_submit, eating_window_view, and id is updated before each. If
    // btn_cancel is found but btn_submit is not, the message names btn_submit and
    // eating_window_view is never looked up.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.eating_window_view;
      EatingWindowPickerView eatingWindowView = ViewBindings.findChildViewById(rootView, id);
      if (eatingWindowView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, even after all three children were
      // found.
      return new DialogEatingWindowBinding((ConstraintLayout) rootView, btnCancel, btnSubmit, eatingWindowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
