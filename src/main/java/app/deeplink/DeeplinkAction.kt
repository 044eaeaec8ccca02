package app.deeplink

import android.os.Parcelable

import app.fasting.model.StatisticsCategory
import app.push.PushPayload
import kotlinx.parcelize.Parcelize

/**
 * Maps each launch-action subtype to an analytics event name. Subtypes not listed here get no
 * event and no parameters.
 */
sealed class DeeplinkAction : Parcelable {
    /**
     * Returns null for any subclass other than the seven handled types, so callers must treat null
     * as "log nothing".
     */
    val deeplinkEvent: String?
        get() {
            if (this is TrackHydration) {
                return "deeplink__liquid_add__click"
            } else if (this is OpenRecipes) {
                return "deeplink__recipe__click"
            } else if (this is TrackMeal) {
                return "deeplink__meal_tracker__click"
            } else if (this is OpenStatistics) {
                return "deeplink__statistic__click"
            } else if (this is OpenJournal) {
                return "deeplink__journal__click"
            } else if (this is LogWeight) {
                return "deeplink__add_weight__click"
            } else if (this is OpenCourse) {
                return "deeplink__course__click"
            } else {
                return null
            }
        }

    /**
     * Only course openings carry parameters: a one-entry map keyed "course_id". Every other action
     * gets null, not an empty map.
     */
    val deeplinkEventParams: Map<String, String?>?
        get() {
            if (this !is OpenCourse) {
                return null
            }
            val openCourse = this
            return mapOf("course_id" to openCourse.id)
        }

    @Parcelize
    object DoOnFastingCompleted : DeeplinkAction()

    @Parcelize
    data class HandlePelvenoPush(val notificationScreenData: PushPayload) : DeeplinkAction()

    @Parcelize
    object LogWeight : DeeplinkAction()

    @Parcelize
    object OpenContactUs : DeeplinkAction()

    @Parcelize
    data class OpenCourse(val id: String?) : DeeplinkAction()

    @Parcelize
    object OpenDashboard : DeeplinkAction()

    @Parcelize
    object OpenFasting : DeeplinkAction()

    @Parcelize
    object OpenJournal : DeeplinkAction()

    @Parcelize
    object OpenKetoMealPlan : DeeplinkAction()

    @Parcelize
    object OpenManageSubscriptionPopup : DeeplinkAction()

    @Parcelize
    object OpenMealPlan : DeeplinkAction()

    @Parcelize
    object OpenRecipes : DeeplinkAction()

    @Parcelize
    data class OpenStatistics(val tab: StatisticsCategory) : DeeplinkAction()

    @Parcelize
    object RateUs : DeeplinkAction()

    @Parcelize
    object ShowDailyInsights : DeeplinkAction()

    @Parcelize
    object ShowInsights : DeeplinkAction()

    @Parcelize
    object ShowSteps : DeeplinkAction()

    @Parcelize
    object TrackHydration : DeeplinkAction()

    @Parcelize
    object TrackMeal : DeeplinkAction()
}
