/*
 * Binds the interval-picker dialog layout: a ConstraintLayout root with a done button and a
 * ValuePicker. The layout is inflated detached and optionally added to a parent, then bind checks
 * its children and throws naming the first missing id.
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

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class IntervalPickerDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ValuePicker intervalPicker;

  public IntervalPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ValuePicker intervalPicker) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.intervalPicker = intervalPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntervalPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // In this parentless form nothing is attached, and no container supplies the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntervalPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked; passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_interval_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntervalPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.interval_picker;
      ValuePicker intervalPicker = (ValuePicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (intervalPicker == null) {
        break missingId;
      }

      // tv_title must be present for bind to succeed, but it is not kept in a field.
      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new IntervalPickerDialogBinding((ConstraintLayout) rootView, btnDone, intervalPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
