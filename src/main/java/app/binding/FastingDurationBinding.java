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

/**
 * Binds R.layout.dialog_fasting_duration, whose root is a LinearLayoutCompat. The save button,
 * duration picker and close icon are all required.
 */
public final class FastingDurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ValuePicker durationPicker;

  @NonNull
  public final AppCompatImageView closeIcon;

  public FastingDurationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton saveButton, @NonNull ValuePicker durationPicker,
      @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.durationPicker = durationPicker;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FastingDurationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own root rather than parent. That
    // keeps the LinearLayoutCompat cast in bind valid.
    View root = inflater.inflate(R.layout.dialog_fasting_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingDurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.fasting_picker;
      ValuePicker durationPicker = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a view whose root is not a LinearLayoutCompat.
      return new FastingDurationBinding((LinearLayoutCompat) rootView, saveButton, durationPicker,
          closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
