/*
 * Binds the fragment_plan_a layout to five typed views under a ConstraintLayout root: four
 * MaterialTextViews (description, footer, guide and timer) and a RecyclerView. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an already inflated root to
 * bind, and both paths share the same lookups. bind checks the ids in a fixed order and throws on
 * the first one absent, so no binding is built with a null field.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.fragment_plan_a.
 */
public final class FragmentPlanABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final MaterialTextView footerView;

  @NonNull
  public final MaterialTextView guideView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView timerView;

  public FragmentPlanABinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView descriptionView, @NonNull MaterialTextView footerView, @NonNull MaterialTextView guideView, @NonNull RecyclerView recyclerView, @NonNull MaterialTextView timerView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.footerView = footerView;
    this.guideView = guideView;
    this.recyclerView = recyclerView;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanABinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the return value as the layout's root instead of parent, which
    // bind depends on, while parent still provides the LayoutParams. Attachment, when requested,
    // is a separate addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanABinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order description, footer, guide, recycler, timer, and a miss breaks
    // to the throw with id holding that view's id. If both guide_view and timer_view are absent,
    // only guide_view is reported, because the search stops at the first miss.
    missingId: {
      id = R.id.description_view;
      MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      MaterialTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.guide_view;
      MaterialTextView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timer_view;
      MaterialTextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast requires the inflated root
      // to be a ConstraintLayout.
      return new FragmentPlanABinding((ConstraintLayout) rootView, descriptionView, footerView, guideView, recyclerView, timerView);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form for the message,
    // and it throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
