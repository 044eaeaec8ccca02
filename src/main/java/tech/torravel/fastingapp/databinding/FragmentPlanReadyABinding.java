/*
 * Exposes the views of fragment_plan_ready_a under a ConstraintLayout root: a nested
 * ConstraintLayout (layout_chart), a LottieAnimationView (lottie_chart) and three
 * MaterialTextViews (tv_chart_after, tv_chart_now and tv_title). Callers get a binding through
 * inflate or bind. bind resolves the five ids in order and builds the binding only when every one
 * is found; otherwise it throws with the first missing id's resource name.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.fragment_plan_ready_a.
 */
public final class FragmentPlanReadyABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by layout_chart under the root; it is a separate view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutChart;

  @NonNull
  public final LottieAnimationView lottieChart;

  @NonNull
  public final MaterialTextView tvChartAfter;

  @NonNull
  public final MaterialTextView tvChartNow;

  @NonNull
  public final MaterialTextView tvTitle;

  public FragmentPlanReadyABinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutChart, @NonNull LottieAnimationView lottieChart, @NonNull MaterialTextView tvChartAfter, @NonNull MaterialTextView tvChartNow, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.layoutChart = layoutChart;
    this.lottieChart = lottieChart;
    this.tvChartAfter = tvChartAfter;
    this.tvChartNow = tvChartNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanReadyABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanReadyABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, so bind can cast it, and parent
    // only contributes LayoutParams. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_plan_ready_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanReadyABinding bind(@NonNull View rootView) {
    int id;
    // Lookups go layout_chart, lottie_chart, tv_chart_after, tv_chart_now, tv_title, and a miss
    // jumps to the throw with id left at that view. For example, if lottie_chart and tv_title are
    // both missing, the message names lottie_chart.
    missingId: {
      id = R.id.layout_chart;
      ConstraintLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.lottie_chart;
      LottieAnimationView lottieChart = ViewBindings.findChildViewById(rootView, id);
      if (lottieChart == null) {
        break missingId;
      }

      id = R.id.tv_chart_after;
      MaterialTextView tvChartAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvChartAfter == null) {
        break missingId;
      }

      id = R.id.tv_chart_now;
      MaterialTextView tvChartNow = ViewBindings.findChildViewById(rootView, id);
      if (tvChartNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five views were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPlanReadyABinding((ConstraintLayout) rootView, layoutChart, lottieChart, tvChartAfter, tvChartNow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
