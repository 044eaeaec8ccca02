/*
 * Holds the five views of the insights dashboard layout once they sit inside a parent. inflate
 * attaches the layout to that parent and hands the parent to bind, which finds each view below it
 * by id and fails on the first one it cannot find. Callers reach the views through the final
 * fields, and getRoot gives back the parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_my_insights_dashboard. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewMyInsightsDashboardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Stores the views as given; only bind checks that none is missing, so a direct caller must pass
   * views it has already looked up.
   */
  public ViewMyInsightsDashboardBinding(@NonNull View rootView, @NonNull AppCompatImageView emptyIcon, @NonNull MaterialTextView emptyText, @NonNull LinearLayout layoutWarning, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.layoutWarning = layoutWarning;
    this.recyclerView = recyclerView;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyInsightsDashboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull marks are not checked at run time, so a null parent throws here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflated views are added to parent, which is why bind searches
    // parent afterwards.
    inflater.inflate(R.layout.view_my_insights_dashboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMyInsightsDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each failed lookup into a jump to the throw below, with id still
    // holding the id just tried: if empty_icon is found but empty_text is not, the message names
    // empty_text.
    missingId: {
      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      return new ViewMyInsightsDashboardBinding(rootView, emptyIcon, emptyText, layoutWarning, recyclerView, shimmerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
