/*
 * Binds the view_select layout merged into a parent. inflate attaches the layout's views to the
 * parent and binds the parent itself. bind requires an icon and a title by id, and throws
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

public final class ViewSelectBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView ivRightIcon;

  public final MaterialTextView tvTitle;

  public ViewSelectBinding(View rootView, AppCompatImageView ivRightIcon,
      MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The icon is checked before the title, so when both are absent the message names
    // iv_right_icon.
    missingId: {
      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Stores the root without a cast; after inflate this is the caller's parent.
      return new ViewSelectBinding(rootView, ivRightIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent and ignores the result, so the children are searched for from the
    // parent.
    inflater.inflate(R.layout.view_select, parent);
    return bind(parent);
  }
}
