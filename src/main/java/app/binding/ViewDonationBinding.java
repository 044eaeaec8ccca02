/*
 * Binds the donation view, whose layout is merged into a parent that the caller supplies, and
 * exposes only its close icon and show-more button. inflate adds the layout's children to the
 * parent and binds the parent. bind requires six IDs to resolve, keeping two of the views and only
 * checking that the barrier, flag container, flag text and title exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

public final class ViewDonationBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the parent container rather than a root
   * of the layout's own.
   */
  public final View rootView;

  public final AppCompatImageView btnClose;

  public final MaterialButton btnShowMore;

  public ViewDonationBinding(View rootView, AppCompatImageView btnClose, MaterialButton btnShowMore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShowMore = btnShowMore;
  }

  @NonNull
  public static ViewDonationBinding bind(@NonNull View view) {
    // i records the ID being checked so the throw below can name the first missing view; for
    // example, if btn_close is found but btn_show_more is not, the message ends in
    // id/btn_show_more.
    int i = R.id.barrier;
    if (((Barrier) ViewBindings.findChildViewById(view, i)) != null) {
      i = R.id.btn_close;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
      if (btnClose != null) {
        i = R.id.btn_show_more;
        MaterialButton btnShowMore = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (btnShowMore != null) {
          i = R.id.layout_flag;
          if (((FrameLayout) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.tv_flag;
            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
              i = R.id.tv_title;
              if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                return new ViewDonationBinding(view, btnClose, btnShowMore);
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The layout is merged into the parent, so the parent is what gets bound.
  @NonNull
  public static ViewDonationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating because the merged children need an existing
    // container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_donation, parent);
    return bind(parent);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
