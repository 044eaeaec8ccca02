/*
 * Pairs one Diet value with whether it is currently selected.
 */
package app.diet.selection

import app.fasting.model.Diet

data class DietItem(
    val type: Diet,
    val isSelected: Boolean,
)
