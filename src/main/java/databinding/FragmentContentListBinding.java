/*
 * Wraps the content list screen layout: a FrameLayout holding a Compose error container, a
 * RecyclerView and a shimmer placeholder, exposed as final fields. Either inflate overload builds
 * the tree and passes its root to bind. bind resolves the three children in a fixed order and
 * stops at the first one missing, so a layout lacking several of them reports only the earliest.
 * Nothing here chooses which child is visible; that is left to whoever holds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.fragment_content_list.
 */
public final class FragmentContentListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView errorContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Stores the views as given without checking them, unlike bind.
   */
  public FragmentContentListBinding(@NonNull FrameLayout rootView, @NonNull ComposeView errorContainer, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.recyclerView = recyclerView;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root keeps only the layout
    // params from its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so the root is added by addView
    // afterwards; asking to attach with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentListBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup breaks out of this block, id is left as the id that failed, e.g. recycler_view
    // when error_container is found but the list is not.
    missingId: {
      id = R.id.error_container;
      ComposeView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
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

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new FragmentContentListBinding((FrameLayout) rootView, errorContainer, recyclerView, shimmerContainer);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
