/*
 * Binds view_body_type, which is inflated directly into a caller's container, to an icon and a
 * title. inflate adds the layout's views to the parent and then binds the parent, while bind on
 * its own accepts any View that holds iv_icon and tv_title below it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

public final class ViewBodyTypeBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  public ViewBodyTypeBinding(@NonNull View root, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check gives a NullPointerException naming
    // the parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views end up inside it.
    inflater.inflate(R.layout.view_body_type, parent);
    // The parent is bound, not the inflate result, so getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ViewBodyTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View class can act as the root.
      return new ViewBodyTypeBinding(rootView, ivIcon, tvTitle);
    }
    // If iv_icon is found but tv_title is not, id still holds the tv_title ID, and that resource
    // name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
