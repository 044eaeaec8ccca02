/*
 * Binds view_hydration_dashboard when its views are inflated into a caller's ViewGroup, which then
 * becomes the binding's root. bind's only lookup is btn_track, a MaterialButton found beneath that
 * parent, and a missing btn_track throws with its resource name.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_hydration_dashboard. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewHydrationDashboardBinding implements ViewBinding {
  /**
   * The parent supplied to inflate or bind, typed as a plain View since this layout does not
   * declare it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnTrack;

  public ViewHydrationDashboardBinding(@NonNull View rootView, @NonNull MaterialButton btnTrack) {
    this.rootView = rootView;
    this.btnTrack = btnTrack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHydrationDashboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since @NonNull is not checked at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout's views to it, and bind then searches that same
    // parent for btn_track.
    inflater.inflate(R.layout.view_hydration_dashboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHydrationDashboardBinding bind(@NonNull View rootView) {
    int id;
    // A single required view means a single exit: if btn_track is missing, id stays R.id.btn_track
    // and control jumps to the throw.
    missingId: {
      id = R.id.btn_track;
      MaterialButton btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      return new ViewHydrationDashboardBinding(rootView, btnTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
