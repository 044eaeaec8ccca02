/*
 * Binds the item_popular_block layout, exposing its cover image and title text on a
 * ConstraintLayout field named root. bind looks up both children by id and throws a
 * NullPointerException naming the first one that is missing. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPopularBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final MaterialTextView tvTitle;

  public ItemPopularBlockBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCover,
      @NonNull MaterialTextView tvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemPopularBlockBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent the item is inflated detached, with no container to resolve its root layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularBlockBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is handed to bind. Attaching happens
    // below and requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_popular_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularBlockBinding bind(@NonNull final View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // If iv_cover is missing, the break leaves id at R.id.iv_cover, and tv_title is never looked
    // up.
    missingId: {
      id = R.id.iv_cover;
      final ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when both children were found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemPopularBlockBinding((ConstraintLayout) rootView, ivCover, tvTitle);
    }
    // The resource name of the last recorded id goes into the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
