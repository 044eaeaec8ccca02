package app.auth

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import components.CardItem
import components.ChipItem
import components.OptionItem
import contentlist.ContentListFragment
import contentlist.LoadingErrorContent
import coroutines.launchSafely
import coursepage.CourseLessonItem
import coursepage.CoursePageContent
import coursepage.CoursePageState
import dashboard.CalendarUi
import app.dashboard2.DashboardState
import dashboard.DayItem
import dashboard.PermissionUi
import app.dashboard2.PromptButtonUi
import app.dashboard2.PromptUi
import dashboard.TodayState
import databinding.FragmentContentListBinding
import datetime.isLaterThan
import datetime.toDateTime
import debugmenu.DebugMenuItem
import debugsettings.DebugSettingImpl
import domain.DashboardSummary
import domain.PromptAction
import errors.AppError
import errors.ConnectionError
import fasteasy.dailyburn.fastingtracker.R
import app.fasting2.FastingEditingState
import fastingrecords.FastingRecord
import fastings.ActiveFasting
import faststart.StartFastFragment
import history.HistoryLoadedState
import history.HistoryState
import insights.InsightsSource
import java.time.LocalDateTime
import kotlin.jvm.internal.Lambda
import network.isNetworkAvailable
import plandetails.FreePlanState
import plandetails.PlanDetailsState
import plandetails.PremiumPlanState
import plans.Plan
import plans.PlanItem
import app.prompt.Prompt
import app.insights.readmode.InsightsReadModeState
import screen.ScreenErrorState
import app.coursepage2.ScreenState
import tabs.Tab
import tabs.TabsState
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.contact_us.ContactUsFragment
import tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeViewModel
import text.uiText
import uikit.PlainText
import uikit.ToastType
import uikit.Toaster
import uikit.UiText
import utils.currentDateTime
import utils.toStableList
import widgets.SelectableItem

// One lambda body per caseIndex; any index past the listed ones sets the semantics flag of a SelectableItem.
// ReducerLambda's kinds other than 26 (moved whole from it): their callers (app.screens.EventForwarder, the screens
// and view models that do their own reducing) are out of the build; a kind moves back into ReducerLambda when a built
// caller constructs it.
@Suppress("UNCHECKED_CAST")
class ReducerLambdaPending(val caseIndex: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each branch casts p0 and captured to the types its caller passes for that caseIndex; a
     * mismatched pair throws ClassCastException on the first cast.
     */
    override operator fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> {
            val error = p0 as AppError
            val activity = captured as AuthActivity
            // Only a connection error or a missing network shows the connectivity toast; other
            // errors show nothing here.
            if (error is ConnectionError || !activity.isNetworkAvailable()) {
                Toaster.showToast(activity, R.string.check_internet_connection, R.drawable.bg_message_error)
            }
            // Returns true for every error, including ones that showed no toast.
            true
        }
        1 -> {
            (captured as ContactUsFragment).filePathCallback = p0 as ValueCallback<Array<Uri>>?
            Unit
        }
        2 -> {
            val state = p0 as ScreenState
            // Keeps the current content and attaches the captured message as the error.
            ScreenErrorState(state.content, captured as UiText)
        }
        3 -> {
            j2.t_2.f(p0 as j2.w_2, (captured as CourseLessonItem).isSelected)
            Unit
        }
        4 -> {
            j2.t_2.f(p0 as j2.w_2, (captured as PlanItem).selection != null)
            Unit
        }
        5 -> {
            val state = p0 as CoursePageState
            // Modules are taken from the view model; only the header is kept from the current
            // state.
            CoursePageContent(toStableList((captured as CoursePageViewModel).modules), state.header)
        }
        6 -> {
            // The incoming state is ignored; the result depends only on whether the plan is
            // premium.
            p0 as PlanDetailsState
            val plan = captured as Plan
            if (plan.isPremium) PremiumPlanState(plan) else FreePlanState(plan)
        }
        7 -> {
            val time = p0 as LocalDateTime
            // A start time later than now is rejected with a toast and false; a time equal to now
            // is accepted.
            if (isLaterThan(time, currentDateTime())) {
                val context = (captured as StartFastFragment).requireContext()
                Toaster.showToast(context, R.string.toast_fast_start_time_invalid, R.drawable.bg_message_error)
                false
            } else {
                true
            }
        }
        8 ->
            (p0 as DashboardState).copy(summary = captured as DashboardSummary)
        9 ->
            (p0 as DashboardState).copy(fasting = captured as ActiveFasting)
        10 -> {
            val state = p0 as DashboardState
            val prompt = captured as Prompt?
            val promptUi = if (prompt != null) {
                val buttons = prompt.buttons.map { button ->
                    val key = button.actionKey
                    // Unknown action keys fall back to DO_NOTHING, so a prompt with an
                    // unrecognised key still renders.
                    val action = PromptAction.values().firstOrNull { it.key == key } ?: PromptAction.DO_NOTHING
                    PromptButtonUi(PlainText(button.text), action)
                }
                PromptUi(
                    prompt.id,
                    prompt.order,
                    prompt.imageUrl,
                    PlainText(prompt.title),
                    PlainText(prompt.message),
                    prompt.analyticsName,
                    false,
                    buttons,
                )
            } else {
                // A null prompt clears any prompt already in the state.
                null
            }
            state.copy(prompt = promptUi)
        }
        11 ->
            (p0 as DashboardState).copy(permission = captured as PermissionUi)
        12 ->
            (p0 as DashboardState).copy(calendar = captured as CalendarUi)
        13 -> {
            // The incoming state is discarded and replaced whole by the captured one.
            p0 as TodayState
            captured as TodayState
        }
        14 -> {
            p0 as HistoryState
            captured as HistoryLoadedState
        }
        15 -> {
            j2.t_2.f(p0 as j2.w_2, (captured as DayItem).isSelected)
            Unit
        }
        16 -> {
            (captured as DebugSettingImpl).state.value = (p0 as Boolean).toString()
            Unit
        }
        17 -> {
            val scope = p0 as o1.w_2
            val value = ((captured as z.e_2).d() as Number).toFloat()
            (scope as o1.j0_2).h(value)
            Unit
        }
        18 -> {
            val enabled = p0 as Boolean
            val viewModel = (captured as DebugMenuItem).viewModel as DebugMenuViewModel
            viewModel.launchSafely { viewModel.applyToggle(enabled) }
            Unit
        }
        19 -> {
            val state = p0 as TabsState
            // Tabs are selected by enum ordinal, so reordering Tab changes which index is
            // selected.
            state.copy(selectedTab = (captured as Tab).ordinal)
        }
        20 -> {
            // Copies the record's times and plan into the form; other editing fields are kept.
            val record = captured as FastingRecord
            (p0 as FastingEditingState).copy(
                startedAt = toDateTime(record.startedAt),
                finishedAt = toDateTime(record.finishedAt),
                plan = record.plan,
            )
        }
        21 -> {
            val state = p0 as FastingEditingState
            val model = captured as FastingEditingViewModel
            // A new fasting needs both times edited; an existing one enables save on any single
            // edit. Example: new fasting with only the start edited stays disabled; existing
            // fasting with only details edited is enabled.
            val bothTimesEdited = model.startTimeEdited && model.endTimeEdited && model.originalFasting() == null
            val anyEdited = (model.startTimeEdited || model.endTimeEdited || model.detailsEdited) &&
                model.originalFasting() != null
            state.copy(isSaveEnabled = bothTimesEdited || anyEdited)
        }
        22 -> {
            val time = p0 as LocalDateTime
            // Same rule as index 7, but uses isAfter directly and a typed error toast.
            if (time.isAfter(currentDateTime())) {
                val context = (captured as HydrationFragment).requireContext()
                Toaster.showTypedToast(context, R.string.toast_fast_start_time_invalid, ToastType.ERROR)
                false
            } else {
                true
            }
        }
        23 -> {
            j2.t_2.f(p0 as j2.w_2, (captured as OptionItem).isSelected)
            Unit
        }
        24 -> {
            j2.t_2.f(p0 as j2.w_2, (captured as ChipItem).isSelected)
            Unit
        }
        25 -> {
            j2.t_2.f(p0 as j2.w_2, (captured as CardItem).isSelected)
            Unit
        }
        27 -> {
            j2.t_2.f(p0 as j2.w_2, (captured as InsightsReadModeState).isSelected)
            Unit
        }
        28 -> {
            val state = p0 as InsightsReadModeState
            val model = captured as InsightsReadModeViewModel
            state.copy(
                buttonText = uiText(
                    if (model.source.value as InsightsSource == InsightsSource.DAILY_TASKS ||
                        model.source.value as InsightsSource == InsightsSource.IN_APP_COACH
                    ) {
                        R.string.action_finish
                    } else {
                        R.string.insights_read_mode_next_story
                    },
                ),
            )
        }
        else -> {
            // Any caseIndex above 28 or below 0 lands here.
            j2.t_2.f(p0 as j2.w_2, (captured as SelectableItem).isSelected)
            Unit
        }
    }
}
