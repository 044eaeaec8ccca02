/*
 * Contract for keyframe sources: the raw list, whether it is static, and a value built from it.
 */
package animatable;

import animation.AnimatableValue;

import java.util.List;

public interface Keyframes {

    AnimatableValue createAnimatableValue();

    List getKeyframes();

    boolean isStatic();
}
