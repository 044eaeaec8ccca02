/*
 * Binds the upgrade-plan screen: a ConstraintLayout root with a continue button and its progress
 * bar, a pulse animation container, skip and no-thanks controls, price and discount texts, and an
 * UpgradePlanView. inflate creates the layout detached, optionally attaches it, and hands the new
 * root to bind. bind checks ten child ids in order and keeps nine of them, throwing with the name
 * of the first id it cannot find. tv_update_plan is required but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanView;
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;

public final class UpgradePlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final ProgressBar progressBarContinue;

  @NonNull
  public final PulseAnimationContainer pulsarContainer;

  @NonNull
  public final AppCompatTextView tvDiscount;

  /**
   * Typed as a plain TextView, so bind accepts any TextView subclass under tv_no_thanks.
   */
  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final AppCompatTextView tvPricePerPeriod;

  @NonNull
  public final AppCompatTextView tvPricePerYear;

  @NonNull
  public final UpgradePlanView viewUpdatePlan;

  public UpgradePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull AppCompatImageView ivSkip,
      @NonNull ProgressBar progressBarContinue,
      @NonNull PulseAnimationContainer pulsarContainer, @NonNull AppCompatTextView tvDiscount,
      @NonNull TextView tvNoThanks, @NonNull AppCompatTextView tvPricePerPeriod,
      @NonNull AppCompatTextView tvPricePerYear, @NonNull UpgradePlanView viewUpdatePlan) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivSkip = ivSkip;
    this.progressBarContinue = progressBarContinue;
    this.pulsarContainer = pulsarContainer;
    this.tvDiscount = tvDiscount;
    this.tvNoThanks = tvNoThanks;
    this.tvPricePerPeriod = tvPricePerPeriod;
    this.tvPricePerYear = tvPricePerYear;
    this.viewUpdatePlan = viewUpdatePlan;
  }

  /**
   * Returns ConstraintLayout rather than View, a covariant override that lets callers use the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // In this parentless form nothing is attached, and no container supplies the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradePlanBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attaching happens by hand, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_upgrade_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      // The cast happens mid-sequence. A root that is not a ConstraintLayout throws
      // ClassCastException once btn_continue and iv_skip are found, before the remaining ids are
      // checked, so in that case a later missing view is never reported.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.progress_bar_continue;
      ProgressBar progressBarContinue = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBarContinue == null) {
        break missingId;
      }

      id = R.id.pulsar_container;
      PulseAnimationContainer pulsarContainer = (PulseAnimationContainer) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pulsarContainer == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      TextView tvNoThanks = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tv_price_per_period;
      AppCompatTextView tvPricePerPeriod = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerPeriod == null) {
        break missingId;
      }

      id = R.id.tv_price_per_year;
      AppCompatTextView tvPricePerYear = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerYear == null) {
        break missingId;
      }

      // tv_update_plan is checked but not stored; its absence still aborts binding.
      id = R.id.tv_update_plan;
      AppCompatTextView tvUpdatePlan = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePlan == null) {
        break missingId;
      }

      id = R.id.view_update_plan;
      UpgradePlanView viewUpdatePlan = (UpgradePlanView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePlan == null) {
        break missingId;
      }

      // Uses the root cast earlier; the remaining arguments follow the constructor's parameter
      // order.
      return new UpgradePlanBinding(rootView_, btnContinue, ivSkip, progressBarContinue,
          pulsarContainer, tvDiscount, tvNoThanks, tvPricePerPeriod, tvPricePerYear,
          viewUpdatePlan);
    }
    // Only a failed lookup reaches here; a ClassCastException from a cast above skips this path
    // entirely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
