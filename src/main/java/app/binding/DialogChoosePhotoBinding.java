/*
 * Binds the dialog_choose_photo layout. inflate builds the views and passes the new root to bind.
 * bind looks up four required children by id and keeps them, with a LinearLayout root, in final
 * fields. If a child is absent, bind throws NullPointerException naming its resource, so a
 * returned binding holds no null view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

public final class DialogChoosePhotoBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView imgCloseDialog;

  public final AppCompatTextView itemCamera;

  public final AppCompatTextView itemGallery;

  public final AppCompatTextView itemRemove;

  /**
   * Stores its arguments without checking them; only bind guarantees they are non-null.
   */
  public DialogChoosePhotoBinding(LinearLayout rootView, AppCompatImageView imgCloseDialog,
      AppCompatTextView itemCamera, AppCompatTextView itemGallery, AppCompatTextView itemRemove) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.itemCamera = itemCamera;
    this.itemGallery = itemGallery;
    this.itemRemove = itemRemove;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in a fixed order and stop at the first missing view. The break skips the
    // return, and id still holds that view's id. For example, if item_camera and item_remove are
    // both absent, the error names item_camera.
    missingId: {
      id = R.id.img_close_dialog;
      AppCompatImageView imgCloseDialog = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.item_camera;
      AppCompatTextView itemCamera = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCamera == null) {
        break missingId;
      }

      id = R.id.item_gallery;
      AppCompatTextView itemGallery = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemGallery == null) {
        break missingId;
      }

      id = R.id.item_remove;
      AppCompatTextView itemRemove = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, which happens only after
      // all four children were found.
      return new DialogChoosePhotoBinding((LinearLayout) rootView, imgCloseDialog, itemCamera,
          itemGallery, itemRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
