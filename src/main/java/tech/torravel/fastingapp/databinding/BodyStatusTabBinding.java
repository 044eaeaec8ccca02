/*
 * Binds the body status tab layout, a HorizontalScrollView root around a LinearLayout of tabs.
 * Inflation always ends in bind, which returns a binding with both views set or throws.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.body_status_tab.
 */
public final class BodyStatusTabBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout layoutTabs;

  public BodyStatusTabBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout layoutTabs) {
    this.rootView = rootView;
    this.layoutTabs = layoutTabs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyStatusTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyStatusTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created detached and added to parent only when attachToParent is true. True with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.body_status_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyStatusTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_tabs;
      // findChildViewById searches below the root, never the root itself, so layout_tabs must be a
      // descendant of the scroll view. A root that is not a ViewGroup also yields null and leads
      // to the throw below.
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      return new BodyStatusTabBinding((HorizontalScrollView) rootView, layoutTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
