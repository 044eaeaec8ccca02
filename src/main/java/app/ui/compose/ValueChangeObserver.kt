/*
 * Reads the value under BodyShapeAltBinding.insetsKey from a scope and calls onChange only when it
 * differs from the last value seen; equality and hash ignore that last value.
 */
package app.ui.compose

internal class ValueChangeObserver(
    private val onChange: (WindowInsets?) -> Any?,
) : c2.d_2 {
    private var lastValue: WindowInsets? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueChangeObserver) return false

        return other.onChange == onChange
    }

    override fun hashCode(): Int {
        return onChange.hashCode()
    }

    override fun r(scope: c2.h_2) {
        val value = scope.e(BodyShapeAltBinding.insetsKey) as WindowInsets?
        if (value != lastValue) {
            lastValue = value
            onChange(value)
        }
    }
}
