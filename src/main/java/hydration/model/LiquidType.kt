/*
 * A drink type as shown: title resource, hydration, calories and selection.
 */
package hydration.model

data class LiquidType(
    val id: Int,
    val hydration: Float,
    val titleResId: Int,
    val liquidTypeCategoryId: String,
    val caloriesPer100ml: Int,
    val isFastingAppropriate: Boolean,
    val isSelected: Boolean,
)
