/*
 * Binds a layout with a CoordinatorLayout root holding a collapsing app bar, a scroll container, a
 * turn-all-off button, a notifications-disabled panel with its subtitle, and nine
 * RemindersSectionView items. inflate creates the root detached, optionally adds it to a parent,
 * and passes it to bind. bind resolves the app bar first through its own binding class, then looks
 * up the remaining thirteen IDs in a fixed order, stopping at the first absent one and reporting
 * its resource name. The constructor receives fifteen values positionally, so its parameter order,
 * not the field order, governs how bind must pass them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.profile.reminders.RemindersSectionView;

public final class RemindersBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds a nested binding object, created in bind from the view with ID app_bar, rather than the
   * view itself.
   */
  @NonNull
  public final AppBarCollapsingBinding appBar;

  @NonNull
  public final MaterialButton btnTurnAllOff;

  @NonNull
  public final RemindersSectionView itemDailyInsights;

  @NonNull
  public final RemindersSectionView itemFastingStart;

  @NonNull
  public final RemindersSectionView itemGoalReached;

  @NonNull
  public final RemindersSectionView itemHydration;

  @NonNull
  public final RemindersSectionView itemLastHour;

  @NonNull
  public final RemindersSectionView itemLongFasting;

  @NonNull
  public final RemindersSectionView itemOneHourBeforeFast;

  @NonNull
  public final LinearLayout layoutNotificationDisable;

  @NonNull
  public final NestedScrollView svContainer;

  /**
   * itemSteps and itemWeightIn are declared after the other fields but come before
   * layoutNotificationDisable in the constructor's parameter list.
   */
  @NonNull
  public final RemindersSectionView itemSteps;

  @NonNull
  public final RemindersSectionView itemWeightIn;

  @NonNull
  public final TextView tvNotificationsDisableSubtitle;

  /**
   * Nine parameters share the RemindersSectionView type, so the compiler cannot catch two of them
   * being exchanged; callers must follow this exact order, which bind does.
   */
  public RemindersBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarCollapsingBinding appBar,
      @NonNull MaterialButton btnTurnAllOff, @NonNull RemindersSectionView itemDailyInsights,
      @NonNull RemindersSectionView itemFastingStart, @NonNull RemindersSectionView itemGoalReached,
      @NonNull RemindersSectionView itemHydration, @NonNull RemindersSectionView itemLastHour,
      @NonNull RemindersSectionView itemLongFasting,
      @NonNull RemindersSectionView itemOneHourBeforeFast,
      @NonNull RemindersSectionView itemSteps, @NonNull RemindersSectionView itemWeightIn,
      @NonNull LinearLayout layoutNotificationDisable, @NonNull NestedScrollView svContainer,
      @NonNull TextView tvNotificationsDisableSubtitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnTurnAllOff = btnTurnAllOff;
    this.itemDailyInsights = itemDailyInsights;
    this.itemFastingStart = itemFastingStart;
    this.itemGoalReached = itemGoalReached;
    this.itemHydration = itemHydration;
    this.itemLastHour = itemLastHour;
    this.itemLongFasting = itemLongFasting;
    this.itemOneHourBeforeFast = itemOneHourBeforeFast;
    this.itemSteps = itemSteps;
    this.itemWeightIn = itemWeightIn;
    this.layoutNotificationDisable = layoutNotificationDisable;
    this.svContainer = svContainer;
    this.tvNotificationsDisableSubtitle = tvNotificationsDisableSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root; the caller is responsible for placing it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that the returned root, not parent, goes to bind; parent here only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_reminders, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // Looked up as a plain View because it is handed to another binding's bind rather than
      // stored directly.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups; if that call throws, the exception leaves this
      // method before any later ID here is checked.
      AppBarCollapsingBinding binding_appBar = AppBarCollapsingBinding.bind(appBar);

      id = R.id.btn_turn_all_off;
      MaterialButton btnTurnAllOff = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTurnAllOff == null) {
        break missingId;
      }

      id = R.id.item_daily_insights;
      RemindersSectionView itemDailyInsights = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (itemDailyInsights == null) {
        break missingId;
      }

      id = R.id.item_fasting_start;
      RemindersSectionView itemFastingStart = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (itemFastingStart == null) {
        break missingId;
      }

      id = R.id.item_goal_reached;
      RemindersSectionView itemGoalReached = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (itemGoalReached == null) {
        break missingId;
      }

      id = R.id.item_hydration;
      RemindersSectionView itemHydration = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (itemHydration == null) {
        break missingId;
      }

      id = R.id.item_last_hour;
      RemindersSectionView itemLastHour = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (itemLastHour == null) {
        break missingId;
      }

      id = R.id.item_long_fasting;
      RemindersSectionView itemLongFasting = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (itemLongFasting == null) {
        break missingId;
      }

      id = R.id.item_one_hour_before_fast;
      RemindersSectionView itemOneHourBeforeFast = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (itemOneHourBeforeFast == null) {
        break missingId;
      }

      id = R.id.item_steps;
      RemindersSectionView itemSteps = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (itemSteps == null) {
        break missingId;
      }

      id = R.id.item_weight_in;
      RemindersSectionView itemWeightIn = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (itemWeightIn == null) {
        break missingId;
      }

      // The panel, scroll container and subtitle are checked after all nine items, so a missing
      // item is reported before any of them.
      id = R.id.layout_notification_disable;
      LinearLayout layoutNotificationDisable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationDisable == null) {
        break missingId;
      }

      id = R.id.sv_container;
      NestedScrollView svContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_notifications_disable_subtitle;
      TextView tvNotificationsDisableSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsDisableSubtitle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout fails with ClassCastException if the layout root is another
      // type; arguments follow the constructor's order, with itemSteps and itemWeightIn ahead of
      // layoutNotificationDisable.
      return new RemindersBinding((CoordinatorLayout) rootView, binding_appBar, btnTurnAllOff,
          itemDailyInsights, itemFastingStart, itemGoalReached, itemHydration, itemLastHour,
          itemLongFasting, itemOneHourBeforeFast, itemSteps, itemWeightIn, layoutNotificationDisable,
          svContainer, tvNotificationsDisableSubtitle);
    }
    // Converts the last assigned ID, the one that failed, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
