/*
 * Wraps a layout with two material text views and an emoji text view so callers can use them as
 * typed fields. inflate attaches the layout's views to the given parent and binds that parent,
 * making it the root. bind checks the three IDs in a fixed order and builds the object only after
 * all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

public final class DietBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final EmojiTextView tvDietEmoji;

  @NonNull
  public final MaterialTextView tvTitle;

  public DietBinding(@NonNull View rootView, @NonNull MaterialTextView tvDescription,
      @NonNull EmojiTextView tvDietEmoji, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvDietEmoji = tvDietEmoji;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DietBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Without this check a null parent would reach inflate; throwing here puts the argument name
    // in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_diet, parent);
    return bind(parent);
  }

  @NonNull
  public static DietBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_description;
      // Each result is cast to the field's type, so a view with this ID but another class fails
      // with ClassCastException rather than the missing-view error below.
      MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_diet_emoji;
      EmojiTextView tvDietEmoji = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDietEmoji == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DietBinding((View) rootView, tvDescription, tvDietEmoji, tvTitle);
    }
    // Reached only through a break: getResourceName turns the numeric ID into its resource name so
    // the exception tells which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
