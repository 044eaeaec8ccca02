/*
 * Pairs a Double amount with its MeasureUnit, compared by value.
 */
package app.recipes

import app.recipe2.MeasureUnit

data class UnitsValue(
    val value: Double,
    val measure: MeasureUnit
)
