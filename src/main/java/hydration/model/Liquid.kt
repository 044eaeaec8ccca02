package hydration.model

import hydration2.HydrationCategory

/**
 * A liquid family (water, coffee, ...) and its row id in the liquids table.
 */
data class Liquid(
    val id: Int,
    val kind: HydrationCategory,
    val selected: Boolean,
)
