package tech.jalmelio.fitapps_fasting_core.data.local.assets

import gk.b_2

/**
 * Windows are plain Ints and times plain Strings; no unit or format is checked here.
 */
data class FastingPlanPojo(
    @field:b_2("fastingWindow") val fastingWindow: Int,
    @field:b_2("eatingWindow") val eatingWindow: Int,
    @field:b_2("level") val level: Int,
    @field:b_2("eatingStartTime") val eatingStartTime: String,
    @field:b_2("eatingEndTime") val eatingEndTime: String,
)
