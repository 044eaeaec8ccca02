/*
 * Binds the personal data screen layout: a top app bar include, two data buttons, thirteen item
 * rows, a progress bar and a static table. bind looks up seventeen ids in alphabetical order of
 * their names and casts each to its widget class. It hands the app_bar include to
 * AppBarBinding.bind, so the toolbar inside the include is checked as well. The first missing id
 * is reported by resource name in a NullPointerException. When all ids are found, the constructor
 * stores the views with the root cast to ConstraintLayout; every field is final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.widgets.item_views.EditableItemView;
import tech.torravel.fastingapp.ui.widgets.item_views.SelectableItemView;
import tech.torravel.fastingapp.ui.widgets.static_table.StaticTableView;

public final class FragmentPersonalBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: its getRoot is the included app_bar view and its toolbar field
   * is the toolbar inside that include.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btnDeleteData;

  @NonNull
  public final MaterialButton btnDownloadData;

  /**
   * Twelve of the thirteen item rows are SelectableItemView; only itemName has the class
   * EditableItemView.
   */
  @NonNull
  public final SelectableItemView itemActivityLevel;

  @NonNull
  public final SelectableItemView itemActualWeight;

  @NonNull
  public final SelectableItemView itemAge;

  @NonNull
  public final SelectableItemView itemDailyHydrationGoal;

  @NonNull
  public final SelectableItemView itemGender;

  @NonNull
  public final SelectableItemView itemGoal;

  @NonNull
  public final SelectableItemView itemHeight;

  /**
   * The one row bound as EditableItemView; bind casts the view under item_name to this class.
   */
  @NonNull
  public final EditableItemView itemName;

  @NonNull
  public final SelectableItemView itemStartWeight;

  @NonNull
  public final SelectableItemView itemStepGoal;

  @NonNull
  public final SelectableItemView itemTargetWeight;

  @NonNull
  public final SelectableItemView itemUnits;

  @NonNull
  public final ProgressBar progress;

  /**
   * Cast from the view under static_table, the last id bind checks, so it is found only when every
   * earlier lookup has succeeded.
   */
  @NonNull
  public final StaticTableView staticTable;

  public FragmentPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialButton btnDeleteData,
      @NonNull MaterialButton btnDownloadData, @NonNull SelectableItemView itemActivityLevel,
      @NonNull SelectableItemView itemActualWeight, @NonNull SelectableItemView itemAge,
      @NonNull SelectableItemView itemDailyHydrationGoal, @NonNull SelectableItemView itemGender,
      @NonNull SelectableItemView itemGoal, @NonNull SelectableItemView itemHeight,
      @NonNull EditableItemView itemName, @NonNull SelectableItemView itemStartWeight,
      @NonNull SelectableItemView itemStepGoal, @NonNull SelectableItemView itemTargetWeight,
      @NonNull SelectableItemView itemUnits, @NonNull ProgressBar progress,
      @NonNull StaticTableView staticTable) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDeleteData = btnDeleteData;
    this.btnDownloadData = btnDownloadData;
    this.itemActivityLevel = itemActivityLevel;
    this.itemActualWeight = itemActualWeight;
    this.itemAge = itemAge;
    this.itemDailyHydrationGoal = itemDailyHydrationGoal;
    this.itemGender = itemGender;
    this.itemGoal = itemGoal;
    this.itemHeight = itemHeight;
    this.itemName = itemName;
    this.itemStartWeight = itemStartWeight;
    this.itemStepGoal = itemStepGoal;
    this.itemTargetWeight = itemTargetWeight;
    this.itemUnits = itemUnits;
    this.progress = progress;
    this.staticTable = staticTable;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater can still derive layout params from parent; the add
    // below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Every failed lookup breaks out of this block with id holding the id that was not found,
    // skipping the return and reaching the throw.
    missingId: {
      id = R.id.app_bar;
      // Kept as a plain View here because AppBarBinding.bind does its own cast of this view to
      // AppBarLayout.
      View appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups and throws its own NullPointerException naming toolbar,
      // not app_bar, if the include has no toolbar. It throws ClassCastException if the include
      // root is not an AppBarLayout.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btn_delete_data;
      MaterialButton btnDeleteData = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteData == null) {
        break missingId;
      }

      id = R.id.btn_download_data;
      MaterialButton btnDownloadData = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadData == null) {
        break missingId;
      }

      id = R.id.item_activity_level;
      SelectableItemView itemActivityLevel = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemActivityLevel == null) {
        break missingId;
      }

      id = R.id.item_actual_weight;
      SelectableItemView itemActualWeight = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemActualWeight == null) {
        break missingId;
      }

      id = R.id.item_age;
      SelectableItemView itemAge = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemAge == null) {
        break missingId;
      }

      id = R.id.item_daily_hydration_goal;
      SelectableItemView itemDailyHydrationGoal = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemDailyHydrationGoal == null) {
        break missingId;
      }

      id = R.id.item_gender;
      SelectableItemView itemGender = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_goal;
      SelectableItemView itemGoal = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemGoal == null) {
        break missingId;
      }

      id = R.id.item_height;
      SelectableItemView itemHeight = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_name;
      // item_name must resolve to an EditableItemView; a SelectableItemView placed under this id
      // fails this cast with ClassCastException.
      EditableItemView itemName = (EditableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_start_weight;
      SelectableItemView itemStartWeight = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemStartWeight == null) {
        break missingId;
      }

      id = R.id.item_step_goal;
      SelectableItemView itemStepGoal = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemStepGoal == null) {
        break missingId;
      }

      id = R.id.item_target_weight;
      SelectableItemView itemTargetWeight = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTargetWeight == null) {
        break missingId;
      }

      id = R.id.item_units;
      SelectableItemView itemUnits = (SelectableItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemUnits == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.static_table;
      StaticTableView staticTable = (StaticTableView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (staticTable == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly: many neighbours share the
      // SelectableItemView type, so swapping two would still compile but bind the wrong rows.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, binding_appBar, btnDeleteData,
          btnDownloadData, itemActivityLevel, itemActualWeight, itemAge, itemDailyHydrationGoal,
          itemGender, itemGoal, itemHeight, itemName, itemStartWeight, itemStepGoal,
          itemTargetWeight, itemUnits, progress, staticTable);
    }
    // For example, if all ids but static_table are found, the message ends in :id/static_table; a
    // missing app_bar would be named first, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
