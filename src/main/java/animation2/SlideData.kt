/*
 * Pairs a slide offset function with an animation spec; equality and hash code depend only on
 * these two fields.
 */
package animation2

import animation.AnimationSpec

class SlideData(
    animationSpec: AnimationSpec,
    slideOffset: SlideOffsetFunction,
) {
    /**
     * Equality of this field relies on the function object's own equals.
     */
    val slideOffset: Function1<*, *> = slideOffset
    val animationSpec: AnimationSpec = animationSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SlideData) {
            return false
        }
        if (slideOffset != other.slideOffset) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual multiplier 31, so two instances that are equal
        // always hash alike.
        return slideOffset.hashCode() * 31 + animationSpec.hashCode()
    }

    override fun toString(): String {
        return "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
    }
}
