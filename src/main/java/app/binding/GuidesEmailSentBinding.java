/*
 * Binds fragment_guides_email_sent. inflate creates the view tree, and bind checks six child ids
 * in order, keeping five of the found views in fields next to the ConstraintLayout root. A missing
 * id stops the checks and raises a NullPointerException carrying that id's resource name, so
 * callers get either every field filled or no binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GuidesEmailSentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvIcon;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Holds the view found under progress_bar_container, separate from progressBar; bind requires
   * both to be present.
   */
  @NonNull
  public final android.widget.FrameLayout progressBarContainer;

  public GuidesEmailSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSkip, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvIcon, @NonNull AppCompatTextView tvSubtitle, @NonNull android.widget.FrameLayout progressBarContainer) {
    this.rootView = rootView;
    this.ivSkip = ivSkip;
    this.progressBar = progressBar;
    this.tvIcon = tvIcon;
    this.tvSubtitle = tvSubtitle;
    this.progressBarContainer = progressBarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidesEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidesEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params. The
    // root is attached afterwards only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_guides_email_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidesEmailSentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_skip;
      AppCompatImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      AppCompatTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // tv_title is checked but not kept, so it is still a required view of this layout.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }


      id = R.id.progress_bar_container;
      android.widget.FrameLayout progressBarContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes after every lookup has succeeded, so a
      // missing view is reported before a wrong root type.
      return new GuidesEmailSentBinding((ConstraintLayout) rootView, ivSkip, progressBar, tvIcon,
          tvSubtitle, progressBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
