package tech.torravel.fitapps_hydration.data.assets.model

import gk.b_2

/**
 * Millilitres and ounces are stored as separate integers; neither is computed from the other.
 */
data class PortionFromJson(
    @b_2("millilitres")
    val millilitres: Int,
    @b_2("ounces")
    val ounces: Int
)
