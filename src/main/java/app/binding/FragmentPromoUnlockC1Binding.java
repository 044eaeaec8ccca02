/*
 * Binds fragment_promo_unlock_c1, a screen with a continue button, a confetti view, a pulse
 * animation container, price texts, a restore purchase text and two progress bars. Both inflate
 * overloads lead to bind, which checks sixteen child IDs in order and stops at the first one that
 * is missing. Eleven of the found children, plus the root cast twice, go to the constructor.
 * iv_gift, iv_stars, layout_bottom, tv_for_yearly_premium_access and tv_title are only required to
 * exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

import nl.dionsegijn.konfetti.KonfettiView;

import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;

public final class FragmentPromoUnlockC1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSkip;

  /**
   * This holds the same object as root, because bind casts rootView once for each field, so either
   * field can be used.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBarContinue;

  @NonNull
  public final ProgressBar progressBarRestore;

  @NonNull
  public final PulseAnimationContainer pulsarContainer;

  @NonNull
  public final AppCompatTextView tvBilledAnnually;

  @NonNull
  public final AppCompatTextView tvFullPrice;

  @NonNull
  public final AppCompatTextView tvPricePerWeek;

  /**
   * Declared as a plain TextView, so any TextView subclass under tv_restore_purchase passes the
   * cast.
   */
  @NonNull
  public final TextView tvRestorePurchase;

  public FragmentPromoUnlockC1Binding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnContinue, @NonNull KonfettiView confetti,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSkip,
      @NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBarContinue,
      @NonNull ProgressBar progressBarRestore, @NonNull PulseAnimationContainer pulsarContainer,
      @NonNull AppCompatTextView tvBilledAnnually, @NonNull AppCompatTextView tvFullPrice,
      @NonNull AppCompatTextView tvPricePerWeek, @NonNull TextView tvRestorePurchase) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.confetti = confetti;
    this.ivBack = ivBack;
    this.ivSkip = ivSkip;
    this.rootLayout = rootLayout;
    this.progressBarContinue = progressBarContinue;
    this.progressBarRestore = progressBarRestore;
    this.pulsarContainer = pulsarContainer;
    this.tvBilledAnnually = tvBilledAnnually;
    this.tvFullPrice = tvFullPrice;
    this.tvPricePerWeek = tvPricePerWeek;
    this.tvRestorePurchase = tvRestorePurchase;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPromoUnlockC1Binding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoUnlockC1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches, and the parent only supplies layout params; a true attachToParent
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_promo_unlock_c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoUnlockC1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.confetti;
      KonfettiView confetti = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_gift and iv_stars below are checked for presence only, and no field keeps them.
      id = R.id.iv_gift;
      AppCompatImageView ivGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.iv_stars;
      AppCompatImageView ivStars = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStars == null) {
        break missingId;
      }

      // layout_bottom must exist as a ConstraintLayout inside the root, though only its presence
      // and type are used.
      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup, so no ID is checked and this step
      // never breaks out; a root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar_continue;
      ProgressBar progressBarContinue = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_restore;
      ProgressBar progressBarRestore = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarRestore == null) {
        break missingId;
      }

      id = R.id.pulsar_container;
      PulseAnimationContainer pulsarContainer = (PulseAnimationContainer) ViewBindings.findChildViewById(rootView, id);
      if (pulsarContainer == null) {
        break missingId;
      }

      id = R.id.tv_billed_annually;
      AppCompatTextView tvBilledAnnually = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBilledAnnually == null) {
        break missingId;
      }

      // tv_for_yearly_premium_access, like tv_title further down, is required but then dropped.
      id = R.id.tv_for_yearly_premium_access;
      AppCompatTextView tvForYearlyPremiumAccess = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForYearlyPremiumAccess == null) {
        break missingId;
      }

      id = R.id.tv_full_price;
      AppCompatTextView tvFullPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_per_week;
      AppCompatTextView tvPricePerWeek = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerWeek == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchase;
      TextView tvRestorePurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so root and rootLayout both refer to
      // rootView.
      return new FragmentPromoUnlockC1Binding((ConstraintLayout) rootView, btnContinue, confetti,
          ivBack, ivSkip, rootLayout, progressBarContinue, progressBarRestore, pulsarContainer,
          tvBilledAnnually, tvFullPrice, tvPricePerWeek, tvRestorePurchase);
    }
    // For example, if confetti is absent, binding stops right after btn_continue and the message
    // names the confetti ID, and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
