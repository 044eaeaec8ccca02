/*
 * Binds the weight history fragment layout, whose root is a CollapsingToolbarLayout holding a
 * list, a swipe-refresh container and two EmptyStateView instances. Inflation creates the root
 * detached and attaches it only on request. bind then resolves the children by id and builds the
 * holder. The root is stored twice, as rootView and as toolbar, so both fields refer to the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.widgets.CollapsingToolbarLayout;
import tech.torravel.fastingapp.ui.widgets.EmptyStateView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WeightHistoryFragmentBinding implements ViewBinding {
  public final CollapsingToolbarLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, because bind casts the root itself instead of looking up a child.
   */
  public final CollapsingToolbarLayout toolbar;

  public final SwipeRefreshLayout swipeRefresh;

  public final EmptyStateView viewEmptyState;

  public final EmptyStateView viewNoInternet;

  public WeightHistoryFragmentBinding(CollapsingToolbarLayout rootView,
      RecyclerView recyclerView, CollapsingToolbarLayout toolbar,
      SwipeRefreshLayout swipeRefresh, EmptyStateView viewEmptyState,
      EmptyStateView viewNoInternet) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
    this.viewEmptyState = viewEmptyState;
    this.viewNoInternet = viewNoInternet;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the explicit addView is the only attachment and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weight_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done for the toolbar because it is the root; if the root is not a
      // CollapsingToolbarLayout, this cast throws ClassCastException before swipe_refresh is
      // searched.
      CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) rootView;

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Two EmptyStateView children are required under distinct ids, view_empty_state and
      // view_no_internet, and a missing one is reported by its own id.
      id = R.id.view_empty_state;
      EmptyStateView viewEmptyState = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyState == null) {
        break missingId;
      }

      id = R.id.view_no_internet;
      EmptyStateView viewNoInternet = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }

      return new WeightHistoryFragmentBinding((CollapsingToolbarLayout) rootView, recyclerView,
          toolbar, swipeRefresh, viewEmptyState, viewNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
