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

/**
 * Holds the views of R.layout.fragment_reminders, resolved once in bind. Every field is non-null
 * after construction because bind throws rather than pass on a missing view.
 */
public final class RemindersBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarCollapsingBinding appBar;

  @NonNull
  public final MaterialButton turnAllOffButton;

  @NonNull
  public final RemindersSectionView dailyInsightsItem;

  @NonNull
  public final RemindersSectionView fastingStartItem;

  @NonNull
  public final RemindersSectionView goalReachedItem;

  @NonNull
  public final RemindersSectionView hydrationItem;

  @NonNull
  public final RemindersSectionView lastHourItem;

  @NonNull
  public final RemindersSectionView longFastingItem;

  @NonNull
  public final RemindersSectionView oneHourBeforeFastItem;

  @NonNull
  public final LinearLayout notificationDisableLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RemindersSectionView stepsItem;

  @NonNull
  public final RemindersSectionView weightInItem;

  @NonNull
  public final TextView notificationsDisableSubtitle;

  public RemindersBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarCollapsingBinding appBar,
      @NonNull MaterialButton turnAllOffButton, @NonNull RemindersSectionView dailyInsightsItem,
      @NonNull RemindersSectionView fastingStartItem, @NonNull RemindersSectionView goalReachedItem,
      @NonNull RemindersSectionView hydrationItem, @NonNull RemindersSectionView lastHourItem,
      @NonNull RemindersSectionView longFastingItem,
      @NonNull RemindersSectionView oneHourBeforeFastItem,
      @NonNull RemindersSectionView stepsItem, @NonNull RemindersSectionView weightInItem,
      @NonNull LinearLayout notificationDisableLayout, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView notificationsDisableSubtitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.turnAllOffButton = turnAllOffButton;
    this.dailyInsightsItem = dailyInsightsItem;
    this.fastingStartItem = fastingStartItem;
    this.goalReachedItem = goalReachedItem;
    this.hydrationItem = hydrationItem;
    this.lastHourItem = lastHourItem;
    this.longFastingItem = longFastingItem;
    this.oneHourBeforeFastItem = oneHourBeforeFastItem;
    this.stepsItem = stepsItem;
    this.weightInItem = weightInItem;
    this.notificationDisableLayout = notificationDisableLayout;
    this.scrollContainer = scrollContainer;
    this.notificationsDisableSubtitle = notificationsDisableSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static RemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static RemindersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind casts to
    // CoordinatorLayout. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn. id always holds the ID last searched, so the exception
   * names the first absent view. A view of another class fails its cast with ClassCastException
   * instead.
   */
  @NonNull
  public static RemindersBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and falls through to the throw. Only the return inside it exits
    // normally.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar view found under R.id.app_bar is bound through its own binding class.
      AppBarCollapsingBinding binding_appBar = AppBarCollapsingBinding.bind(appBar);

      id = R.id.btn_turn_all_off;
      MaterialButton turnAllOffButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (turnAllOffButton == null) {
        break missingId;
      }

      id = R.id.item_daily_insights;
      RemindersSectionView dailyInsightsItem = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (dailyInsightsItem == null) {
        break missingId;
      }

      id = R.id.item_fasting_start;
      RemindersSectionView fastingStartItem = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (fastingStartItem == null) {
        break missingId;
      }

      id = R.id.item_goal_reached;
      RemindersSectionView goalReachedItem = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (goalReachedItem == null) {
        break missingId;
      }

      id = R.id.item_hydration;
      RemindersSectionView hydrationItem = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (hydrationItem == null) {
        break missingId;
      }

      id = R.id.item_last_hour;
      RemindersSectionView lastHourItem = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (lastHourItem == null) {
        break missingId;
      }

      id = R.id.item_long_fasting;
      RemindersSectionView longFastingItem = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (longFastingItem == null) {
        break missingId;
      }

      id = R.id.item_one_hour_before_fast;
      RemindersSectionView oneHourBeforeFastItem = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (oneHourBeforeFastItem == null) {
        break missingId;
      }

      id = R.id.item_steps;
      RemindersSectionView stepsItem = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (stepsItem == null) {
        break missingId;
      }

      id = R.id.item_weight_in;
      RemindersSectionView weightInItem = (RemindersSectionView) ViewBindings.findChildViewById(rootView, id);
      if (weightInItem == null) {
        break missingId;
      }

      id = R.id.layout_notification_disable;
      LinearLayout notificationDisableLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationDisableLayout == null) {
        break missingId;
      }

      id = R.id.sv_container;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_notifications_disable_subtitle;
      TextView notificationsDisableSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsDisableSubtitle == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout. Any other root throws ClassCastException here, after
      // all child lookups have succeeded.
      return new RemindersBinding((CoordinatorLayout) rootView, binding_appBar, turnAllOffButton,
          dailyInsightsItem, fastingStartItem, goalReachedItem, hydrationItem, lastHourItem,
          longFastingItem, oneHourBeforeFastItem, stepsItem, weightInItem, notificationDisableLayout,
          scrollContainer, notificationsDisableSubtitle);
    }
    // getResourceName yields package:type/entry, so a missing scroll view reports "Missing
    // required view with ID: <package>:id/sv_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
