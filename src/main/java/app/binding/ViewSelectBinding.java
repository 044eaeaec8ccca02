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

/**
 * Binds the icon and title of view_select. After inflate, rootView is the parent the layout was
 * added into, not a view of its own.
 */
public final class ViewSelectBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView rightIcon;

  public final MaterialTextView titleText;

  public ViewSelectBinding(View rootView, AppCompatImageView rightIcon,
      MaterialTextView titleText) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // iv_right_icon is checked first, so if both views are missing, the error names it.
    missingId: {
      id = R.id.iv_right_icon;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewSelectBinding(rootView, rightIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why bind is given parent rather than a
    // returned root.
    inflater.inflate(R.layout.view_select, parent);
    return bind(parent);
  }
}
