/*
 * Binds the unlock paywall layout, whose root is a LinearLayout, and exposes the continue button,
 * product selector, back and skip icons, progress bars, player view, pulse container and billing
 * texts. inflate builds the layout and passes its root to bind. bind checks a fixed sequence of
 * IDs and returns a binding only when every required one resolves. Three lookups are optional and
 * never fail the bind, so fourthProduct and targetWeightText may be null. The screen_id child is
 * also passed to ItemScreenIdBinding.bind partway through the chain.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.payment.v4_c.UnlockC4LifetimeView;
import tech.torravel.fastingapp.ui.payment.v4_c.UnlockC4View;
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;
import tech.torravel.fitapps_selector.widgets.SelectGroup;

public final class FragmentUnlockC4Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton continueButton;

  public final SelectGroup productGroup;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView skipIcon;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout contentLayout;

  public final ProgressBar continueProgress;

  public final ProgressBar restoreProgress;

  public final PlayerView playerView;

  /**
   * May be null, because product_fourth is looked up without a presence check.
   */
  public final UnlockC4LifetimeView fourthProduct;

  public final PulseAnimationContainer pulseContainer;

  public final TextView currentBillingText;

  public final TextView restorePurchaseText;

  /**
   * May be null for the same reason as fourthProduct.
   */
  public final TextView targetWeightText;

  @NonNull
  public static FragmentUnlockC4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockC4Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so bind always receives the
    // LinearLayout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_unlock_c4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FragmentUnlockC4Binding(LinearLayout rootView, MaterialButton continueButton,
      SelectGroup productGroup, AppCompatImageView backIcon, AppCompatImageView skipIcon,
      ConstraintLayout bottomLayout, ConstraintLayout contentLayout, ProgressBar continueProgress,
      ProgressBar restoreProgress, PlayerView playerView, UnlockC4LifetimeView fourthProduct,
      PulseAnimationContainer pulseContainer, TextView currentBillingText,
      TextView restorePurchaseText, TextView targetWeightText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.productGroup = productGroup;
    this.backIcon = backIcon;
    this.skipIcon = skipIcon;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.continueProgress = continueProgress;
    this.restoreProgress = restoreProgress;
    this.playerView = playerView;
    this.fourthProduct = fourthProduct;
    this.pulseContainer = pulseContainer;
    this.currentBillingText = currentBillingText;
    this.restorePurchaseText = restorePurchaseText;
    this.targetWeightText = targetWeightText;
  }

  @NonNull
  public static FragmentUnlockC4Binding bind(@NonNull View view) {
    // Each required lookup first stores its ID in i; if the lookup returns null, control drops out
    // of every nested if to the throw, which reports the ID left in i.
    int i = R.id.btn_continue;
    MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
    if (continueButton != null) {
      i = R.id.group_products;
      SelectGroup productGroup = (SelectGroup) ViewBindings.findChildViewById(view, i);
      if (productGroup != null) {
        i = R.id.iv_back;
        AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (backIcon != null) {
          i = R.id.iv_skip;
          AppCompatImageView skipIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
          if (skipIcon != null) {
            i = R.id.layout_bottom;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (bottomLayout != null) {
              i = R.id.layout_content;
              ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
              if (contentLayout != null) {
                // Optional view: present only in some layout variants.
                LinearLayout productsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_products);
                // layout_skip, player_view_container and the three UnlockC4View products only have
                // to exist and are not stored in the binding.
                i = R.id.layout_skip;
                if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                  i = R.id.pb_continue;
                  ProgressBar continueProgress = (ProgressBar) ViewBindings.findChildViewById(view, i);
                  if (continueProgress != null) {
                    i = R.id.pb_restore;
                    ProgressBar restoreProgress = (ProgressBar) ViewBindings.findChildViewById(view, i);
                    if (restoreProgress != null) {
                      i = R.id.player_view;
                      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, i);
                      if (playerView != null) {
                        i = R.id.player_view_container;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                          i = R.id.product_first;
                          if (((UnlockC4View) ViewBindings.findChildViewById(view, i)) != null) {
                            // Looked up by its ID directly, without touching i and without a null
                            // check, so a missing product_fourth leaves the field null; a later
                            // failure, say on product_second, is still reported under
                            // product_second.
                            UnlockC4LifetimeView fourthProduct = (UnlockC4LifetimeView) ViewBindings.findChildViewById(view, R.id.product_fourth);
                            i = R.id.product_second;
                            if (((UnlockC4View) ViewBindings.findChildViewById(view, i)) != null) {
                              i = R.id.product_third;
                              if (((UnlockC4View) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.pulsar_container;
                                PulseAnimationContainer pulseContainer = (PulseAnimationContainer) ViewBindings.findChildViewById(view, i);
                                if (pulseContainer != null) {
                                  i = R.id.screen_id;
                                  // screen_id is required, and once found it goes to
                                  // ItemScreenIdBinding.bind before the next lookup.
                                  View screenId = ViewBindings.findChildViewById(view, i);
                                  if (screenId != null) {
                                    ItemScreenIdBinding.bind(screenId);
                                    i = R.id.tv_current_billing;
                                    TextView currentBillingText = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (currentBillingText != null) {
                                      i = R.id.tv_restore_purchase;
                                      TextView restorePurchaseText = (TextView) ViewBindings.findChildViewById(view, i);
                                      if (restorePurchaseText != null) {
                                        // Optional like product_fourth: it is looked up without
                                        // changing i, so targetWeightText can be null while
                                        // tv_unlimited_access alone decides whether the bind
                                        // succeeds.
                                        TextView targetWeightText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_target_weight);
                                        i = R.id.tv_unlimited_access;
                                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                          // The root is cast to LinearLayout, so bind expects the
                                          // layout's own root; any other view type throws
                                          // ClassCastException.
                                          return new FragmentUnlockC4Binding((LinearLayout) view, continueButton, productGroup, backIcon, skipIcon, bottomLayout, contentLayout, continueProgress, restoreProgress, playerView, fourthProduct, pulseContainer, currentBillingText, restorePurchaseText, targetWeightText);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if pb_continue is found but pb_restore is absent, i is R.id.pb_restore and the
    // exception message ends with id/pb_restore.
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
