/*
 * Binds the view_activity_level layout as children merged into a parent. inflate adds the layout's
 * views straight into the parent and then binds the parent itself, so getRoot returns the parent.
 * bind requires three children by id and throws NullPointerException naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

public final class ViewActivityLevelBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever bind received; after inflate, that is the caller's
   * parent.
   */
  public final View rootView;

  public final ImageView imgActivityLevel;

  public final MaterialTextView txtDescription;

  public final MaterialTextView txtTitle;

  public ViewActivityLevelBinding(View rootView, ImageView imgActivityLevel,
      MaterialTextView txtDescription, MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.imgActivityLevel = imgActivityLevel;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups stop at the first null. id then names the missing view in the message, for
    // example img_activity_level when nothing was inflated.
    missingId: {
      id = R.id.img_activity_level;
      ImageView imgActivityLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgActivityLevel == null) {
        break missingId;
      }

      id = R.id.txt_description;
      MaterialTextView txtDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is stored without a cast, so any view type can serve as the root.
      return new ViewActivityLevelBinding(rootView, imgActivityLevel, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly with a NullPointerException whose message is "parent", even though
    // the parameter is annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it. The return value is ignored,
    // and bind searches the parent for the children.
    inflater.inflate(R.layout.view_activity_level, parent);
    return bind(parent);
  }
}
