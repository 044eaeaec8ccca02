/*
 * Gives typed access to the action button, main image and title of the empty-state layout. inflate
 * adds that layout's views directly to the given parent and binds against the parent, so the
 * parent becomes the root. bind looks up the three children in order and throws on the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
  public final View rootView;

  public final MaterialButton btnAction;

  public final AppCompatImageView imgMain;

  public final MaterialTextView txtTitle;

  public EmptyStateBinding(View rootView, MaterialButton btnAction,
      AppCompatImageView imgMain, MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgMain = imgMain;
    this.txtTitle = txtTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, which is why parent, not a newly created
    // view, is what gets searched.
    inflater.inflate(R.layout.view_empty_state, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.img_main;
      AppCompatImageView imgMain = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new EmptyStateBinding(rootView, btnAction, imgMain, txtTitle);
    }
    // Reached only through a break. For example, a layout lacking img_main stops with id set to
    // img_main, and getResourceName turns that into the package:id/img_main form shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
