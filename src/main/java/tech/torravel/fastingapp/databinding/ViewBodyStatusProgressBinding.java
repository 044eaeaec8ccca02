/*
 * Binds view_body_status_progress, a FrameLayout root with a ProgressBar (pb_status_bar) and a
 * MaterialTextView (tv_time). The inflate overloads produce the root and pass it to bind. bind
 * resolves the two ids in order, building the binding only when both are found.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_body_status_progress.
 */
public final class ViewBodyStatusProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbStatusBar;

  @NonNull
  public final MaterialTextView tvTime;

  public ViewBodyStatusProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbStatusBar, @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.pbStatusBar = pbStatusBar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBodyStatusProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBodyStatusProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root, which bind casts to FrameLayout.
    // parent contributes only LayoutParams unless attachToParent asks for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_body_status_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBodyStatusProgressBinding bind(@NonNull View rootView) {
    int id;
    // pb_status_bar is tried before tv_time, and the first miss decides which id the exception
    // message names.
    missingId: {
      id = R.id.pb_status_bar;
      ProgressBar pbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (pbStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; a different root type throws ClassCastException.
      return new ViewBodyStatusProgressBinding((FrameLayout) rootView, pbStatusBar, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
