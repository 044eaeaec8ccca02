/*
 * Binds the fragment_profile layout, whose root is a custom CollapsingToolbarLayout. inflate
 * builds the view tree and passes its root to bind. bind requires thirty-three child views by id,
 * in a fixed order. It keeps thirty of them in final fields, along with the root, which it stores
 * twice. The first missing child makes bind throw NullPointerException with that view's resource
 * name, so a returned binding never holds a null view. A child of the wrong class, or a root of
 * another type, fails with ClassCastException instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

import tech.torravel.fastingapp.ui.profile.views.SettingsItemView;
import tech.torravel.fastingapp.ui.widgets.CollapsingToolbarLayout;
import tech.torravel.fastingapp.ui.widgets.DonationView;
import tech.torravel.fastingapp.ui.widgets.PropertyView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to CollapsingToolbarLayout. getRoot returns it as a plain
   * View.
   */
  public final CollapsingToolbarLayout rootView;

  public final SettingsItemView itemCancelSubscription;

  public final SettingsItemView itemContactUs;

  public final SettingsItemView itemFaq;

  public final SettingsItemView itemFastingHistory;

  public final SettingsItemView itemHydrationHistory;

  public final SettingsItemView itemLegal;

  public final SettingsItemView itemPersonalDetails;

  public final SettingsItemView itemReminders;

  public final SettingsItemView itemTrustedSources;

  /**
   * Looked up as a plain View, so its class is not checked; any view with this id is accepted.
   */
  public final View itemTrustedSourcesDivider;

  public final SettingsItemView itemWeightHistory;

  public final AppCompatImageView ivAvatar;

  public final AppCompatImageView ivSetupPhoto;

  public final PropertyView propertyCurrentWeight;

  public final PropertyView propertyGoalWeight;

  public final PropertyView propertyLongestFast;

  public final PropertyView propertyStartWeight;

  public final PropertyView propertyTotalFast;

  public final PropertyView propertyTotalHours;

  /**
   * This is the same object as rootView, not a child. bind fills it by casting the root rather
   * than by searching for an id.
   */
  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvName;

  /**
   * Like viewFaq, this is kept as a plain View with no class check.
   */
  public final View viewCancelSubscription;

  public final DonationView viewDonation;

  public final View viewFaq;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView autoRenewable;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dailyGoalTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aboutYouTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView totalFastingTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView successfulFastingsCountTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView streakTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView avatarNameTextView;

  /**
   * Stores every argument as given, without checks. Callers that skip bind must supply non-null
   * views themselves, and pass the root twice, once as rootView and once as collapsingToolbar.
   */
  public FragmentProfileBinding(CollapsingToolbarLayout rootView,
      SettingsItemView itemCancelSubscription, SettingsItemView itemContactUs,
      SettingsItemView itemFaq, SettingsItemView itemFastingHistory,
      SettingsItemView itemHydrationHistory, SettingsItemView itemLegal,
      SettingsItemView itemPersonalDetails, SettingsItemView itemReminders,
      SettingsItemView itemTrustedSources, View itemTrustedSourcesDivider,
      SettingsItemView itemWeightHistory, AppCompatImageView ivAvatar,
      AppCompatImageView ivSetupPhoto, PropertyView propertyCurrentWeight,
      PropertyView propertyGoalWeight, PropertyView propertyLongestFast,
      PropertyView propertyStartWeight, PropertyView propertyTotalFast,
      PropertyView propertyTotalHours, CollapsingToolbarLayout collapsingToolbar,
      AppCompatTextView tvMessage, AppCompatTextView tvName, View viewCancelSubscription,
      DonationView viewDonation, View viewFaq, @NonNull androidx.appcompat.widget.AppCompatTextView title, @NonNull androidx.appcompat.widget.AppCompatTextView autoRenewable, @NonNull androidx.appcompat.widget.AppCompatTextView dailyGoalTextView, @NonNull androidx.appcompat.widget.AppCompatTextView aboutYouTextView, @NonNull androidx.appcompat.widget.AppCompatTextView totalFastingTextView, @NonNull androidx.appcompat.widget.AppCompatTextView successfulFastingsCountTextView, @NonNull androidx.appcompat.widget.AppCompatTextView streakTextView, @NonNull androidx.appcompat.widget.AppCompatTextView avatarNameTextView) {
    this.rootView = rootView;
    this.itemCancelSubscription = itemCancelSubscription;
    this.itemContactUs = itemContactUs;
    this.itemFaq = itemFaq;
    this.itemFastingHistory = itemFastingHistory;
    this.itemHydrationHistory = itemHydrationHistory;
    this.itemLegal = itemLegal;
    this.itemPersonalDetails = itemPersonalDetails;
    this.itemReminders = itemReminders;
    this.itemTrustedSources = itemTrustedSources;
    this.itemTrustedSourcesDivider = itemTrustedSourcesDivider;
    this.itemWeightHistory = itemWeightHistory;
    this.ivAvatar = ivAvatar;
    this.ivSetupPhoto = ivSetupPhoto;
    this.propertyCurrentWeight = propertyCurrentWeight;
    this.propertyGoalWeight = propertyGoalWeight;
    this.propertyLongestFast = propertyLongestFast;
    this.propertyStartWeight = propertyStartWeight;
    this.propertyTotalFast = propertyTotalFast;
    this.propertyTotalHours = propertyTotalHours;
    this.collapsingToolbar = collapsingToolbar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.viewCancelSubscription = viewCancelSubscription;
    this.viewDonation = viewDonation;
    this.viewFaq = viewFaq;
    this.title = title;
    this.autoRenewable = autoRenewable;
    this.dailyGoalTextView = dailyGoalTextView;
    this.aboutYouTextView = aboutYouTextView;
    this.totalFastingTextView = totalFastingTextView;
    this.successfulFastingsCountTextView = successfulFastingsCountTextView;
    this.streakTextView = streakTextView;
    this.avatarNameTextView = avatarNameTextView;
  }

  /**
   * Returns the root as a View, even though the field holds the narrower CollapsingToolbarLayout
   * type.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first and breaks out of the block on null, so the exception below names
    // the view that failed. When several views are missing, only the first in this order is
    // reported. For example, if both item_faq and tv_name are absent, the message names item_faq.
    missingId: {
      // card_first_section only has to exist; the view found here is not kept in the binding.
      id = R.id.card_first_section;
      MaterialCardView cardFirstSection = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFirstSection == null) {
        break missingId;
      }

      id = R.id.item_cancel_subscription;
      SettingsItemView itemCancelSubscription =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemCancelSubscription == null) {
        break missingId;
      }

      id = R.id.item_contact_us;
      SettingsItemView itemContactUs = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemContactUs == null) {
        break missingId;
      }

      id = R.id.item_faq;
      SettingsItemView itemFaq = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemFaq == null) {
        break missingId;
      }

      id = R.id.item_fasting_history;
      SettingsItemView itemFastingHistory =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemFastingHistory == null) {
        break missingId;
      }

      id = R.id.item_hydration_history;
      SettingsItemView itemHydrationHistory =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemHydrationHistory == null) {
        break missingId;
      }

      id = R.id.item_legal;
      SettingsItemView itemLegal = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemLegal == null) {
        break missingId;
      }

      id = R.id.item_personal_details;
      SettingsItemView itemPersonalDetails =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalDetails == null) {
        break missingId;
      }

      id = R.id.item_reminders;
      SettingsItemView itemReminders = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemReminders == null) {
        break missingId;
      }

      id = R.id.item_trusted_sources;
      SettingsItemView itemTrustedSources =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemTrustedSources == null) {
        break missingId;
      }

      id = R.id.item_trusted_sources_divider;
      // No cast is applied, so this succeeds for any view class carrying the id.
      View itemTrustedSourcesDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemTrustedSourcesDivider == null) {
        break missingId;
      }

      id = R.id.item_weight_history;
      SettingsItemView itemWeightHistory =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemWeightHistory == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setup_photo;
      AppCompatImageView ivSetupPhoto =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetupPhoto == null) {
        break missingId;
      }

      // layout_weight is required but not kept; removing it from the layout still makes bind
      // throw.
      id = R.id.layout_weight;
      LinearLayout layoutWeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.property_current_weight;
      PropertyView propertyCurrentWeight = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (propertyCurrentWeight == null) {
        break missingId;
      }

      id = R.id.property_goal_weight;
      PropertyView propertyGoalWeight = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (propertyGoalWeight == null) {
        break missingId;
      }

      id = R.id.property_longest_fast;
      PropertyView propertyLongestFast = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (propertyLongestFast == null) {
        break missingId;
      }

      id = R.id.property_start_weight;
      PropertyView propertyStartWeight = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (propertyStartWeight == null) {
        break missingId;
      }

      id = R.id.property_total_fast;
      PropertyView propertyTotalFast = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (propertyTotalFast == null) {
        break missingId;
      }

      id = R.id.property_total_hours;
      PropertyView propertyTotalHours = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (propertyTotalHours == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. If it is not a CollapsingToolbarLayout,
      // ClassCastException is thrown before the remaining children are checked, so a missing
      // sv_container or later view goes unreported.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

      // sv_container is required but not stored; the result is dropped once the check passes.
      id = R.id.sv_container;
      NestedScrollView svContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_cancel_subscription;
      // Kept as a plain View with no cast, so any view class with this id passes.
      View viewCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelSubscription == null) {
        break missingId;
      }

      id = R.id.view_donation;
      DonationView viewDonation = (DonationView) ViewBindings.findChildViewById(rootView, id);
      if (viewDonation == null) {
        break missingId;
      }

      id = R.id.view_faq;
      // Same as view_cancel_subscription: found by id, but its class is not checked.
      View viewFaq = ViewBindings.findChildViewById(rootView, id);
      if (viewFaq == null) {
        break missingId;
      }


      id = R.id.title;
      // From here on the generic lookup infers each type from its variable. A view of another
      // class still throws ClassCastException at the assignment.
      androidx.appcompat.widget.AppCompatTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.auto_renewable;
      androidx.appcompat.widget.AppCompatTextView autoRenewable = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoRenewable == null) {
        break missingId;
      }

      id = R.id.daily_goal_text_view;
      androidx.appcompat.widget.AppCompatTextView dailyGoalTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalTextView == null) {
        break missingId;
      }

      id = R.id.about_you_text_view;
      androidx.appcompat.widget.AppCompatTextView aboutYouTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aboutYouTextView == null) {
        break missingId;
      }

      id = R.id.total_fasting_text_view;
      androidx.appcompat.widget.AppCompatTextView totalFastingTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalFastingTextView == null) {
        break missingId;
      }

      id = R.id.successful_fastings_count_text_view;
      androidx.appcompat.widget.AppCompatTextView successfulFastingsCountTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (successfulFastingsCountTextView == null) {
        break missingId;
      }

      id = R.id.streak_text_view;
      androidx.appcompat.widget.AppCompatTextView streakTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (streakTextView == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all thirty-three children were found and had the
      // expected classes.
      id = R.id.avatar_name_text_view;
      androidx.appcompat.widget.AppCompatTextView avatarNameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarNameTextView == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as collapsingToolbar.
      // card_first_section, layout_weight and sv_container were found but are dropped here.
      return new FragmentProfileBinding((CollapsingToolbarLayout) rootView, itemCancelSubscription,
          itemContactUs, itemFaq, itemFastingHistory, itemHydrationHistory, itemLegal,
          itemPersonalDetails, itemReminders, itemTrustedSources, itemTrustedSourcesDivider,
          itemWeightHistory, ivAvatar, ivSetupPhoto, propertyCurrentWeight,
          propertyGoalWeight, propertyLongestFast, propertyStartWeight, propertyTotalFast,
          propertyTotalHours, collapsingToolbar, tvMessage, tvName, viewCancelSubscription,
          viewDonation, viewFaq, title, autoRenewable, dailyGoalTextView, aboutYouTextView, totalFastingTextView, successfulFastingsCountTextView, streakTextView, avatarNameTextView);
    }
    // Reached only through a break, with id left at the missing view's id. getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent only supplies layout params. The root is added by
    // hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
