/*
 * Wraps the views of the fragment_base_selector layout in one object with typed fields, so callers
 * reach the continue button, skip icon, selection container, scroll view, title texts and bottom
 * views without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each child by id in a fixed order and constructs the binding only when every
 * required id is found. The first missing id ends binding with a NullPointerException naming that
 * resource, and the root must be a ConstraintLayout for the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseSelectorBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the exact view passed to bind, cast to ConstraintLayout, and the
   * value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final FrameLayout selectGroupContainer;

  @NonNull
  public final NestedScrollView svItem;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vBottomAlpha;

  public FragmentBaseSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull AppCompatImageView ivSkip,
      @NonNull FrameLayout selectGroupContainer, @NonNull NestedScrollView svItem,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle,
      @NonNull View vBottom, @NonNull View vBottomAlpha) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivSkip = ivSkip;
    this.selectGroupContainer = selectGroupContainer;
    this.svItem = svItem;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vBottomAlpha = vBottomAlpha;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent. The
    // parent is still passed so the root gets matching layout params, and attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_base_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSelectorBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // Each lookup sets id first and breaks out on a null result, so control reaches the throw only
    // for the first missing view. For example, if iv_skip is absent, btn_continue was found and id
    // still equals R.id.iv_skip when the throw runs.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.select_group_container;
      FrameLayout selectGroupContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectGroupContainer == null) {
        break missingId;
      }

      id = R.id.sv_item;
      NestedScrollView svItem = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svItem == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_bottom_alpha;
      View vBottomAlpha = ViewBindings.findChildViewById(rootView, id);
      if (vBottomAlpha == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentBaseSelectorBinding((ConstraintLayout) rootView, btnContinue, ivSkip,
          selectGroupContainer, svItem, tvSubtitle, tvTitle, vBottom, vBottomAlpha);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
