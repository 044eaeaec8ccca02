/*
 * Binds an icon with a caption and a value text. inflate puts the layout's views straight into a
 * required parent container, then bind searches that container for the three ids and wraps what it
 * finds. bind can also be called on any existing view whose children hold these ids. A missing id
 * ends the lookups with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * The root of this binding is the container passed to inflate, not a view from
 * R.layout.view_property, and getRoot() returns that container.
 */
public final class ViewPropertyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvCaption;

  @NonNull
  public final AppCompatTextView tvValue;

  public ViewPropertyBinding(@NonNull View rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvCaption, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCaption = tvCaption;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation: a null parent throws a NullPointerException with the
    // message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so there is no attach flag
    // and no separate addView step.
    inflater.inflate(R.layout.view_property, parent);
    // Binding parent rather than the inflated result means the lookups search all of parent's
    // children, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static ViewPropertyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      AppCompatTextView tvCaption = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewPropertyBinding(rootView, ivIcon, tvCaption, tvValue);
    }
    // For example, if tv_value alone is missing, the message ends in :id/tv_value; a missing
    // iv_icon would be reported first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
