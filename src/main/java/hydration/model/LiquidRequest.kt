package hydration.model

import hydration2.HydrationAmount
import units.UnitSystem

/**
 * A portion of one liquid type, with the unit system it is shown in.
 */
data class LiquidRequest(
    val id: Int,
    val millilitres: Double,
    val ounces: Double,
    val liquidCategoryId: String,
    val liquidTypeCategoryId: String,
    val isCustom: Boolean,
    val unitSystem: UnitSystem,
    val portionCategory: HydrationAmount,
    val isSelected: Boolean,
)
