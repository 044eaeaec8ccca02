/*
 * Binds view_fasting_progress_timer when its views are inflated straight into a caller's
 * ViewGroup, which then serves as the binding's root. Under that parent, bind looks up three
 * AppCompatImageViews (iv_additional, iv_finish, iv_start), a ProgressView (progress_view) and a
 * MaterialTextView (tv_title). inflate requires a non-null parent and forwards it to bind. bind
 * builds the binding only when all five ids resolve, and otherwise throws naming the first missing
 * one.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import tech.torravel.fastingapp.ui.fasting.widget.ProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_fasting_progress_timer. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewFastingProgressTimerBinding implements ViewBinding {
  /**
   * Holds the parent the layout was inflated into, typed as View because it does not come from
   * this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivAdditional;

  @NonNull
  public final AppCompatImageView ivFinish;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MaterialTextView tvTitle;

  public ViewFastingProgressTimerBinding(@NonNull View rootView, @NonNull AppCompatImageView ivAdditional, @NonNull AppCompatImageView ivFinish, @NonNull AppCompatImageView ivStart, @NonNull ProgressView progressView, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivAdditional = ivAdditional;
    this.ivFinish = ivFinish;
    this.ivStart = ivStart;
    this.progressView = progressView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastingProgressTimerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check fails fast with the message
    // "parent" instead of inflating into nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent puts the layout's views under it, which is why bind is given parent
    // rather than inflate's return value.
    inflater.inflate(R.layout.view_fasting_progress_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFastingProgressTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order iv_additional, iv_finish, iv_start, progress_view,
      // tv_title, and id keeps whichever one failed. For example, if progress_view is absent, the
      // exception names progress_view and tv_title is not checked.
      id = R.id.iv_additional;
      AppCompatImageView ivAdditional = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditional == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The result is cast to ProgressView on assignment, so a view of another class under
      // progress_view throws ClassCastException here.
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed through uncast, since the root is the caller's parent and may be any
      // View type.
      return new ViewFastingProgressTimerBinding(rootView, ivAdditional, ivFinish, ivStart, progressView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
