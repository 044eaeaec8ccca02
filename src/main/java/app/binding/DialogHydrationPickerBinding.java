/*
 * Wraps the hydration picker dialog's views in one object, so callers reach the add button, the
 * value picker, and the reset and title texts through fields that are filled once. Both inflate
 * overloads create the layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves every child and throws at the first one that is absent, so it
 * never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class DialogHydrationPickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnAdd;

  public final ValuePicker hydrationPicker;

  public final MaterialTextView tvReset;

  public final MaterialTextView tvTitle;

  @NonNull
  public static DialogHydrationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHydrationPickerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand, so bind receives the layout's own root
    // either way; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_hydration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public DialogHydrationPickerBinding(ConstraintLayout rootView, MaterialButton btnAdd,
      ValuePicker hydrationPicker, MaterialTextView tvReset, MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.hydrationPicker = hydrationPicker;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHydrationPickerBinding bind(@NonNull View view) {
    // i holds the ID of the lookup in progress, so a null result drops to the throw with i naming
    // that view; for example, if btn_add is found but hydration_picker is not, the message ends in
    // id/hydration_picker.
    int i = R.id.btn_add;
    MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(view, i);
    if (btnAdd != null) {
      i = R.id.hydration_picker;
      ValuePicker hydrationPicker = (ValuePicker) ViewBindings.findChildViewById(view, i);
      if (hydrationPicker != null) {
        i = R.id.tv_reset;
        MaterialTextView tvReset = (MaterialTextView) ViewBindings.findChildViewById(view, i);
        if (tvReset != null) {
          i = R.id.tv_title;
          MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(view, i);
          if (tvTitle != null) {
            // The cast assumes the layout root is a ConstraintLayout; a view of any other type
            // throws ClassCastException here.
            return new DialogHydrationPickerBinding((ConstraintLayout) view, btnAdd,
                hydrationPicker, tvReset, tvTitle);
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
