/*
 * Binds the guide-discount fragment layout, keeping the continue button, skip icon, progress bar,
 * discount text and price view as fields. Inflation follows the same
 * detached-then-optional-addView path as the other fragment holders. bind then validates ten ids
 * through ViewFinder.findChildView in a fixed order before building the holder. Ids come from
 * R.ResourceIds, and the class implements ViewHolder, whose getRoot it overrides, rather than the
 * androidx ViewBinding type.
 */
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
import fasteasy.dailyburn.fastingtracker.R.ResourceIds;

import tech.torravel.fastingapp.ui.widgets.guides.GuidesDiscountView;
import tech.torravel.fastingapp.ui.widgets.guides.GuidesView;

import app.base.ViewHolder;

import util.ViewFinder;

public final class GuideDiscountFragmentBinding implements ViewHolder {
  public final ConstraintLayout root;

  public final MaterialButton btnContinue;

  public final AppCompatImageView ivSkip;

  public final ProgressBar progressBar;

  public final AppCompatTextView tvDiscountDescription;

  public final GuidesDiscountView viewPrices;

  public GuideDiscountFragmentBinding(ConstraintLayout root,
      MaterialButton btnContinue, AppCompatImageView ivSkip,
      ProgressBar progressBar, AppCompatTextView tvDiscountDescription,
      GuidesDiscountView viewPrices) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.ivSkip = ivSkip;
    this.progressBar = progressBar;
    this.tvDiscountDescription = tvDiscountDescription;
    this.viewPrices = viewPrices;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static GuideDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so adding to parent happens only through the explicit addView,
    // and at most once.
    View root = inflater.inflate(R.layout.fragment_guide_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideDiscountFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it still holds the id that failed, which
    // the error path turns into a name.
    int id;
    missingId: {
      id = ResourceIds.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewFinder.findChildView(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ResourceIds.iv_skip;
      AppCompatImageView ivSkip = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // scroll_container, tv_tips_description, tv_title, view_discount_bg and view_guides are
      // required here even though the constructor keeps none of them; a layout lacking any one of
      // them makes bind throw.
      id = ResourceIds.scroll_container;
      ScrollView scrollContainer = (ScrollView) ViewFinder.findChildView(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_discount_description;
      AppCompatTextView tvDiscountDescription =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvDiscountDescription == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips_description;
      AppCompatTextView tvTipsDescription = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTipsDescription == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.view_discount_bg;
      // No cast is applied, so a view of any type with this id satisfies the check.
      View viewDiscountBg = ViewFinder.findChildView(rootView, id);
      if (viewDiscountBg == null) {
        break missingId;
      }

      id = ResourceIds.view_guides;
      GuidesView viewGuides = (GuidesView) ViewFinder.findChildView(rootView, id);
      if (viewGuides == null) {
        break missingId;
      }

      id = ResourceIds.view_prices;
      GuidesDiscountView viewPrices = (GuidesDiscountView) ViewFinder.findChildView(rootView, id);
      if (viewPrices == null) {
        break missingId;
      }

      // All ten lookups above must succeed to get here, and the root cast further requires a
      // ConstraintLayout at the top of the layout.
      return new GuideDiscountFragmentBinding((ConstraintLayout) rootView, btnContinue, ivSkip,
          progressBar, tvDiscountDescription, viewPrices);
    }
    // For instance, if view_guides is absent the break leaves id at view_guides, and the message
    // ends with its resource name in the package:id/view_guides form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
