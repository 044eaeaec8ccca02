/*
 * Binds the eating window fragment layout, exposing the set button, the window picker, the close
 * icon, the title and the treat-day view. inflate produces a detached root and can add it to a
 * parent. bind walks seven ids in a fixed order, stops at the first absent one and throws a
 * NullPointerException that names it. Two panel views are checked for presence only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.fasting.widget.EatingWindowPickerView;
import tech.torravel.fastingapp.ui.fasting.widget.TreatDaysView;

public final class EatingWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final EatingWindowPickerView eatingWindowPicker;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Custom treat-day widget; the cast in bind throws ClassCastException if the layout declares
   * another class under view_treat_day.
   */
  @NonNull
  public final TreatDaysView viewTreatDay;

  public EatingWindowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSet,
      @NonNull EatingWindowPickerView eatingWindowPicker, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull TreatDaysView viewTreatDay) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.eatingWindowPicker = eatingWindowPicker;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.viewTreatDay = viewTreatDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; because attachToRoot is false, the
    // inflater returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_eating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatingWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_set;
      MaterialButton btnSet = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      // The result is cast to the custom picker class, so a view of another class under this id
      // fails with ClassCastException rather than the missing-id exception.
      id = R.id.eating_window_picker;
      EatingWindowPickerView eatingWindowPicker =
          (EatingWindowPickerView) ViewBindings.findChildViewById(rootView, id);
      if (eatingWindowPicker == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Kept as a plain TextView, so any TextView subclass in the layout satisfies the cast.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The bottom panel and panel views must exist but are not stored, so removing either from
      // the layout breaks bind even though nothing reads them.
      id = R.id.view_bottom_panel;
      View viewBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPanel == null) {
        break missingId;
      }

      id = R.id.view_panel;
      View viewPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewPanel == null) {
        break missingId;
      }

      id = R.id.view_treat_day;
      TreatDaysView viewTreatDay = (TreatDaysView) ViewBindings.findChildViewById(rootView, id);
      if (viewTreatDay == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed.
      return new EatingWindowBinding((ConstraintLayout) rootView, btnSet, eatingWindowPicker,
          ivClose, tvTitle, viewTreatDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
