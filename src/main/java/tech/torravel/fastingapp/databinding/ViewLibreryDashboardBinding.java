/*
 * Binds the title text view of view_librery_dashboard to the parent the layout was inflated into.
 * inflate adds the layout's views under the given parent and then hands that parent to bind. bind
 * finds the title among the parent's descendants and wraps both views in one object, or throws if
 * the title is absent.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_librery_dashboard. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewLibreryDashboardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  public ViewLibreryDashboardBinding(@NonNull View rootView, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLibreryDashboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The run-time check makes a null parent fail with the message "parent" before anything is
    // inflated, because the parent is both the attach target and the search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_librery_dashboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLibreryDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the throw with id
    // still holding the lookup that failed, here tv_title.
    missingId: {
      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewLibreryDashboardBinding(rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
