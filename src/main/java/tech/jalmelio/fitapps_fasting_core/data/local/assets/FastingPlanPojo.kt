/*
 * Gson model of one fasting plan read from JSON: fasting and eating window lengths, an integer
 * level, and eating start and end times as text.
 */
package tech.jalmelio.fitapps_fasting_core.data.local.assets

import com.google.gson.annotations.SerializedName

data class FastingPlanPojo(
    @field:SerializedName("fastingWindow") val fastingWindow: Int,
    @field:SerializedName("eatingWindow") val eatingWindow: Int,
    @field:SerializedName("level") val level: Int,
    @field:SerializedName("eatingStartTime") val eatingStartTime: String,
    @field:SerializedName("eatingEndTime") val eatingEndTime: String,
)
