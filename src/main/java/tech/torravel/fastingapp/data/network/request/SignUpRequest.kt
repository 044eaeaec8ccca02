/*
 * Gson request body for sign-up that carries profile, goal and consent answers, each mapped to a
 * snake_case JSON key.
 */
package tech.torravel.fastingapp.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * Every field except consentMobile is nullable and defaults to null, so callers set only what they
 * have, and Gson's default settings leave null fields out of the JSON.
 */
data class SignUpRequest(
    @SerializedName("gender") private val gender: String? = null,
    @SerializedName("units") private val units: String? = null,
    @SerializedName("activity_level") private val activityLevel: String? = null,
    @SerializedName("height") private val height: Double? = null,
    @SerializedName("goal") private val goal: String? = null,
    @SerializedName("weight") private val weight: Double? = null,
    @SerializedName("target_weight") private val targetWeight: Double? = null,
    @SerializedName("daily_target_calorie_reduction")
    private val dailyTargetCalorieReduction: String? = null,
    @SerializedName("age") private val age: Int? = null,
    @SerializedName("hydration_goal_ml") private val hydrationGoalMl: Double? = null,
    @SerializedName("email") private val email: String? = null,
    @SerializedName("consent_marketing") private val consentMarketing: Boolean? = null,
    @SerializedName("diet") private val diet: String? = null,
    @SerializedName("guides_purchased") private val guidesPurchased: Boolean? = null,
    @SerializedName("fasting_familiarity") private val fastingFamiliarity: String? = null,
    @SerializedName("ab_control") private val abControl: Int? = null,
    @SerializedName("consent_mobile") private val consentMobile: Boolean = true,
    @SerializedName("pelveno_contact_id") private val pelvenoContactId: Long? = null,
)
