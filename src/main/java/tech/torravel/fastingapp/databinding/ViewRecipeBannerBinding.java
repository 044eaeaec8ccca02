/*
 * Binds the close image, personalize button and progress bar of view_recipe_banner after inflate
 * has attached the layout to the given parent. bind looks each one up under that root in the order
 * close, personalize, progress. It returns the binding once all three are found and otherwise
 * throws a NullPointerException naming the first id that was absent.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_recipe_banner. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewRecipeBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnPersonalize;

  /**
   * Typed as a plain ProgressBar here, while view_meal_plan binds a view under the same id name as
   * a nested LayoutProgressBinding.
   */
  @NonNull
  public final ProgressBar viewProgress;

  public ViewRecipeBannerBinding(@NonNull View rootView, @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnPersonalize, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPersonalize = btnPersonalize;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_recipe_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecipeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_personalize;
      MaterialButton btnPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalize == null) {
        break missingId;
      }

      id = R.id.view_progress;
      // The generic lookup is cast to ProgressBar on assignment, so a view of another type under
      // this id throws ClassCastException rather than reaching the missing-id path.
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new ViewRecipeBannerBinding(rootView, btnClose, btnPersonalize, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
