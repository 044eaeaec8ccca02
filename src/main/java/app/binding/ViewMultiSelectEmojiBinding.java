/*
 * Binds the view_multi_select_emoji layout into an existing parent. The layout's views are
 * inflated directly into that ViewGroup, which then serves as the binding's root. bind finds the
 * right icon, the emoji text on the left and the title by id, and throws a NullPointerException
 * naming the first id that has no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMultiSelectEmojiBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final EmojiTextView tvLeftEmojiIcon;

  @NonNull
  public final MaterialTextView tvTitle;

  public ViewMultiSelectEmojiBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivRightIcon, @NonNull EmojiTextView tvLeftEmojiIcon,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.tvLeftEmojiIcon = tvLeftEmojiIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiSelectEmojiBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, making the layout's views its
    // children, so parent is the view searched by bind.
    inflater.inflate(R.layout.view_multi_select_emoji, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMultiSelectEmojiBinding bind(@NonNull final View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // Lookups run in this order and stop at the first null result. For example, a missing
    // tv_left_emoji_icon leaves id at that value after iv_right_icon was found, and tv_title is
    // not searched.
    missingId: {
      id = R.id.iv_right_icon;
      final AppCompatImageView ivRightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_left_emoji_icon;
      final EmojiTextView tvLeftEmojiIcon = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftEmojiIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The parent is stored uncast as the root, so the binding works with any ViewGroup that
      // received the inflated views.
      return new ViewMultiSelectEmojiBinding(rootView, ivRightIcon, tvLeftEmojiIcon, tvTitle);
    }
    // getResourceName resolves the recorded id to its full resource name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
