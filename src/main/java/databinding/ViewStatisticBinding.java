/*
 * Collects the statistic layout's flipper, chart, header switcher and two text views once the
 * layout sits inside a parent. inflate attaches the views to the parent and passes it to bind.
 * bind searches below the parent for each id in turn and either builds the binding from all five
 * views or throws, naming the first one missing; getRoot returns that same parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import tech.torravel.fastingapp.ui.statistic.views.bar_chart.ChartView;
import tech.torravel.fastingapp.ui.statistic.views.bottom_bar.StatisticBottomViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_statistic. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewStatisticBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewFlipper averageSwitcher;

  @NonNull
  public final ChartView chartView;

  @NonNull
  public final StatisticBottomViewSwitcher headerView;

  @NonNull
  public final MaterialTextView tvDateRange;

  @NonNull
  public final MaterialTextView tvEmptyState;

  /**
   * All fields are final, so a binding keeps pointing at these views; once the parent's children
   * are replaced, a new bind call is needed to reach the new ones.
   */
  public ViewStatisticBinding(@NonNull View rootView, @NonNull ViewFlipper averageSwitcher, @NonNull ChartView chartView, @NonNull StatisticBottomViewSwitcher headerView, @NonNull MaterialTextView tvDateRange, @NonNull MaterialTextView tvEmptyState) {
    this.rootView = rootView;
    this.averageSwitcher = averageSwitcher;
    this.chartView = chartView;
    this.headerView = headerView;
    this.tvDateRange = tvDateRange;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Each call adds another set of the layout's views to parent; bind only looks views up, so it
    // can also be called alone on a parent that already holds them.
    inflater.inflate(R.layout.view_statistic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStatisticBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order; when, say, chart_view is absent, the break skips the return
    // with id equal to R.id.chart_view, and the throw reports that name.
    missingId: {
      id = R.id.average_switcher;
      ViewFlipper averageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (averageSwitcher == null) {
        break missingId;
      }

      id = R.id.chart_view;
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.header_view;
      StatisticBottomViewSwitcher headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      MaterialTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      MaterialTextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      return new ViewStatisticBinding(rootView, averageSwitcher, chartView, headerView, tvDateRange, tvEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
