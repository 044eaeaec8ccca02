package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.widgets.guides.GuidesDiscountView;
import tech.torravel.fastingapp.ui.widgets.guides.GuidesView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_guide_discount. bind fails unless every id it looks up is present, whether
 * or not a field keeps that view.
 */
public final class GuideDiscountFragmentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton btnContinue;

  public final AppCompatImageView ivSkip;

  public final ProgressBar progressBar;

  public final AppCompatTextView tvDiscountDescription;

  public final GuidesDiscountView viewPrices;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDiscountMessage;

  public GuideDiscountFragmentBinding(ConstraintLayout root,
      MaterialButton btnContinue, AppCompatImageView ivSkip,
      ProgressBar progressBar, AppCompatTextView tvDiscountDescription,
      GuidesDiscountView viewPrices, @NonNull androidx.appcompat.widget.AppCompatTextView tvDiscountMessage) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.ivSkip = ivSkip;
    this.progressBar = progressBar;
    this.tvDiscountDescription = tvDiscountDescription;
    this.viewPrices = viewPrices;
    this.tvDiscountMessage = tvDiscountMessage;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static GuideDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params during inflation only. Attaching is done by addView when
   * attachToParent is true, which throws if parent is null.
   */
  @NonNull
  public static GuideDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideDiscountFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently looked up, so the error names the first absent view in lookup order.
    // If progress_bar and view_prices are both missing, progress_bar is reported.
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_discount_description;
      AppCompatTextView tvDiscountDescription =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDescription == null) {
        break missingId;
      }

      id = R.id.tv_tips_description;
      AppCompatTextView tvTipsDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_discount_bg;
      // Taken as a plain View, so any view type with this id is accepted.
      View viewDiscountBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscountBg == null) {
        break missingId;
      }

      id = R.id.view_guides;
      GuidesView viewGuides = (GuidesView) ViewBindings.findChildViewById(rootView, id);
      if (viewGuides == null) {
        break missingId;
      }

      id = R.id.view_prices;
      GuidesDiscountView viewPrices = (GuidesDiscountView) ViewBindings.findChildViewById(rootView, id);
      if (viewPrices == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.

      id = R.id.tv_discount_message;
      androidx.appcompat.widget.AppCompatTextView tvDiscountMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMessage == null) {
        break missingId;
      }

      return new GuideDiscountFragmentBinding((ConstraintLayout) rootView, btnContinue, ivSkip,
          progressBar, tvDiscountDescription, viewPrices, tvDiscountMessage);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
