/*
 * Combines separate x and y keyframe sources into one two-dimensional value by wrapping their two
 * PointValueLists in a DietType. The result is static only when both halves are. There is no
 * single keyframe list, so getKeyframes always throws.
 */
package animatable;

import animation.AnimatableValue;
import animation.DietType;
import animation.PointValueList;

import java.util.List;

public final class SplitDimensionKeyframes implements Keyframes {
    public final SingleValueKeyframes xKeyframes;
    public final SingleValueKeyframes yKeyframes;

    public SplitDimensionKeyframes(SingleValueKeyframes singleValueKeyframes, SingleValueKeyframes singleValueKeyframes2) {
        this.xKeyframes = singleValueKeyframes;
        this.yKeyframes = singleValueKeyframes2;
    }

    @Override
    public final AnimatableValue createAnimatableValue() {
        // The casts hold because SingleValueKeyframes always returns a PointValueList.
        return new DietType((PointValueList) this.xKeyframes.createAnimatableValue(), (PointValueList) this.yKeyframes.createAnimatableValue());
    }

    @Override
    public final boolean isStatic() {
        return this.xKeyframes.isStatic() && this.yKeyframes.isStatic();
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }


}
