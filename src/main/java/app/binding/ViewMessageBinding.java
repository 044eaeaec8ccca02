/*
 * Binds the view_message layout into an existing parent: the layout's views are inflated straight
 * into the given ViewGroup, and that parent becomes the binding's root. bind then finds the emoji,
 * feedback and title texts by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMessageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView tvEmoji;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ViewMessageBinding(@NonNull View rootView, @NonNull AppCompatTextView tvEmoji,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
    this.tvFeedback = tvFeedback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The annotation is not enforced at runtime; without a parent there is nothing to inflate
    // into, so a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout, so its views become
    // children of parent. That is why bind receives parent rather than a separate inflated root.
    inflater.inflate(R.layout.view_message, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMessageBinding bind(@NonNull final View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // If tv_feedback is missing, id holds R.id.tv_feedback when the break reaches the throw, and
    // tv_title is never searched.
    missingId: {
      id = R.id.tv_emoji;
      final AppCompatTextView tvEmoji = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      final AppCompatTextView tvFeedback = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type can host this layout.
      return new ViewMessageBinding(rootView, tvEmoji, tvFeedback, tvTitle);
    }
    // The full resource name of the missing id is placed in the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
