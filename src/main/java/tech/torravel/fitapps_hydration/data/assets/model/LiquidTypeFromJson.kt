package tech.torravel.fitapps_hydration.data.assets.model

import gk.b_2

/**
 * familyId and isSelected carry no key annotation and stay mutable; every other field is
 * read-only.
 */
data class LiquidTypeFromJson(
    @b_2("type")
    val liquidTypeCategoryId: String,
    @b_2("family")
    val liquidCategoryId: String,
    @b_2("hydration")
    val hydration: Float,
    @b_2("calories_in_100_ml")
    val caloriesIn100Ml: Int,
    @b_2("fasting_appropriate")
    val fastingAppropriate: Boolean,
    @b_2("portions")
    val portions: List<PortionFromJson>,
    var familyId: Int,
    var isSelected: Boolean
)
