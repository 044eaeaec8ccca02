/*
 * Holds the continue button, two ValuePicker widgets and the title of the user time picker field
 * layout, with a LinearLayout as root. Both inflate overloads build a detached root, attach it to
 * parent only when asked, and pass it to bind. bind looks up four ids in order and throws, naming
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fitapps_valuepicker.ValuePicker;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class UserTimePickerFieldBinding implements ViewBinding {
  public final LinearLayout root;

  public final MaterialButton btnContinue;

  public final ValuePicker pickerDayPart;

  public final ValuePicker pickerTime;

  public final MaterialTextView txtTitle;

  public UserTimePickerFieldBinding(LinearLayout root,
      MaterialButton btnContinue, ValuePicker pickerDayPart,
      ValuePicker pickerTime, MaterialTextView txtTitle) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.pickerDayPart = pickerDayPart;
    this.pickerTime = pickerTime;
    this.txtTitle = txtTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UserTimePickerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTimePickerFieldBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the explicit addView below is the only attachment;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_user_time_picker_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTimePickerFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Both pickers are cast to ValuePicker; a view of another type under these ids raises
      // ClassCastException rather than the missing-view error.
      id = R.id.picker_day_part;
      ValuePicker pickerDayPart = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (pickerDayPart == null) {
        break missingId;
      }

      id = R.id.picker_time;
      ValuePicker pickerTime = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (pickerTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Unlike the dialog and fragment holders rooted at ConstraintLayout, this one needs a
      // LinearLayout root for the cast to succeed.
      return new UserTimePickerFieldBinding((LinearLayout) rootView, btnContinue, pickerDayPart,
          pickerTime, txtTitle);
    }
    // For example, a layout without picker_time breaks with id set to picker_time, so the message
    // names that id and not txt_title, which is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
