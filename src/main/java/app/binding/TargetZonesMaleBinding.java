/*
 * Binds the layout_target_zones_male layout and gives callers typed access to five
 * ConstraintLayout children named arms, belly, butt, legs and thighs, along with a matching circle
 * view and label text for each. bind walks twenty-six child IDs in a fixed nested order, so each
 * lookup runs only after all earlier ones have succeeded. The first absent ID ends the walk with a
 * NullPointerException naming it. The line views, line start and end markers and the figure image
 * must exist but are not kept; the fifteen kept views go to the constructor along with the root
 * cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.onboarding.zenleto.target_zones.TargetZoneLineView;

public final class TargetZonesMaleBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts rootView to ConstraintLayout before storing it, so
     * getRoot's plain View can be cast back to that type.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * One of five zone containers that bind requires and casts, so the view under the ID arms must
     * be a ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout arms;

    @NonNull
    public final ConstraintLayout belly;

    @NonNull
    public final ConstraintLayout butt;

    /**
     * The circle views are typed as plain View, so bind needs no cast for them and accepts any
     * view class under the circle IDs.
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

    /**
     * legs and thighs are containers like arms, belly and butt, but in the constructor they come
     * after the five circles rather than next to the other containers.
     */
    @NonNull
    public final ConstraintLayout legs;

    @NonNull
    public final ConstraintLayout thighs;

    /**
     * The label texts are the last five IDs bind checks, after every container, circle and line,
     * so a layout missing both a label and an earlier view reports the earlier one.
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

    /**
     * bind passes sixteen arguments in this order: root, then arms, belly and butt, the five
     * circles, legs and thighs, then the five texts. Many parameters share a type, so a reordering
     * here that is not matched in bind still compiles but wires views to the wrong fields.
     */
    public TargetZonesMaleBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout arms,
                                  @NonNull ConstraintLayout belly, @NonNull ConstraintLayout butt,
                                  @NonNull View circleArms, @NonNull View circleBelly,
                                  @NonNull View circleButt, @NonNull View circleLegs,
                                  @NonNull View circleThighs, @NonNull ConstraintLayout legs,
                                  @NonNull ConstraintLayout thighs, @NonNull AppCompatTextView tvArms,
                                  @NonNull AppCompatTextView tvBelly,
                                  @NonNull AppCompatTextView tvButt,
                                  @NonNull AppCompatTextView tvLegs,
                                  @NonNull AppCompatTextView tvThighs) {
        this.root = root;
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
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TargetZonesMaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TargetZonesMaleBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attachment is done below, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.layout_target_zones_male, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TargetZonesMaleBinding bind(@NonNull View rootView) {
        // Updated before each of the twenty-six lookups, so when the nesting is left early it
        // holds exactly the ID whose lookup returned null.
        int id;
        missingId:
        {
            // The lookups follow the alphabetical order of the IDs as written, not the grouping of
            // the fields; for example, butt is checked before circle_arms, and legs only after
            // iv_man.
            id = R.id.arms;
            ConstraintLayout arms = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (arms != null) {
                id = R.id.arms_buttocks;
                // arms_buttocks and the four line_ lookups are cast to TargetZoneLineView, so a
                // view of another class under these IDs throws ClassCastException instead of the
                // missing-view exception.
                TargetZoneLineView armsButtocks = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
                if (armsButtocks != null) {
                    id = R.id.arms_line_end;
                    // The line start and end markers are fetched as plain View without a cast;
                    // like the line views, they are only checked for presence and then dropped.
                    View armsLineEnd = ViewBindings.findChildViewById(rootView, id);
                    if (armsLineEnd != null) {
                        id = R.id.belly;
                        ConstraintLayout belly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (belly != null) {
                            id = R.id.belly_line_start;
                            View bellyLineStart = ViewBindings.findChildViewById(rootView, id);
                            if (bellyLineStart != null) {
                                id = R.id.butt;
                                ConstraintLayout butt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (butt != null) {
                                    id = R.id.butt_line_end;
                                    View buttLineEnd = ViewBindings.findChildViewById(rootView, id);
                                    if (buttLineEnd != null) {
                                        id = R.id.circle_arms;
                                        View circleArms = ViewBindings.findChildViewById(rootView, id);
                                        if (circleArms != null) {
                                            id = R.id.circle_belly;
                                            View circleBelly = ViewBindings.findChildViewById(rootView, id);
                                            if (circleBelly != null) {
                                                id = R.id.circle_butt;
                                                View circleButt = ViewBindings.findChildViewById(rootView, id);
                                                if (circleButt != null) {
                                                    id = R.id.circle_legs;
                                                    View circleLegs = ViewBindings.findChildViewById(rootView, id);
                                                    if (circleLegs != null) {
                                                        id = R.id.circle_thighs;
                                                        View circleThighs = ViewBindings.findChildViewById(rootView, id);
                                                        if (circleThighs != null) {
                                                            id = R.id.iv_man;
                                                            // ivMan has to exist for bind to continue, but it is
                                                            // not stored, so callers who need the image must
                                                            // find it from getRoot.
                                                            AppCompatImageView ivMan = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivMan != null) {
                                                                id = R.id.legs;
                                                                ConstraintLayout legs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (legs != null) {
                                                                    id = R.id.legs_line_start;
                                                                    View legsLineStart = ViewBindings.findChildViewById(rootView, id);
                                                                    if (legsLineStart != null) {
                                                                        id = R.id.line_belly;
                                                                        TargetZoneLineView lineBelly = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (lineBelly != null) {
                                                                            id = R.id.line_buttocks;
                                                                            TargetZoneLineView lineButtocks = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (lineButtocks != null) {
                                                                                id = R.id.line_legs;
                                                                                TargetZoneLineView lineLegs = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (lineLegs != null) {
                                                                                    id = R.id.line_thighs;
                                                                                    TargetZoneLineView lineThighs = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (lineThighs != null) {
                                                                                        id = R.id.thighs;
                                                                                        ConstraintLayout thighs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (thighs != null) {
                                                                                            id = R.id.thighs_line_start;
                                                                                            View thighsLineStart = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (thighsLineStart != null) {
                                                                                                id = R.id.tv_arms;
                                                                                                AppCompatTextView tvArms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvArms != null) {
                                                                                                    id = R.id.tv_belly;
                                                                                                    AppCompatTextView tvBelly = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvBelly != null) {
                                                                                                        id = R.id.tv_butt;
                                                                                                        AppCompatTextView tvButt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvButt != null) {
                                                                                                            id = R.id.tv_legs;
                                                                                                            AppCompatTextView tvLegs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvLegs != null) {
                                                                                                                id = R.id.tv_thighs;
                                                                                                                AppCompatTextView tvThighs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvThighs != null) {
                                                                                                                    // Reached only when all twenty-six lookups are
                                                                                                                    // non-null. rootView must be a ConstraintLayout for
                                                                                                                    // this cast; the eleven views that are only verified
                                                                                                                    // are discarded here.
                                                                                                                    return new TargetZonesMaleBinding((ConstraintLayout) rootView,
                                                                                                                            arms, belly, butt, circleArms, circleBelly, circleButt,
                                                                                                                            circleLegs, circleThighs, legs, thighs, tvArms,
                                                                                                                            tvBelly, tvButt, tvLegs, tvThighs);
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
                }
            }
        }
        // id names the first absent view in walk order; if both circle_legs and tv_legs were
        // missing, the message would end in id/circle_legs, because that ID is checked much
        // earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
