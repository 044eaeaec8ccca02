/*
 * Builds a list of onboarding profile properties from the answers the user gave and syncs it
 * through PelvenoClient in one call. Numbers are rounded or turned into category codes, and the
 * unit labels follow the chosen UnitSystem. The AppsFlyer ID is read from the analytics tracker's
 * app context. A target body type is added only when one was chosen.
 */
package app.coroutine5

import analytics.AnalyticsTracker
import com.appsflyer.AppsFlyerLib
import app.view.bodytype.BodyType
import contact.UserProperty
import app.util.roundToScale
import profile.UserProfileField
import pelveno.PelvenoClient
import units.UnitSystem
import app.fasting.model.ActivityLevel
import app.fasting.model.Gender
import app.fasting.model.WeightGoal
import java.math.RoundingMode

class ProfileDataSender(
    private val pelvenoClient: PelvenoClient,
    private val analyticsTracker: AnalyticsTracker,
) {

    suspend fun sendOnboardingProfile(
        gender: Gender,
        goals: List<WeightGoal>,
        weight: Double,
        targetWeight: Double,
        targetBodyType: BodyType?,
        height: Double,
        age: Int,
        activityLevel: ActivityLevel,
        consentEmail: Boolean,
        bmi: Double,
        unitSystem: UnitSystem,
    ) {
        // Every entry here is a non-null UserProperty, so listOfNotNull keeps all twelve; the
        // optional body type is handled separately below.
        val basePart = listOfNotNull(
            UserProperty(key = UserProfileField.GENDER, value = gender.apiKey),
            UserProperty(
                key = UserProfileField.GOALS,
                value = goals.map { it.apiKey }.joinToString(",") { it }
            ),
            UserProperty(
                key = UserProfileField.WEIGHT,
                value = weight.roundToScale(1, RoundingMode.HALF_UP).toString()
            ),
            UserProperty(
                key = UserProfileField.TARGET_WEIGHT,
                value = targetWeight.roundToScale(1, RoundingMode.HALF_UP).toString()
            ),
            UserProperty(
                key = UserProfileField.HEIGHT,
                value = height.roundToScale(1, RoundingMode.HALF_UP).toString()
            ),
            UserProperty(
                key = UserProfileField.AGE,
                value = age.toString()
            ),
            UserProperty(key = UserProfileField.ACTIVITY_LEVEL, value = activityLevel.apiKey),
            UserProperty(
                key = UserProfileField.CONSENT_EMAIL,
                value = consentEmail.toString()
            ),
            UserProperty(
                key = UserProfileField.BMI,
                // BMI category from 1 to 4 by the 18.5, 25 and 30 thresholds
                value = when {
                    // The first branch is strict, so exactly 18.5 falls into category 2 and
                    // exactly 25.0 into category 3; 24.9 also gives 2.
                    bmi < 18.5 -> 1
                    bmi >= 18.5 && bmi < 25.0 -> 2
                    bmi >= 25.0 && bmi < 30.0 -> 3
                    else -> 4
                }.toString()
            ),
            UserProperty(key = UserProfileField.UNITS, value = unitSystem.key),
            UserProperty(
                key = UserProfileField.WEIGHT_UNITS,
                value = when (unitSystem) {
                    // Because this when is used as a value and has no else, every UnitSystem case
                    // must be listed, so adding a unit system will not compile until it is mapped
                    // here and below.
                    UnitSystem.METRIC -> "kg"
                    UnitSystem.IMPERIAL -> "lb"
                }
            ),
            UserProperty(
                key = UserProfileField.HEIGHT_UNITS,
                value = when (unitSystem) {
                    UnitSystem.METRIC -> "cm"
                    UnitSystem.IMPERIAL -> "in"
                }
            ),
            UserProperty(
                key = UserProfileField.APPSFLYER_ID,
                value = AppsFlyerLib.getInstance().getAppsFlyerUID(analyticsTracker.analyticsManager.appContext)!!
            ),
        )
        // The target body type is appended last, and only when one was chosen, so null omits the
        // key entirely instead of sending a blank.
        val fullList = if (targetBodyType != null) {
            basePart + listOf(
                UserProperty(
                    key = UserProfileField.TARGET_BODY_TYPE,
                    value = targetBodyType.key
                )
            )
        } else basePart
        // The combined list is copied into a new ArrayList before being passed to syncEvents.
        pelvenoClient.syncEvents(ArrayList(fullList))
    }
}
