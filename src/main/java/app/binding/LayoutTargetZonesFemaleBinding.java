/*
 * Binds a female target zone layout of five body zones: arms, belly, butt, legs and thighs. Each
 * zone has a ConstraintLayout container, a circle marker View and a text label. bind checks
 * twenty-six ids in alphabetical order of their names, which also requires line views, line start
 * or end anchors and an image to be present. It stores the fifteen zone views with the root. As in
 * the other bindings here, the first missing id stops the lookups and is thrown as a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.onboarding.zenleto.target_zones.TargetZoneLineView;

public final class LayoutTargetZonesFemaleBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout after every lookup has succeeded; getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container for the arms zone; the belly, butt, legs and thighs containers follow the same
   * pattern, one per zone.
   */
  @NonNull
  public final ConstraintLayout arms;

  @NonNull
  public final ConstraintLayout belly;

  @NonNull
  public final ConstraintLayout butt;

  /**
   * Typed as plain View, so bind applies no cast and any view class under circle_arms is accepted;
   * the same holds for the other four circles.
   */
  @NonNull
  public final View circleArms;

  @NonNull
  public final View circleBelly;

  @NonNull
  public final View circleButt;

  @NonNull
  public final View circleLegs;

  @NonNull
  public final View circleThighs;

  @NonNull
  public final ConstraintLayout legs;

  @NonNull
  public final ConstraintLayout thighs;

  /**
   * Label for the arms zone, cast to AppCompatTextView in bind; the same applies to the other four
   * tv_ ids.
   */
  @NonNull
  public final AppCompatTextView tvArms;

  @NonNull
  public final AppCompatTextView tvBelly;

  @NonNull
  public final AppCompatTextView tvButt;

  @NonNull
  public final AppCompatTextView tvLegs;

  @NonNull
  public final AppCompatTextView tvThighs;

  public LayoutTargetZonesFemaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arms, @NonNull ConstraintLayout belly,
      @NonNull ConstraintLayout butt, @NonNull View circleArms, @NonNull View circleBelly,
      @NonNull View circleButt, @NonNull View circleLegs, @NonNull View circleThighs,
      @NonNull ConstraintLayout legs, @NonNull ConstraintLayout thighs,
      @NonNull AppCompatTextView tvArms, @NonNull AppCompatTextView tvBelly,
      @NonNull AppCompatTextView tvButt, @NonNull AppCompatTextView tvLegs,
      @NonNull AppCompatTextView tvThighs) {
    this.rootView = rootView;
    this.arms = arms;
    this.belly = belly;
    this.butt = butt;
    this.circleArms = circleArms;
    this.circleBelly = circleBelly;
    this.circleButt = circleButt;
    this.circleLegs = circleLegs;
    this.circleThighs = circleThighs;
    this.legs = legs;
    this.thighs = thighs;
    this.tvArms = tvArms;
    this.tvBelly = tvBelly;
    this.tvButt = tvButt;
    this.tvLegs = tvLegs;
    this.tvThighs = tvThighs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetZonesFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are ignored until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetZonesFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent, while adding the root is left to the attachToParent
    // check.
    View root = inflater.inflate(R.layout.layout_target_zones_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetZonesFemaleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // A failed lookup breaks out of this block with id set to the id that was not found, skipping
    // the return and reaching the throw.
    missingId: {
      id = R.id.arms;
      ConstraintLayout arms = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arms == null) {
        break missingId;
      }

      id = R.id.arms_buttocks;
      // Views under line ids are cast to TargetZoneLineView, so the layout must declare that class
      // there; anchor ids such as arms_line_end are read as plain View and take no cast.
      TargetZoneLineView armsButtocks = (TargetZoneLineView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (armsButtocks == null) {
        break missingId;
      }

      id = R.id.arms_line_end;
      View armsLineEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (armsLineEnd == null) {
        break missingId;
      }

      id = R.id.belly;
      ConstraintLayout belly = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (belly == null) {
        break missingId;
      }

      id = R.id.belly_line_start;
      View bellyLineStart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bellyLineStart == null) {
        break missingId;
      }

      id = R.id.butt;
      ConstraintLayout butt = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (butt == null) {
        break missingId;
      }

      id = R.id.butt_line_end;
      View buttLineEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttLineEnd == null) {
        break missingId;
      }

      id = R.id.circle_arms;
      View circleArms = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circleArms == null) {
        break missingId;
      }

      id = R.id.circle_belly;
      View circleBelly = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circleBelly == null) {
        break missingId;
      }

      id = R.id.circle_butt;
      View circleButt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circleButt == null) {
        break missingId;
      }

      id = R.id.circle_legs;
      View circleLegs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circleLegs == null) {
        break missingId;
      }

      id = R.id.circle_thighs;
      View circleThighs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circleThighs == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      // iv_girl must be an AppCompatImageView; it is checked between the circles and legs because
      // the lookups run in alphabetical order of id name.
      AppCompatImageView ivGirl = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.legs;
      ConstraintLayout legs = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (legs == null) {
        break missingId;
      }

      id = R.id.legs_line_start;
      View legsLineStart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (legsLineStart == null) {
        break missingId;
      }

      id = R.id.line_belly;
      TargetZoneLineView lineBelly = (TargetZoneLineView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineBelly == null) {
        break missingId;
      }

      id = R.id.line_buttocks;
      TargetZoneLineView lineButtocks = (TargetZoneLineView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineButtocks == null) {
        break missingId;
      }

      id = R.id.line_legs;
      TargetZoneLineView lineLegs = (TargetZoneLineView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineLegs == null) {
        break missingId;
      }

      id = R.id.line_thighs;
      TargetZoneLineView lineThighs = (TargetZoneLineView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineThighs == null) {
        break missingId;
      }

      id = R.id.thighs;
      ConstraintLayout thighs = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thighs == null) {
        break missingId;
      }

      id = R.id.thighs_line_start;
      View thighsLineStart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thighsLineStart == null) {
        break missingId;
      }

      id = R.id.tv_arms;
      AppCompatTextView tvArms = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvArms == null) {
        break missingId;
      }

      id = R.id.tv_belly;
      AppCompatTextView tvBelly = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBelly == null) {
        break missingId;
      }

      id = R.id.tv_butt;
      AppCompatTextView tvButt = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvButt == null) {
        break missingId;
      }

      id = R.id.tv_legs;
      AppCompatTextView tvLegs = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLegs == null) {
        break missingId;
      }

      id = R.id.tv_thighs;
      AppCompatTextView tvThighs = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvThighs == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-six lookups. The five containers, five circles
      // and five labels each share one type, so swapping two arguments of a kind still compiles
      // but binds the wrong zone.
      return new LayoutTargetZonesFemaleBinding((ConstraintLayout) rootView, arms, belly, butt,
          circleArms, circleBelly, circleButt, circleLegs, circleThighs, legs, thighs, tvArms,
          tvBelly, tvButt, tvLegs, tvThighs);
    }
    // For example, if tv_butt is missing while earlier ids are found, the message ends in
    // :id/tv_butt; if circle_legs is also missing, circle_legs is named because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
