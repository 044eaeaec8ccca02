/*
 * Holds a user profile and derives body and goal figures from it. Missing data is filled with
 * fixed defaults: 74.0 for weight, 168.0 for height and 25 for age. The getters for target weight,
 * hydration goal and BMI compute their values on each read.
 */
package app.meal3

import app.hydration.functions.DailyCalorieGoal

import app.fasting.model.ActivityLevel
import app.fasting.model.ExperienceLevel
import app.fasting.model.Gender
import app.fasting.model.WeightGoal
import app.util.roundToScale
import common.getAge
import app.units.model.LinkSource
import units.UnitSystem
import java.math.RoundingMode
import java.time.LocalDate

data class User(
    override val gender: Gender,
    override val units: UnitSystem,
    override val height: Double?,
    override val birthday: LocalDate?,
    override val targetWeight: Double?,
    override val weight: Double?,
    val id: Int,
    val name: String?,
    val consentMarketing: Boolean?,
    val fastingFamiliarity: String?,
    val email: String?,
    val diet: String?,
    val startWeight: Double?,
    val goal: WeightGoal?,
    val stepsGoal: Int?,

    val isPaid: Boolean,
    val activityLevel: ActivityLevel?,
    val fastingLevel: ExperienceLevel?,
    val hydrationGoalMl: Double?,
    val hasPassword: Boolean,
    val platform: Int,
    val paymentPlatform: UserFlowType?,
    val isDonationMainScreenEnabled: Boolean,
    val isDonationUserProfileEnabled: Boolean,
    val guidesPurchased: Boolean,
    val createdAt: LocalDate,
    val allergies: List<String>?,
    val appsflyerId: String?,
    val marketingBranchName: String?,
    val productName: String?,
    val isJourneyCompleted: Boolean,
) : LinkSource, UserData {

    /**
     * Example: with targetWeight and weight both null, the result is 74.0 - 4 = 70.0. A target of
     * 65.35 rounds half-up to 65.4.
     */
    override val targetWeightRounded: Double
        get() {
            val result: Double = targetWeight ?: (weightOrDefault - 4) // In case we don't have enough data - set default targetWeight
            return result.roundToScale(1, RoundingMode.HALF_UP)
        }

    val ageOrNull: Int?
        get() = getAge()

    /**
     * Falls back to 25 when getAge returns null, while ageOrNull keeps the null.
     */
    override val age: Int
        get() = getAge() ?: 25

    val heightOrDefault: Double
        get() = height ?: 168.0

    // The daily calorie goal of a deficit diet (DailyCalorieGoal kind 0).
    val calorieDeficitDaily: Double by DailyCalorieGoal(0, this)

    val weightOrDefault: Double
        get() = weight ?: 74.0

    fun isFemale(): Boolean = gender == Gender.FEMALE

    val roundedWeight: Double
        get() {
            // Rounds to one decimal place, half-up. The 74.0 default is returned unrounded.
            return weight?.roundToScale(1, RoundingMode.HALF_UP) ?: 74.0
        }

    val hydrationGoal: Double
        get() {
            // A stored hydrationGoalMl takes precedence over the formula below.
            if (hydrationGoalMl != null) {
                return hydrationGoalMl
            }
            val isMale: Boolean = gender == Gender.MALE
            val activityLevelValue: Double = (activityLevel ?: ActivityLevel.MODERATELY_ACTIVE).hydrationValue
            // Height is truncated to an int before use. Example: male, 70.0 weight, 175 height,
            // age 30 gives (700 + 1093.75 - 150 + 5) = 1648.75, times the activity factor.
            val hydrationGoal =
                (10 * roundedWeight + 6.25 * heightOrDefault.toInt() - 5 * age + (if (isMale) 5 else -161)) * activityLevelValue
            // Scales the result to 80% and passes it through Float, which keeps only about seven
            // significant digits.
            return (hydrationGoal * 0.8).toFloat().toDouble()
        }

    val bmi: Double
        get() {
            // Height is scaled by 0.0001, as for centimetres to square metres. The defaults give
            // 74 / 2.8224 ≈ 26.2.
            return roundedWeight / (heightOrDefault * heightOrDefault * 0.0001)
        }

    val platformName: String
        get() {
            // Only codes 1 and 2 have their own names. Every other code, including 0 and
            // negatives, maps to "web".
            return when (platform) {
                1 -> "ios"
                2 -> "android"
                else -> "web"
            }
        }
}
