package tech.torravel.fitapps_hydration.data.assets.model

import gk.b_2

/**
 * Top-level asset model: a Double version plus the list of liquid types.
 */
data class DefaultLiquidsFromJson(
    @b_2("version")
    val version: Double,
    @b_2("liquids")
    val liquids: List<LiquidTypeFromJson>,
)
