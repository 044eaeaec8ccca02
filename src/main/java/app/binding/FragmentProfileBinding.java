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

/**
 * bind passes the same object, the layout's top view, for both rootView and collapsingToolbar. The
 * two fields therefore refer to one view when built through bind.
 */
public final class FragmentProfileBinding implements ViewBinding {
  public final CollapsingToolbarLayout rootView;

  public final SettingsItemView cancelSubscriptionItem;

  public final SettingsItemView contactUsItem;

  public final SettingsItemView faqItem;

  public final SettingsItemView fastingHistoryItem;

  public final SettingsItemView hydrationHistoryItem;

  public final SettingsItemView legalItem;

  public final SettingsItemView personalDetailsItem;

  public final SettingsItemView remindersItem;

  public final SettingsItemView trustedSourcesItem;

  public final View trustedSourcesDivider;

  public final SettingsItemView weightHistoryItem;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView setupPhotoImage;

  public final PropertyView currentWeightProperty;

  public final PropertyView goalWeightProperty;

  public final PropertyView longestFastProperty;

  public final PropertyView startWeightProperty;

  public final PropertyView totalFastProperty;

  public final PropertyView totalHoursProperty;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppCompatTextView messageText;

  public final AppCompatTextView nameText;

  public final View cancelSubscriptionDivider;

  public final DonationView donationView;

  public final View faqDivider;

  public FragmentProfileBinding(CollapsingToolbarLayout rootView,
      SettingsItemView cancelSubscriptionItem, SettingsItemView contactUsItem,
      SettingsItemView faqItem, SettingsItemView fastingHistoryItem,
      SettingsItemView hydrationHistoryItem, SettingsItemView legalItem,
      SettingsItemView personalDetailsItem, SettingsItemView remindersItem,
      SettingsItemView trustedSourcesItem, View trustedSourcesDivider,
      SettingsItemView weightHistoryItem, AppCompatImageView avatarImage,
      AppCompatImageView setupPhotoImage, PropertyView currentWeightProperty,
      PropertyView goalWeightProperty, PropertyView longestFastProperty,
      PropertyView startWeightProperty, PropertyView totalFastProperty,
      PropertyView totalHoursProperty, CollapsingToolbarLayout collapsingToolbar,
      AppCompatTextView messageText, AppCompatTextView nameText, View cancelSubscriptionDivider,
      DonationView donationView, View faqDivider) {
    this.rootView = rootView;
    this.cancelSubscriptionItem = cancelSubscriptionItem;
    this.contactUsItem = contactUsItem;
    this.faqItem = faqItem;
    this.fastingHistoryItem = fastingHistoryItem;
    this.hydrationHistoryItem = hydrationHistoryItem;
    this.legalItem = legalItem;
    this.personalDetailsItem = personalDetailsItem;
    this.remindersItem = remindersItem;
    this.trustedSourcesItem = trustedSourcesItem;
    this.trustedSourcesDivider = trustedSourcesDivider;
    this.weightHistoryItem = weightHistoryItem;
    this.avatarImage = avatarImage;
    this.setupPhotoImage = setupPhotoImage;
    this.currentWeightProperty = currentWeightProperty;
    this.goalWeightProperty = goalWeightProperty;
    this.longestFastProperty = longestFastProperty;
    this.startWeightProperty = startWeightProperty;
    this.totalFastProperty = totalFastProperty;
    this.totalHoursProperty = totalHoursProperty;
    this.collapsingToolbar = collapsingToolbar;
    this.messageText = messageText;
    this.nameText = nameText;
    this.cancelSubscriptionDivider = cancelSubscriptionDivider;
    this.donationView = donationView;
    this.faqDivider = faqDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Child lookups run in this order. The first that returns null ends the block and is the only
    // view named in the error.
    missingId: {
      // Checked for presence only; the card is not kept in the binding. layout_weight and
      // sv_container below follow the same rule.
      id = R.id.card_first_section;
      MaterialCardView cardFirstSection = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFirstSection == null) {
        break missingId;
      }

      id = R.id.item_cancel_subscription;
      SettingsItemView cancelSubscriptionItem =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionItem == null) {
        break missingId;
      }

      id = R.id.item_contact_us;
      SettingsItemView contactUsItem = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsItem == null) {
        break missingId;
      }

      id = R.id.item_faq;
      SettingsItemView faqItem = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (faqItem == null) {
        break missingId;
      }

      id = R.id.item_fasting_history;
      SettingsItemView fastingHistoryItem =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (fastingHistoryItem == null) {
        break missingId;
      }

      id = R.id.item_hydration_history;
      SettingsItemView hydrationHistoryItem =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (hydrationHistoryItem == null) {
        break missingId;
      }

      id = R.id.item_legal;
      SettingsItemView legalItem = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (legalItem == null) {
        break missingId;
      }

      id = R.id.item_personal_details;
      SettingsItemView personalDetailsItem =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsItem == null) {
        break missingId;
      }

      id = R.id.item_reminders;
      SettingsItemView remindersItem = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (remindersItem == null) {
        break missingId;
      }

      id = R.id.item_trusted_sources;
      SettingsItemView trustedSourcesItem =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (trustedSourcesItem == null) {
        break missingId;
      }

      id = R.id.item_trusted_sources_divider;
      // Looked up as a plain View with no cast, so any view type carrying this id passes. The same
      // holds for the two dividers further down.
      View trustedSourcesDivider = ViewBindings.findChildViewById(rootView, id);
      if (trustedSourcesDivider == null) {
        break missingId;
      }

      id = R.id.item_weight_history;
      SettingsItemView weightHistoryItem =
          (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryItem == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_setup_photo;
      AppCompatImageView setupPhotoImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (setupPhotoImage == null) {
        break missingId;
      }

      // Presence-only check, as with card_first_section.
      id = R.id.layout_weight;
      LinearLayout layoutWeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.property_current_weight;
      PropertyView currentWeightProperty = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (currentWeightProperty == null) {
        break missingId;
      }

      id = R.id.property_goal_weight;
      PropertyView goalWeightProperty = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (goalWeightProperty == null) {
        break missingId;
      }

      id = R.id.property_longest_fast;
      PropertyView longestFastProperty = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (longestFastProperty == null) {
        break missingId;
      }

      id = R.id.property_start_weight;
      PropertyView startWeightProperty = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (startWeightProperty == null) {
        break missingId;
      }

      id = R.id.property_total_fast;
      PropertyView totalFastProperty = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (totalFastProperty == null) {
        break missingId;
      }

      id = R.id.property_total_hours;
      PropertyView totalHoursProperty = (PropertyView) ViewBindings.findChildViewById(rootView, id);
      if (totalHoursProperty == null) {
        break missingId;
      }

      // Not a lookup. The root itself is cast, so there is no null check and id is left unchanged.
      // If the root is not a CollapsingToolbarLayout, ClassCastException is thrown here: after the
      // earlier lookups pass, and before the later ones are checked.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

      // Presence-only check; the scroll container is not exposed by this binding.
      id = R.id.sv_container;
      NestedScrollView svContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_cancel_subscription;
      View cancelSubscriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionDivider == null) {
        break missingId;
      }

      id = R.id.view_donation;
      DonationView donationView = (DonationView) ViewBindings.findChildViewById(rootView, id);
      if (donationView == null) {
        break missingId;
      }

      id = R.id.view_faq;
      View faqDivider = ViewBindings.findChildViewById(rootView, id);
      if (faqDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many arguments share a type
      // (SettingsItemView, PropertyView, View), so a swapped pair would still compile and put
      // views in the wrong fields.
      return new FragmentProfileBinding((CollapsingToolbarLayout) rootView, cancelSubscriptionItem,
          contactUsItem, faqItem, fastingHistoryItem, hydrationHistoryItem, legalItem,
          personalDetailsItem, remindersItem, trustedSourcesItem, trustedSourcesDivider,
          weightHistoryItem, avatarImage, setupPhotoImage, currentWeightProperty,
          goalWeightProperty, longestFastProperty, startWeightProperty, totalFastProperty,
          totalHoursProperty, collapsingToolbar, messageText, nameText, cancelSubscriptionDivider,
          donationView, faqDivider);
    }
    // Here id is always the lookup that failed, since the root cast above never assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
