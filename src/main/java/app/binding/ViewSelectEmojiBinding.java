/*
 * Binds view_select_emoji, which is inflated straight into a caller's container, to an emoji text
 * on the right and a title. inflate adds the layout's views to the parent and binds the parent,
 * and bind accepts any View that contains both IDs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

public final class ViewSelectEmojiBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final EmojiTextView tvRightIcon;

  @NonNull
  public final MaterialTextView tvTitle;

  public ViewSelectEmojiBinding(@NonNull View root, @NonNull EmojiTextView tvRightIcon,
      @NonNull MaterialTextView tvTitle) {
    this.root = root;
    this.tvRightIcon = tvRightIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSelectEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not enforce non-null, so this check fails early and names the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches to parent, so its views are added
    // to the caller's container.
    inflater.inflate(R.layout.view_select_emoji, parent);
    // The parent, not the inflate result, becomes the binding root, so getRoot returns the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewSelectEmojiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_right_icon;
      EmojiTextView tvRightIcon = (EmojiTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the root may be any View class.
      return new ViewSelectEmojiBinding(rootView, tvRightIcon, tvTitle);
    }
    // id holds whichever of tv_right_icon or tv_title came back null first. tv_right_icon is
    // checked first, so it is the one named when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
