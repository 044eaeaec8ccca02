/*
 * Binds a dialog layout holding a save button, a single value picker and a close image, with a
 * LinearLayoutCompat as its root. inflate builds the root detached from any parent, adds it only
 * when asked, and passes it to bind. bind finds the three children by ID in order and throws,
 * naming the first one missing. Fields are final and set once in the constructor, which runs only
 * after all lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class FastingDurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ValuePicker fastingPicker;

  @NonNull
  public final AppCompatImageView ivClose;

  public FastingDurationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSave, @NonNull ValuePicker fastingPicker,
      @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.fastingPicker = fastingPicker;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingDurationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes the return value the new root, which is what bind
    // must receive; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_fasting_duration, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingDurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      // btn_save is checked first, then fasting_picker, then iv_close, so when several are missing
      // the error names the earliest.
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fasting_picker;
      ValuePicker fastingPicker = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (fastingPicker == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FastingDurationBinding((LinearLayoutCompat) rootView, btnSave, fastingPicker,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
