/*
 * Wraps the view tree inflated from fragment_guide_full and exposes the checked child views as
 * final fields. Both inflate overloads end in bind, and callers who already hold a tree can call
 * bind directly. bind looks up each required id in a fixed order. It then either builds the
 * binding or throws a NullPointerException naming the first id it could not find, so a binding
 * returned by bind holds a found view in every field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fastingapp.ui.widgets.guides.GuidesView;

/**
 * Binding for fragment_guide_full. getRoot() hands out the ConstraintLayout root, and the fields keep
 * only the views callers use.
 */
public final class GuideFullBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to this type, so a root of
   * another class throws ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvDiscountPercent;

  @NonNull
  public final AppCompatTextView tvHighPrice;

  @NonNull
  public final AppCompatTextView tvLowPrice;

  /**
   * Stores each argument in its field without checking it; bind is the path that makes sure each
   * view was actually found.
   */
  public GuideFullBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnContinue,
      @NonNull Group groupPrice, @NonNull AppCompatImageView ivSkip,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvDiscountPercent,
      @NonNull AppCompatTextView tvHighPrice, @NonNull AppCompatTextView tvLowPrice) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.groupPrice = groupPrice;
    this.ivSkip = ivSkip;
    this.progressBar = progressBar;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvHighPrice = tvHighPrice;
    this.tvLowPrice = tvLowPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static GuideFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root get no container to apply to until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFullBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, never by the inflater, so with attachToParent true the parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_guide_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFullBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in this order, so when several views are missing the error names the earliest
    // one, for example btn_continue ahead of iv_skip.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.group_price;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      // guides_view, tv_discount_message, tv_tips_description and tv_title must be present
      // although no field keeps them; removing any of them from the layout makes bind throw.
      id = R.id.guides_view;
      GuidesView guidesView = ViewBindings.findChildViewById(rootView, id);
      if (guidesView == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_discount_message;
      AppCompatTextView tvDiscountMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMessage == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      AppCompatTextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_high_price;
      AppCompatTextView tvHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPrice == null) {
        break missingId;
      }

      id = R.id.tv_low_price;
      AppCompatTextView tvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips_description;
      AppCompatTextView tvTipsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GuideFullBinding((ConstraintLayout) rootView, btnContinue, groupPrice, ivSkip,
          progressBar, tvDiscountPercent, tvHighPrice, tvLowPrice);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
