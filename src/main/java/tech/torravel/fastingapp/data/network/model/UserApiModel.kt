/*
 * Holds a user profile as Gson reads it from a JSON body, with each property bound by
 * @SerializedName to a snake_case key, so a Kotlin name can differ from its key, as stepsGoal does
 * from daily_step_goal.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Values are kept as they arrive: units, gender, diet, activityLevel and the createdAd timestamp
 * stay plain strings with no parsing or checks here, so any conversion falls to the code that
 * reads this model; the properties typed with ?, such as height, weight and allergies, are the
 * ones callers must test for null before use.
 */
data class UserApiModel(
    @SerializedName("user_id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("gender") val gender: String,
    @SerializedName("diet") val diet: String,
    @SerializedName("age") val age: Int,
    @SerializedName("units") val units: String,
    @SerializedName("height") val height: Double?,
    @SerializedName("start_weight") val startWeight: Double,
    @SerializedName("target_weight") val targetWeight: Double,
    @SerializedName("weight") val weight: Double?,
    @SerializedName("goal") val goal: String?,
    @SerializedName("daily_step_goal") val stepsGoal: Int,
    @SerializedName("activity_level") val activityLevel: String,
    @SerializedName("fitness_level") val fitnessLevel: String?,
    @SerializedName("is_paid") val isPaid: Boolean,
    @SerializedName("validation_status") val validationStatus: String,
    @SerializedName("created_at") val createdAd: String,
    @SerializedName("hydration_goal_ml") val hydrationGoalMl: Double?,
    @SerializedName("user_has_password_set") val hasPassword: Boolean,
    @SerializedName("consent_marketing") val consentMarketing: Boolean,
    @SerializedName("platform") val platform: Int,
    @SerializedName("payment_platform") val paymentPlatform: String?,
    @SerializedName("is_donation_main_screen_enabled") val isDonationMainScreenEnabled: Boolean,
    @SerializedName("is_donation_user_profile_enabled") val isDonationUserProfileEnabled: Boolean,
    @SerializedName("guides_purchased") val guidesPurchased: Boolean,
    @SerializedName("fasting_familiarity") val fastingFamiliarity: String?,
    @SerializedName("fasting_level") val fastingLevel: String?,
    @SerializedName("marketing_branch_name") val marketingBranchName: String?,
    @SerializedName("allergens") val allergies: List<String>?
)
