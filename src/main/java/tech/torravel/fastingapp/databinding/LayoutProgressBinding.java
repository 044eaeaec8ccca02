/*
 * Binds layout_progress, a FrameLayout root containing one ProgressBar (progress_bar). Both
 * inflate overloads end in bind, which returns the binding or throws naming progress_bar when it
 * is absent.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.layout_progress.
 */
public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root itself rather than parent, so the cast in
    // bind holds. Attaching is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    int id;
    // With progress_bar the only required view, a miss leaves id at R.id.progress_bar and skips to
    // the throw.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to FrameLayout, so the layout's root must
      // be a FrameLayout.
      return new LayoutProgressBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
