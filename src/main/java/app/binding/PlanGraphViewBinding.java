/*
 * Binds a plan graph view merged into a caller's ViewGroup: inflate adds the layout's children to
 * the parent, and bind looks up nineteen ids below it. Thirteen of them become fields: a badge
 * group, four badges, three expected-result texts and five month labels. Five guidelines and the
 * graph image are only checked for presence. Lookups run in a fixed order, and the first absent id
 * aborts the binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

public final class PlanGraphViewBinding implements ViewBinding {
  /**
   * The parent from inflate, or the view given to bind.
   */
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides them all at once.
   */
  @NonNull
  public final Group badgeGroup;

  @NonNull
  public final AppCompatTextView tvBadge1;

  @NonNull
  public final AppCompatTextView tvBadge2;

  @NonNull
  public final AppCompatTextView tvBadge3;

  @NonNull
  public final AppCompatTextView tvBadge4;

  /**
   * Expected-result fields start at 2, because ids tv_expected_result_2 to tv_expected_result_4
   * are the only ones looked up; there is no tvExpectedResult1.
   */
  @NonNull
  public final AppCompatTextView tvExpectedResult2;

  @NonNull
  public final AppCompatTextView tvExpectedResult3;

  @NonNull
  public final AppCompatTextView tvExpectedResult4;

  /**
   * Month labels 1 to 5 map one to one onto tv_month_1 through tv_month_5.
   */
  @NonNull
  public final AppCompatTextView tvMonth1;

  @NonNull
  public final AppCompatTextView tvMonth2;

  @NonNull
  public final AppCompatTextView tvMonth3;

  @NonNull
  public final AppCompatTextView tvMonth4;

  @NonNull
  public final AppCompatTextView tvMonth5;

  /**
   * Twelve of the parameters share the type AppCompatTextView and are matched by position only, so
   * callers must keep this order or texts land in the wrong fields without a compile error.
   */
  public PlanGraphViewBinding(@NonNull View rootView, @NonNull Group badgeGroup,
      @NonNull AppCompatTextView tvBadge1, @NonNull AppCompatTextView tvBadge2,
      @NonNull AppCompatTextView tvBadge3, @NonNull AppCompatTextView tvBadge4,
      @NonNull AppCompatTextView tvExpectedResult2, @NonNull AppCompatTextView tvExpectedResult3,
      @NonNull AppCompatTextView tvExpectedResult4, @NonNull AppCompatTextView tvMonth1,
      @NonNull AppCompatTextView tvMonth2, @NonNull AppCompatTextView tvMonth3,
      @NonNull AppCompatTextView tvMonth4, @NonNull AppCompatTextView tvMonth5) {
    this.rootView = rootView;
    this.badgeGroup = badgeGroup;
    this.tvBadge1 = tvBadge1;
    this.tvBadge2 = tvBadge2;
    this.tvBadge3 = tvBadge3;
    this.tvBadge4 = tvBadge4;
    this.tvExpectedResult2 = tvExpectedResult2;
    this.tvExpectedResult3 = tvExpectedResult3;
    this.tvExpectedResult4 = tvExpectedResult4;
    this.tvMonth1 = tvMonth1;
    this.tvMonth2 = tvMonth2;
    this.tvMonth3 = tvMonth3;
    this.tvMonth4 = tvMonth4;
    this.tvMonth5 = tvMonth5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check, because @NonNull is not enforced when the code runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Adds the children to parent rather than returning a new root, so the binding is built from
    // parent.
    inflater.inflate(R.layout.view_plan_graph, parent);
    return bind(parent);
  }

  @NonNull
  public static PlanGraphViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // badge_group is checked first, so if it is among several missing ids, it is the one
      // reported.
      id = R.id.badge_group;
      Group badgeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (badgeGroup == null) {
        break missingId;
      }

      // The five guidelines must exist even though none is stored; the casts also require each one
      // to be a Guideline, or a ClassCastException is thrown.
      id = R.id.guideline_1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline_4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline_5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      // The graph image is required but kept in no field.
      id = R.id.iv_graph;
      AppCompatImageView ivGraph = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGraph == null) {
        break missingId;
      }

      // Badges 1 to 4 are looked up in order after the image, and each fails on its own id.
      id = R.id.tv_badge_1;
      AppCompatTextView tvBadge1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge1 == null) {
        break missingId;
      }

      id = R.id.tv_badge_2;
      AppCompatTextView tvBadge2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge2 == null) {
        break missingId;
      }

      id = R.id.tv_badge_3;
      AppCompatTextView tvBadge3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge3 == null) {
        break missingId;
      }

      id = R.id.tv_badge_4;
      AppCompatTextView tvBadge4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge4 == null) {
        break missingId;
      }

      id = R.id.tv_expected_result_2;
      AppCompatTextView tvExpectedResult2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedResult2 == null) {
        break missingId;
      }

      id = R.id.tv_expected_result_3;
      AppCompatTextView tvExpectedResult3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedResult3 == null) {
        break missingId;
      }

      id = R.id.tv_expected_result_4;
      AppCompatTextView tvExpectedResult4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedResult4 == null) {
        break missingId;
      }

      id = R.id.tv_month_1;
      AppCompatTextView tvMonth1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.tv_month_2;
      AppCompatTextView tvMonth2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth2 == null) {
        break missingId;
      }

      id = R.id.tv_month_3;
      AppCompatTextView tvMonth3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth3 == null) {
        break missingId;
      }

      id = R.id.tv_month_4;
      AppCompatTextView tvMonth4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth4 == null) {
        break missingId;
      }

      id = R.id.tv_month_5;
      AppCompatTextView tvMonth5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth5 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the six presence-only views are dropped
      // here.
      return new PlanGraphViewBinding(rootView, badgeGroup, tvBadge1, tvBadge2, tvBadge3, tvBadge4,
          tvExpectedResult2, tvExpectedResult3, tvExpectedResult4, tvMonth1, tvMonth2, tvMonth3,
          tvMonth4, tvMonth5);
    }
    // Worked example: if guideline_3 is missing, badge_group, guideline_1 and guideline_2 succeed
    // and id is R.id.guideline_3 at the break. The message then reads "Missing required view with
    // ID:" followed by that id's full resource name, in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
