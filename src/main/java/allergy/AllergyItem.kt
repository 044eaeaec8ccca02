/*
 * Pairs one allergy with whether it is currently selected.
 */
package allergy

import app.meal3.Allergy

data class AllergyItem(
    val allergy: Allergy,
    val isSelected: Boolean,
)
