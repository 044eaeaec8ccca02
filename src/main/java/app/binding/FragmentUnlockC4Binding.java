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

/**
 * Binds fragment_unlock_c4. productFourth and tvTargetWeight may be null, while every other
 * field is non-null once bind returns.
 */
public final class FragmentUnlockC4Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton btnContinue;

  public final SelectGroup groupProducts;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivSkip;

  public final ConstraintLayout layoutBottom;

  public final ConstraintLayout layoutContent;

  public final ProgressBar pbContinue;

  public final ProgressBar pbRestore;

  public final PlayerView playerView;

  public final UnlockC4LifetimeView productFourth;

  public final PulseAnimationContainer pulsarContainer;

  public final TextView tvCurrentBilling;

  public final TextView tvRestorePurchase;

  public final TextView tvTargetWeight;

  @NonNull
  public static FragmentUnlockC4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockC4Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned root is the LinearLayout bind expects.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unlock_c4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FragmentUnlockC4Binding(LinearLayout rootView, MaterialButton btnContinue,
      SelectGroup groupProducts, AppCompatImageView ivBack, AppCompatImageView ivSkip,
      ConstraintLayout layoutBottom, ConstraintLayout layoutContent, ProgressBar pbContinue,
      ProgressBar pbRestore, PlayerView playerView, UnlockC4LifetimeView productFourth,
      PulseAnimationContainer pulsarContainer, TextView tvCurrentBilling,
      TextView tvRestorePurchase, TextView tvTargetWeight) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.groupProducts = groupProducts;
    this.ivBack = ivBack;
    this.ivSkip = ivSkip;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.pbContinue = pbContinue;
    this.pbRestore = pbRestore;
    this.playerView = playerView;
    this.productFourth = productFourth;
    this.pulsarContainer = pulsarContainer;
    this.tvCurrentBilling = tvCurrentBilling;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvTargetWeight = tvTargetWeight;
  }

  @NonNull
  public static FragmentUnlockC4Binding bind(@NonNull View view) {
    // Required lookups set i first, so the exception names the first one missing. Optional lookups
    // pass their ID directly and never touch i, so a missing optional view can never trigger the
    // exception.
    int i = R.id.btn_continue;
    MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(view, i);
    if (btnContinue != null) {
      i = R.id.group_products;
      SelectGroup groupProducts = (SelectGroup) ViewBindings.findChildViewById(view, i);
      if (groupProducts != null) {
        i = R.id.iv_back;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (ivBack != null) {
          i = R.id.iv_skip;
          AppCompatImageView ivSkip = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
          if (ivSkip != null) {
            i = R.id.layout_bottom;
            ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (layoutBottom != null) {
              i = R.id.layout_content;
              ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
              if (layoutContent != null) {
                // Optional view: present only in some layout variants.
                LinearLayout productsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_products);
                // layout_skip, player_view_container, product_first, product_second, product_third
                // and tv_unlimited_access must exist but are not kept as fields.
                i = R.id.layout_skip;
                if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                  i = R.id.pb_continue;
                  ProgressBar pbContinue = (ProgressBar) ViewBindings.findChildViewById(view, i);
                  if (pbContinue != null) {
                    i = R.id.pb_restore;
                    ProgressBar pbRestore = (ProgressBar) ViewBindings.findChildViewById(view, i);
                    if (pbRestore != null) {
                      i = R.id.player_view;
                      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, i);
                      if (playerView != null) {
                        i = R.id.player_view_container;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                          i = R.id.product_first;
                          if (((UnlockC4View) ViewBindings.findChildViewById(view, i)) != null) {
                            // product_fourth is optional, and when it is absent productFourth
                            // stays null. This lookup sits between required checks but does not
                            // change which ID a failure reports.
                            UnlockC4LifetimeView productFourth = (UnlockC4LifetimeView) ViewBindings.findChildViewById(view, R.id.product_fourth);
                            i = R.id.product_second;
                            if (((UnlockC4View) ViewBindings.findChildViewById(view, i)) != null) {
                              i = R.id.product_third;
                              if (((UnlockC4View) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.pulsar_container;
                                PulseAnimationContainer pulsarContainer = (PulseAnimationContainer) ViewBindings.findChildViewById(view, i);
                                if (pulsarContainer != null) {
                                  i = R.id.screen_id;
                                  // Held only as a plain View and passed to ScreenIdBinding.bind.
                                  // The binding that call returns is not stored.
                                  View screenId = ViewBindings.findChildViewById(view, i);
                                  if (screenId != null) {
                                    ScreenIdBinding.bind(screenId);
                                    i = R.id.tv_current_billing;
                                    TextView tvCurrentBilling = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvCurrentBilling != null) {
                                      i = R.id.tv_restore_purchase;
                                      TextView tvRestorePurchase = (TextView) ViewBindings.findChildViewById(view, i);
                                      if (tvRestorePurchase != null) {
                                        // tv_target_weight is optional, so tvTargetWeight can be
                                        // null and callers must check it before use.
                                        TextView tvTargetWeight = (TextView) ViewBindings.findChildViewById(view, R.id.tv_target_weight);
                                        i = R.id.tv_unlimited_access;
                                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                          // The root must be a LinearLayout, or this cast throws
                                          // ClassCastException.
                                          return new FragmentUnlockC4Binding((LinearLayout) view, btnContinue, groupProducts, ivBack, ivSkip, layoutBottom, layoutContent, pbContinue, pbRestore, playerView, productFourth, pulsarContainer, tvCurrentBilling, tvRestorePurchase, tvTargetWeight);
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
    // i is the last required ID assigned. Optional IDs never appear in this message.
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
