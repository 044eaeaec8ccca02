/*
 * Binds the fasting plan preview screen, whose root is a MotionLayout, to typed fields for its
 * button, timer image, toolbar, texts and expert view. inflate creates the layout and passes its
 * root to bind. bind walks a fixed chain of ID lookups, keeping the views it exposes and only
 * checking that several others exist. The first absent view ends the chain with a
 * NullPointerException naming its ID, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.widgets.ExpertView;

public final class FragmentFastingPlanPreviewBinding implements ViewBinding {
  /**
   * The same object as motionLayout, because both come from casting the view passed to bind.
   */
  public final MotionLayout rootView;

  public final MaterialButton btnChoosePlan;

  public final MotionLayout motionLayout;

  public final AppCompatImageView ivTimer;

  public final Toolbar toolbar;

  public final AppCompatTextView tvFastingRecommendation;

  public final MaterialTextView tvPlan;

  public final MaterialTextView tvSubtitle;

  public final MaterialTextView tvTitle;

  public final ExpertView viewExpert;

  @NonNull
  public static FragmentFastingPlanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastingPlanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked, so bind sees the layout root
    // either way; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_fasting_plan_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FragmentFastingPlanPreviewBinding(MotionLayout rootView, MaterialButton btnChoosePlan,
      MotionLayout motionLayout, AppCompatImageView ivTimer, Toolbar toolbar,
      AppCompatTextView tvFastingRecommendation, MaterialTextView tvPlan,
      MaterialTextView tvSubtitle, MaterialTextView tvTitle, ExpertView viewExpert) {
    this.rootView = rootView;
    this.btnChoosePlan = btnChoosePlan;
    this.motionLayout = motionLayout;
    this.ivTimer = ivTimer;
    this.toolbar = toolbar;
    this.tvFastingRecommendation = tvFastingRecommendation;
    this.tvPlan = tvPlan;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewExpert = viewExpert;
  }

  @NonNull
  public static FragmentFastingPlanPreviewBinding bind(@NonNull View view) {
    // Each lookup first stores its ID in i, so on failure i still holds the missing view's ID for
    // the message below.
    int i = R.id.btn_choose_plan;
    MaterialButton btnChoosePlan = (MaterialButton) ViewBindings.findChildViewById(view, i);
    if (btnChoosePlan != null) {
      // The bound view is cast instead of looked up because the MotionLayout is the layout root; a
      // root of another type throws ClassCastException here.
      MotionLayout motionLayout = (MotionLayout) view;
      i = R.id.iv_timer;
      AppCompatImageView ivTimer = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
      if (ivTimer != null) {
        i = R.id.scroll_view;
        // scroll_view only has to be present and is not kept; tv_fasting_recommendation_title,
        // view_bottom_panel and view_panel further down are treated the same way.
        if (((NestedScrollView) ViewBindings.findChildViewById(view, i)) != null) {
          i = R.id.toolbar;
          Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
          if (toolbar != null) {
            i = R.id.tv_fasting_recommendation;
            AppCompatTextView tvFastingRecommendation = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (tvFastingRecommendation != null) {
              i = R.id.tv_fasting_recommendation_title;
              if (((AppCompatTextView) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.tv_plan;
                MaterialTextView tvPlan = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                if (tvPlan != null) {
                  i = R.id.tv_subtitle;
                  MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                  if (tvSubtitle != null) {
                    i = R.id.tv_title;
                    MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                    if (tvTitle != null) {
                      i = R.id.view_bottom_panel;
                      if (ViewBindings.findChildViewById(view, i) != null) {
                        i = R.id.view_expert;
                        ExpertView viewExpert = (ExpertView) ViewBindings.findChildViewById(view, i);
                        if (viewExpert != null) {
                          i = R.id.view_panel;
                          if (ViewBindings.findChildViewById(view, i) != null) {
                            // motionLayout is passed twice, once as the root and once for the
                            // motionLayout field.
                            return new FragmentFastingPlanPreviewBinding(motionLayout, btnChoosePlan,
                                motionLayout, ivTimer, toolbar, tvFastingRecommendation, tvPlan,
                                tvSubtitle, tvTitle, viewExpert);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a lookup returned null; getResourceName turns the numeric ID in i into
    // its full resource name, so a missing toolbar gives a message ending in id/toolbar.
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
