/*
 * Binds the fragment_internal_unlock_c1 layout, giving typed access to its continue and restore
 * controls, back and skip icons, two progress bars, product view, pulse animation container and
 * bottom layout. Both inflate overloads end in bind, which looks up children by id one after
 * another inside a labeled block. The binding is constructed only after the last lookup succeeds.
 * A missing id aborts binding with a NullPointerException that names it, and the root view must be
 * a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.payment.internal_v1_c.InternalUnlockC1View;
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInternalUnlockC1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final InternalUnlockC1View productView;

  @NonNull
  public final ProgressBar progressBarContinue;

  @NonNull
  public final ProgressBar progressBarRestore;

  @NonNull
  public final PulseAnimationContainer pulsarContainer;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvRestorePurchase;

  public FragmentInternalUnlockC1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSkip, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout rootLayout, @NonNull InternalUnlockC1View productView,
      @NonNull ProgressBar progressBarContinue, @NonNull ProgressBar progressBarRestore,
      @NonNull PulseAnimationContainer pulsarContainer, @NonNull TextView tvCancelAnytime,
      @NonNull TextView tvRestorePurchase) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.ivSkip = ivSkip;
    this.layoutBottom = layoutBottom;
    this.rootLayout = rootLayout;
    this.productView = productView;
    this.progressBarContinue = progressBarContinue;
    this.progressBarRestore = progressBarRestore;
    this.pulsarContainer = pulsarContainer;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvRestorePurchase = tvRestorePurchase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalUnlockC1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalUnlockC1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not the parent. With
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_internal_unlock_c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalUnlockC1Binding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // ViewBindings.findChildViewById searches below the given root and does not match the root
    // itself. Each step records its id before searching, so a break always carries the id of the
    // view that was not found.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Taken from the root by cast, so id is not updated. A root of another class throws
      // ClassCastException here, before product is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The view under this id is cast to InternalUnlockC1View; a view of another class throws
      // ClassCastException rather than the missing-view error.
      id = R.id.product;
      InternalUnlockC1View productView = (InternalUnlockC1View) ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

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
      PulseAnimationContainer pulsarContainer =
          (PulseAnimationContainer) ViewBindings.findChildViewById(rootView, id);
      if (pulsarContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anytime;
      TextView tvCancelAnytime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tv_get_your_fasting_plan;
      TextView tvGetYourFastingPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetYourFastingPlan == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchase;
      TextView tvRestorePurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tv_start_today;
      TextView tvStartToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartToday == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; rootView and rootLayout both
      // receive the same ConstraintLayout.
      return new FragmentInternalUnlockC1Binding((ConstraintLayout) rootView, btnContinue, ivBack,
          ivSkip, layoutBottom, rootLayout, productView, progressBarContinue, progressBarRestore,
          pulsarContainer, tvCancelAnytime, tvRestorePurchase);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
