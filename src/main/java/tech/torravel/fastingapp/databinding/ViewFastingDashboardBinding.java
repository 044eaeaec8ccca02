/*
 * Binds view_fasting_dashboard when its views are inflated directly into a caller's ViewGroup: the
 * binding's root is that parent, and seven views are looked up beneath it. The seven ids are
 * container, btn_action, iv_stage_icon, layout_body_status, tv_stage_description, tv_stage_title
 * and tv_title. The only inflate overload requires a parent, because the layout's views are added
 * to it and it becomes the search root for bind. bind can also be called on a parent the layout
 * was already inflated into, and it throws naming the first of the seven ids it cannot find.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_fasting_dashboard. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewFastingDashboardBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent was passed in, not a view declared by this
   * layout; getRoot returns it.
   */
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout found under the parent by the id container; it is not the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatImageView ivStageIcon;

  @NonNull
  public final ConstraintLayout layoutBodyStatus;

  @NonNull
  public final MaterialTextView tvStageDescription;

  @NonNull
  public final MaterialTextView tvStageTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  public ViewFastingDashboardBinding(@NonNull View rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton btnAction, @NonNull AppCompatImageView ivStageIcon, @NonNull ConstraintLayout layoutBodyStatus, @NonNull MaterialTextView tvStageDescription, @NonNull MaterialTextView tvStageTitle, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.btnAction = btnAction;
    this.ivStageIcon = ivStageIcon;
    this.layoutBodyStatus = layoutBodyStatus;
    this.tvStageDescription = tvStageDescription;
    this.tvStageTitle = tvStageTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastingDashboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is "parent", before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so
    // its return value is not needed; bind then searches parent for the ids.
    inflater.inflate(R.layout.view_fasting_dashboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFastingDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order, from container to tv_title. A miss at any step jumps
    // to the throw with id holding that step's id. For example, if iv_stage_icon is absent, the
    // message names it and the last four ids are never checked.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_stage_icon;
      AppCompatImageView ivStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStageIcon == null) {
        break missingId;
      }

      id = R.id.layout_body_status;
      ConstraintLayout layoutBodyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBodyStatus == null) {
        break missingId;
      }

      id = R.id.tv_stage_description;
      MaterialTextView tvStageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDescription == null) {
        break missingId;
      }

      id = R.id.tv_stage_title;
      MaterialTextView tvStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView here, so any View with all seven ids beneath it yields a
      // binding.
      return new ViewFastingDashboardBinding(rootView, container, btnAction, ivStageIcon, layoutBodyStatus, tvStageDescription, tvStageTitle, tvTitle);
    }
    // getResourceName gives the "package:id/name" form of the missing id, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
