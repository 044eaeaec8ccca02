/*
 * Builds the fasting screens' dialogs, each a fresh fragment carrying its inputs in an arguments
 * bundle, plus a start intent and the initial states of the course NPS sheet and the body status
 * screen. The factories live in the companion and share no state, so they can be called in any
 * order. As a StateResolver, the class also picks one of five incoming screen states to show, from
 * the content tab and the plan start date held in the first state.
 */
package app.fasting4

import app.navigation.ContentTab
import app.navigation.ContentTabState
import a6.g1_2
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaDrmException
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.cardview.widget.CardView
import androidx.lifecycle.SavedStateHandle
import app.mealplan.MealsListState
import c6.s_2
import c6.t_2
import ci.Request
import com.google.android.gms.internal.measurement.l5_2
import com.google.firebase.messaging.FirebaseMessaging
import app.calendar.events.DietQuizState
import app.ui.collectors.l3_2
import fasting.Difficulty
import app.dialog.DialogArguments
import app.dialog.EditMode
import app.dialog.FastingTimePickerDialog
import app.dialog.NavigationTarget
import fasteasy.dailyburn.fastingtracker.R
import mealplan.MealPlanSelectedState
import app.journal.JournalWeek
import app.state.MyPlanState
import app.core2.AppLocale
import app.core2.ResourceText
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import app.recipe2.Nutrients
import kotlin.collections.q0
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.suspendCancellableCoroutine
import m5.r_2
import app.sync4.DateUtils
import op.q_2
import op.u_2
import hydration.SectionType
import hydration.HydrationPickerDialog
import app.tracker.flow.StateResolver
import app.mapper.Mapper
import tech.jalmelio.fitapps_fasting_core.data.local.assets.FastingPlanPojo
import tech.torravel.fastingapp.ui.start.StartActivity
import app.state4.ScreenState
import app.hydration.ui.HydrationInfoDialogFragment
import app.sync4.DateConverters
import units.UnitSystem
import w5.w_2
import w5.x_2
import w5.y_2
import fasting.FastingPlan
import app.bodystatus3.BodyStatus
import app.bodystatus3.ActiveBodyStatus
import app.bodystatus3.BodyStatusState
import app.bodystatus3.NoneFraction
import y5.a0_2
import app.course.intent.PlaceholderItem

/**
 * Holds no fields; resolve works only from its five arguments.
 */
class FastingScreenFactories : StateResolver {

    companion object {

        /**
         * Only currentValue is required; the defaults give a create-mode picker with no date text,
         * no title and analytics on. Each value is stored under its arg_ key, so the dialog can
         * read it back only under that same key.
         */
        @JvmStatic
        fun newTimePickerDialog(
            currentValue: LocalDateTime,
            timerState: EditMode = EditMode.CREATE,
            dateTime: String? = null,
            title: String? = null,
            skipAnalytics: Boolean = false,
        ): FastingTimePickerDialog {
            // The bundle goes on a new instance before it is shown; fragment arguments survive the
            // fragment being recreated, unlike constructor parameters.
            val dialog = FastingTimePickerDialog()
            dialog.arguments = androidx.core.os.bundleOf(
                "arg_current_value" to currentValue,
                "arg_state" to timerState,
                "arg_date_time" to dateTime,
                "arg_title" to title,
                "arg_skip_analytics" to skipAnalytics,
            )
            return dialog
        }

        /**
         * All four values are required here, with no defaults, and each is stored under its arg_
         * key in the same way.
         */
        @JvmStatic
        fun newValuePickerDialog(
            units: UnitSystem,
            fromScreen: SectionType,
            currentValue: Float,
            recommendValue: Float,
        ): HydrationPickerDialog {
            val dialog = HydrationPickerDialog()
            dialog.arguments = androidx.core.os.bundleOf(
                "arg_units" to units,
                "arg_from_screen" to fromScreen,
                "arg_current_value" to currentValue,
                "arg_recommend_value" to recommendValue,
            )
            return dialog
        }

        /**
         * Takes only text; the title uses the same arg_title key as the time picker's title.
         */
        @JvmStatic
        fun newInfoDialog(title: String, description: String): HydrationInfoDialogFragment {
            val dialog = HydrationInfoDialogFragment()
            dialog.arguments = androidx.core.os.bundleOf("arg_title" to title, "arg_description" to description)
            return dialog
        }

        /**
         * Makes an explicit intent for StartActivity from the context alone, with no extras or
         * flags.
         */
        @JvmStatic
        fun createStartIntent(helpers: FastingHelpers, context: Context): Intent {
            val intent = Intent(context, StartActivity::class.java)
            // Data is set to null, so the intent carries no URI.
            intent.data = null
            return intent
        }

        @JvmStatic
        fun buildCourseNpsState(): app.nps.CourseNpsBottomSheetState {
            // Four rating rows in a fixed order, recommendation first and length last, each built
            // with the arguments 0 and 5.
            val items = arrayOf(
                app.nps.NpsState(R.string.course_nps_title_recommend_the_course, 0, 5),
                app.nps.NpsState(R.string.course_nps_title_usefulness_of_the_content, 0, 5),
                app.nps.NpsState(R.string.course_nps_title_course_structure, 0, 5),
                app.nps.NpsState(R.string.course_nps_title_course_length, 0, 5),
            )
            // The free-text row starts with an empty string, and false is passed as the sheet's
            // third argument.
            return app.nps.CourseNpsBottomSheetState(
                bq.h_2.i.i(items.asList()),
                app.nps.NpsInputState(R.string.course_nps_title_to_improve, ""),
                false,
            )
        }

        @JvmStatic
        fun createBodyStatusState(savedStateHandle: SavedStateHandle?): BodyStatusState {
            // Without a saved status, the first BodyStatus entry is selected.
            val status = savedStateHandle?.get<BodyStatus>("arg_body_status") ?: BodyStatus.entries.first()
            val itemState = NoneFraction.NONE
            val selected = ActiveBodyStatus(status, itemState)
            // One NONE entry per BodyStatus value, so the list is as long as BodyStatus.entries.
            val items = BodyStatus.entries.map { itemState }
            // The index passed is the status's declaration position: the second entry gives 1, so
            // reordering BodyStatus changes it.
            return BodyStatusState(ef.g_2.G0(items.toList()), selected, status.ordinal)
        }

        @JvmStatic
        fun createPlaceholderItems(index: Int): ArrayList<PlaceholderItem> {
            // Produces five items with ids "index-position". Index 2 gives "2-0" through "2-4", so
            // ids from different indices never clash.
            val items = ArrayList<PlaceholderItem>(5)
            // The list is sized for exactly these five items, so adding them never grows it.
            for (position in 0 until 5) {
                items.add(PlaceholderItem("$index-$position"))
            }
            return items
        }
    }

    /**
     * Expected order: tab state, meals list, diet quiz, selected meal plan, my plan.
     */
    override fun resolve(
        state1: ScreenState,
        state2: ScreenState,
        state3: ScreenState,
        state4: ScreenState,
        state5: ScreenState,
    ): ScreenState {
        // Each cast throws ClassCastException if the states come in another order or type.
        val tabState = state1 as ContentTabState
        var content: ScreenState = state2 as MealsListState
        val dietQuiz = state3 as DietQuizState
        val mealPlanSelectedContent: ScreenState = state4 as MealPlanSelectedState
        val myPlan = state5 as MyPlanState
        val startDate = tabState.startDate
        // On the meal plan tab, the quiz shows while today is within 28 days of the start date
        // (days 0 to 27). From day 28 on, the plan shows. With no start date, the meals list
        // stays.
        if (startDate != null) {
            // A start date still in the future also shows the quiz. A start 27 days ago gives
            // tomorrow, which is after today, so the quiz shows; a start 28 days ago gives today,
            // which is not after it, so the plan shows.
            content = if (startDate.plusDays(28L).isAfter(DateUtils.today())) dietQuiz else myPlan
        }
        // Any other tab shows the selected meal plan content, whatever the start date.
        return if (tabState.tab == ContentTab.MEAL_PLAN) content else mealPlanSelectedContent
    }
}
