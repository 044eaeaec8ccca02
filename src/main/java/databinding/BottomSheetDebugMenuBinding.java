/*
 * Wraps the debug bottom sheet layout so its views can be reached as typed fields: both inflate
 * overloads build the view tree and hand its root to bind, which looks up each required child by
 * id and throws if one is absent. The fields are set once in the constructor and never reassigned,
 * and getRoot returns the layout's top ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.bottom_sheet_debug_menu.
 */
public final class BottomSheetDebugMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutProgressBar;

  @NonNull
  public final LinearLayout layoutSectionsContainer;

  /**
   * Takes views that have already been found; bind is the path that checks they exist, so calling
   * this directly skips that check.
   */
  public BottomSheetDebugMenuBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutProgressBar,
      @NonNull LinearLayout layoutSectionsContainer) {
    this.rootView = rootView;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutSectionsContainer = layoutSectionsContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDebugMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching, when
    // asked, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDebugMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out leaves the first missing view's id for
    // the message below; the lookups run in field order.
    missingId: {
      id = R.id.layout_progress_bar;
      FrameLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_sections_container;
      LinearLayout layoutSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new BottomSheetDebugMenuBinding((ConstraintLayout) rootView, layoutProgressBar, layoutSectionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
