/*
 * Gson-mapped record for one fasting plan, holding window lengths, a level, and eating start and
 * end times kept as strings.
 */
package tech.torravel.fastingapp.data.local.assets.fasting_plans

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound by SerializedName to a JSON key of the same name.
 */
data class FastingPlanPojo(
    @SerializedName("fastingWindow")
    val fastingWindow: Int,
    @SerializedName("eatingWindow")
    val eatingWindow: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("eatingStartTime")
    val eatingStartTime: String,
    @SerializedName("eatingEndTime")
    val eatingEndTime: String,
)
