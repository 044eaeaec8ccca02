package app.meal3

import app.view.bodytype.BodyType
import common.getAge
import app.fasting.model.ActivityLevel
import app.fasting.model.CancellationReason
import app.fasting.model.Diet
import app.fasting.model.YesNoAnswer2
import app.fasting.model.FastingAwareness
import app.fasting.model.ExperienceLevel
import app.fasting.model.Gender
import app.fasting.model.WeightGoal
import app.fasting.model.HappyWeightAnswer
import app.fasting.model.PostMealFeeling
import app.fasting.model.PregnancyStatus
import app.fasting.model.ProfileField
import app.fasting.model.SleepDuration
import app.fasting.model.HealthTag
import app.fasting.model.UnfortunatelyReason
import app.fasting.model.WaterIntakeLevel
import kotlinx.serialization.Serializable
import measure.isImperialSystem
import measure.isMetricSystem
import app.util.roundToScale
import targetzones.TargetZone
import app.units.model.LinkSource
import units.UnitSystem
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalTime
import tech.torravel.fastingapp.domain.model.enums.Medication

/**
 * Serializable profile state whose every field defaults, so a partially filled profile still
 * decodes; date and time fields go through their own serializers, and the derived values below
 * recompute from these fields on each read.
 */
@Serializable
data class MutableUser(
    override val units: UnitSystem = UnitSystem.default(),
    override val height: Double? = null,
    override val weight: Double? = null,
    override val targetWeight: Double? = null,
    override val birthday: @Serializable(with = LocalDateSerializer::class) LocalDate? = null,
    override val gender: Gender? = null,
    val isStone: Boolean = false,
    val goal: WeightGoal? = null,
    val water: WaterIntakeLevel? = null,
    val meal: PostMealFeeling? = null,
    val pregnant: PregnancyStatus? = null,
    val unfortunatelyReasons: List<UnfortunatelyReason>? = null,
    val medications: List<Medication>? = null,
    val cancellationReasons: List<CancellationReason>? = null,
    val fasting: YesNoAnswer2? = null,
    val fastingLevel: ExperienceLevel? = null,
    val tags: List<HealthTag>? = null,
    val fastingAwareness: FastingAwareness? = null,
    val happyWeight: HappyWeightAnswer? = null,
    val targetBodyType: BodyType? = null,
    val currentBodyType: BodyType? = null,
    val sleep: SleepDuration? = null,
    val activityLevel: ActivityLevel? = null,
    val dietType: Diet? = null,
    val targetZones: List<TargetZone>? = null,
    val name: String? = null,
    val email: String? = null,
    val consentMarketing: Boolean? = null,
    val startWeight: Double? = null,
    val stepsGoal: Int? = null,
    val firstMealTime: @Serializable(with = LocalTimeSerializer::class) LocalTime? = null,
    val lastMealTime: @Serializable(with = LocalTimeSerializer::class) LocalTime? = null,
    val hydrationGoalMl: Double? = null,
    val guidesPurchased: Boolean? = null,
    val allergies: List<Allergy>? = null,
    val pelvenoContactId: Long? = null,
    val appsflyerId: String? = null
) : LinkSource, UserData {

    val weightOrDefault: Double
        get() = run {
            // Fallback when weight is null, chosen by units alone (stone is not checked here); the
            // imperial value converts 74 kg to pounds, 74 / 0.45359236 ≈ 163.1.
            val default = when (units) {
                UnitSystem.METRIC -> 74.0
                UnitSystem.IMPERIAL -> 74.0 / 0.45359236F
            }

            (weight ?: default)
                .roundToScale(1, RoundingMode.HALF_UP)
        }

    // Weight converted to kilograms and rounded to one decimal, or 74.0 when weight is null.
    val weightKg: Double
        get() {
            val value = weight?.let { weightValue ->
                when {
                    units.isMetricSystem(isStone) -> weightValue // return value as is
                    // Anything neither metric nor imperial under the stone flag is treated as
                    // stones, for example 11 × 6.3503 = 69.85, which rounds to 69.9.
                    units.isImperialSystem(isStone) -> weightValue * 0.45359236F
                    else -> weightValue * 6.3503F
                }
            } ?: 74.0

            return value.roundToScale(1, RoundingMode.HALF_UP)
        }

    // Kilograms divided by metres squared, since cm² × 0.0001 = m²; with the 168 cm and 74 kg
    // fallbacks this gives 74 / 2.8224 ≈ 26.2.
    val bmi: Double
        get() = weightKg / (heightCm * heightCm * 0.0001)

    // Subtracts about 4 kg expressed in the user's own unit: 8.818491 lb is 4 / 0.45359236, and 4
    // × 0.1575 = 0.63 stone. The base is weightOrDefault, so a null weight still yields a number.
    val leanMass: Double
        get() =
            weightOrDefault - when {
                usesMetric() -> 4.0F
                usesPounds() -> 8.818491F
                else -> (4.0 * 0.1575F).toFloat()
            }

    // Returned in the user's unit; a missing target falls back to leanMass, not to the current
    // weight.
    override val targetWeightRounded: Double
        get() = (targetWeight ?: leanMass).roundToScale(1, RoundingMode.HALF_UP)

    // Same fallback as targetWeightRounded, but converted to kilograms with the same factors
    // weightKg uses before rounding to one decimal.
    val targetWeightKg: Double
        get() = (targetWeight ?: leanMass).let { value ->
            val result = when {
                usesMetric() -> value
                usesPounds() -> value * 0.45359236F
                else -> value * 6.3503F
            }.roundToScale(1, RoundingMode.HALF_UP)

            result
        }
    override val age: Int?
        get() = getAge()

    // Height in centimetres, or 168.0 when height is null; imperial inches are divided by
    // 0.393701, so 66 in becomes about 167.6 cm.
    val heightCm: Double
        get() = height
            ?.let {
                when {
                    units.isMetricSystem(isStone) -> it
                    units.isImperialSystem(isStone) -> it / 0.393701F
                    // Reached only when neither stone-aware check matches, so the plain unit
                    // system decides between centimetres and inches.
                    units == UnitSystem.METRIC -> it
                    else -> it / 0.393701F
                }
            } ?: 168.0

    fun usesPounds(): Boolean {
        return units.isImperialSystem(isStone)
    }

    fun usesMetric(): Boolean {
        return units.isMetricSystem(isStone)
    }

    fun isMale(): Boolean = gender == Gender.MALE

    // STONE is reported only when the user has stone enabled and the caller asks for it; otherwise
    // the unit system's enum name is used.
    fun getUnitsName(useStone: Boolean): String {
        return if (isStone && useStone) "STONE" else units.name
    }

    // Branches return mixed types, such as strings, numbers, lists and booleans, widened to Any?,
    // which the suppression covers.
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun getUserFieldValue(userField: ProfileField): Any? {
        // As an expression without an else branch, this when must cover every ProfileField, so a
        // new field will not compile until it is mapped here.
        return when (userField) {
            ProfileField.NAME -> name
            ProfileField.EMAIL -> email
            ProfileField.CONSENT_MARKETING -> consentMarketing
            ProfileField.GENDER -> gender?.apiKey
            // Age defaults to 25 when no birthday gives one, while other missing values stay null.
            ProfileField.AGE -> age ?: 25
            ProfileField.UNITS -> units.key
            ProfileField.HEIGHT -> height
            ProfileField.START_WEIGHT -> startWeight
            ProfileField.WEIGHT -> weight
            ProfileField.TARGET_WEIGHT -> targetWeight
            ProfileField.GOAL -> goal?.apiKey
            ProfileField.STEP_GOAL -> stepsGoal
            ProfileField.ACTIVITY_LEVEL -> activityLevel?.apiKey
            ProfileField.HYDRATION_GOAL_ML -> hydrationGoalMl
            ProfileField.FASTING_FAMILIARITY -> fasting?.apiKey
            ProfileField.FASTING_LEVEL -> fastingLevel?.key
            ProfileField.DIET -> dietType?.apiKey
            ProfileField.ALLERGIES -> allergies
            ProfileField.APPSFLYER_ID -> appsflyerId
        }
    }
}
