/*
 * Binds fragment_weight_in_reminders, whose root is a LinearLayout holding an app bar, a divider
 * and three SelectableItemView items for day, frequency and time. bind finds each one by id in
 * order. It wraps the app bar's view with AppBarBinding.bind and stores that nested binding
 * instead of the raw view. A missing id throws naming it, and the root cast to LinearLayout
 * happens last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fastingapp.ui.widgets.item_views.SelectableItemView;

public final class WeightInRemindersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding built by AppBarBinding.bind from the app_bar view, not the view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * Kept as a plain View, so any view class placed under the divider id passes.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SelectableItemView itemDay;

  @NonNull
  public final SelectableItemView itemFrequency;

  @NonNull
  public final SelectableItemView itemTime;

  public WeightInRemindersBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull View divider, @NonNull SelectableItemView itemDay,
      @NonNull SelectableItemView itemFrequency, @NonNull SelectableItemView itemTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.itemDay = itemDay;
    this.itemFrequency = itemFrequency;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightInRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightInRemindersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the root is added by hand when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weight_in_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightInRemindersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Looked up as a plain View because it is handed to AppBarBinding.bind rather than stored
      // directly.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the divider and item lookups, so anything this call throws surfaces before
      // those views are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_day;
      SelectableItemView itemDay = ViewBindings.findChildViewById(rootView, id);
      if (itemDay == null) {
        break missingId;
      }

      id = R.id.item_frequency;
      SelectableItemView itemFrequency = ViewBindings.findChildViewById(rootView, id);
      if (itemFrequency == null) {
        break missingId;
      }

      id = R.id.item_time;
      SelectableItemView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new WeightInRemindersBinding((LinearLayout) rootView, binding_appBar, divider, itemDay,
          itemFrequency, itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
