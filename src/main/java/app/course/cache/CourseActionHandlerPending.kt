package app.course.cache

import android.view.View
import android.widget.Button
import app.core2.LiteralText
import androidx.datastore.core.CorruptionException
import app.datastore2.KeyValuePair
import app.debug.DebugStatus
import app.diet.mvi.DeleteAccountState
import app.ingredient.IngredientsConfigurationsState
import app.navigation3.LibraryState
import app.navigation3.LoadingPage
import app.nps.CourseNpsBottomSheetState
import app.nps.NpsInputState
import app.state.RenewMealPlanState
import app.sync4.EmailValidator
import app.util.CodeHelpers
import app.view.ViewWrapper
import app.webview.ContactUsSource
import app.webview.SuccessState
import app.analytics.AnalyticsProvider
import app.store.FeatureStore
import app.store.FeatureStoreImpl
import codec.BinaryCodec
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import tech.torravel.fastingapp.data.network.model.insights.CourseApiModel
import app.preferences.HiltViewModelUtils


/**
 * Kinds 0 to 14 of CourseActionHandler (and matchesCourse), moved here whole while their callers
 * (EventForwarder, PlanRefreshCoroutine, KindedCollector) are
 * out of the build; they move back into CourseActionHandler when those callers compile. Kind 15
 * (the Pelveno client's interceptor) and kind 12 (AuthTokenResponseBroadcastReceiver's) stay there.
 */
abstract class CourseActionHandlerPending(
    private val courseId: String?,
    private val kind: Int,
) {
    /**
     * Kind 2 expects a CourseResult and matches if any listed course has courseId.
     */
    fun matchesCourse(v: FeatureStore): Boolean = when (kind) {
        // A null value matches only when courseId is null too.
        0, 1 -> ((v as FeatureStoreImpl).value as CourseApiModel?)?.id == courseId
        else -> ((v as FeatureStoreImpl).value as CourseResult).courses.any { it.id == courseId }
    }

    fun invoke(v: Any?): Any = when (kind) {
        0, 1, 2 -> matchesCourse(v as FeatureStore)
        3 -> SuccessState(errorMessage = courseId)
        4 -> (v as CourseNpsBottomSheetState).let {
            // courseId must be non-null here; the !! throws otherwise.
            it.copy(
                toImprove = NpsInputState(
                    npsId = it.toImprove.npsId,
                    text = courseId!!
                )
            )
        }
        5 -> (v as LibraryState).copy(webPageState = LoadingPage(url = courseId))
        6 -> (v as RenewMealPlanState).copy(currentMealPlan = LiteralText(courseId))
        // Empty input is never flagged incorrect; a null courseId throws at the !!.
        7 -> (v as DeleteAccountState).copy(
            email = LiteralText(courseId),
            isIncorrectEmail = courseId!!.isNotEmpty() && !EmailValidator.isValidEmail(courseId)
        )
        8 -> (v as IngredientsConfigurationsState).copy(groupName = courseId)
        9 -> {
            (v as AnalyticsProvider).track(courseId)
            Unit
        }
        10 -> {
            // Reports the corruption, then returns empty preferences so the store starts over with
            // no entries.
            BinaryCodec.report(IllegalStateException(CodeHelpers.concatStrings(courseId, " Data Store file corrupted, replacing with empty preferences"), v as CorruptionException))
            val pairs = arrayOf<KeyValuePair>()
            HiltViewModelUtils.preferencesOf(*pairs)
        }
        11 -> {
            (v as ViewWrapper).setLabel(courseId)
            Unit
        }
        13 -> with(v as Button) {
            // Any non-null courseId, even an empty one, shows the button.
            visibility = if (courseId != null) View.VISIBLE else View.GONE
        }
        14 -> {
            (v as ViewWrapper).view.setViewIdResourceName(courseId)
            Unit
        }
        // Kind 12 and kind 15 and above: CourseActionHandler.
        else -> throw AssertionError(kind)
    }
}
