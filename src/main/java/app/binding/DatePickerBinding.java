/*
 * Gives typed access to three ValuePicker widgets found under one root view. inflate adds the
 * layout's views directly under the caller's parent and then binds that parent, so the parent
 * itself becomes the root. bind can also be called on any existing view that already contains the
 * three IDs. bind resolves every field before construction, so an instance exists only once all
 * pickers were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class DatePickerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ValuePicker pickerDay;

  @NonNull
  public final ValuePicker pickerMonth;

  @NonNull
  public final ValuePicker pickerYear;

  public DatePickerBinding(@NonNull View rootView, @NonNull ValuePicker pickerDay,
      @NonNull ValuePicker pickerMonth, @NonNull ValuePicker pickerYear) {
    this.rootView = rootView;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here explicitly; the
    // two-argument inflate below attaches to its root and needs one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_date_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that was not
      // found, which the message below reports by resource name.
      id = R.id.picker_day;
      ValuePicker pickerDay = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      ValuePicker pickerMonth = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      ValuePicker pickerYear = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      // Any View can be the root here, since no narrower root type is required.
      return new DatePickerBinding((View) rootView, pickerDay, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
