package app.fasting4

import app.meal3.Ingredient
import j2.t_2
import j2.w_2

internal class SemanticsTagSetter(
    private val kind: Int,
    private val config: Ingredient,
) : (w_2) -> Unit {
    /**
     * Both kinds set the same semantics from `isSelected`, so `kind` does not change the result.
     */
    override fun invoke(semantics: w_2) {
        when (kind) {
            0 -> {
                t_2.f(semantics, config.isSelected)
                return
            }

            else -> {
                t_2.f(semantics, config.isSelected)
                return
            }
        }
    }
}
