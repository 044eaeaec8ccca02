/*
 * Binds the plan image, days row, plan container and plan text of view_weekly_progress after
 * inflate has attached the layout to the given parent. bind checks the four ids under that parent
 * in a fixed order and returns a binding only when every one is found. The first absent id ends
 * the search, and its resource name goes into a NullPointerException.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_weekly_progress. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewWeeklyProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivPlan;

  /**
   * Typed as LinearLayout, while layoutPlan is a ConstraintLayout. The assignments in bind cast
   * each match to these types, so a view of another class throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final ConstraintLayout layoutPlan;

  @NonNull
  public final MaterialTextView tvPlan;

  public ViewWeeklyProgressBinding(@NonNull View rootView, @NonNull AppCompatImageView ivPlan, @NonNull LinearLayout layoutDays, @NonNull ConstraintLayout layoutPlan, @NonNull MaterialTextView tvPlan) {
    this.rootView = rootView;
    this.ivPlan = ivPlan;
    this.layoutDays = layoutDays;
    this.layoutPlan = layoutPlan;
    this.tvPlan = tvPlan;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeeklyProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_weekly_progress, parent);
    // The parent, not the inflate result, becomes the root, so getRoot returns a view that may
    // hold more than this layout's views.
    return bind(parent);
  }

  @NonNull
  public static ViewWeeklyProgressBinding bind(@NonNull View rootView) {
    int id;
    // The order decides the error message: with iv_plan and layout_days present but layout_plan
    // absent, the message names layout_plan and tv_plan is never looked up.
    missingId: {
      id = R.id.iv_plan;
      AppCompatImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.layout_days;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      ConstraintLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      MaterialTextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      return new ViewWeeklyProgressBinding(rootView, ivPlan, layoutDays, layoutPlan, tvPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
