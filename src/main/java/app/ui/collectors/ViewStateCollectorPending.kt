package app.ui.collectors

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import analytics.ParamsDelegate
import animations.animateLayoutChange
import arguments.fastingArgs
import base.trackEvent
import app.bodystatus3.QuasaBexStateUpdated
import app.dashboard2.OnNewDataReceived
import app.binding.EatingWindowBinding
import app.binding.EmailConsentBinding
import app.binding.FragmentEmailIntroduceBinding
import app.binding.FragmentFastingPlanPreviewBinding
import app.binding.HydrationDailyHistoryBinding
import app.pedometer.util.today
import dk.f0_2
import dk.q_2
import app.fasting.model.FastingDuration
import events.emitEvent
import extensions.getCurrentLocale
import extensions.toFastingDuration
import fasteasy.dailyburn.fastingtracker.R
import fasting.FastingPlan
import app.fasting.Bound
import formatting.formatHydrationValue
import app.serialization.m0_2
import app.viewmodel.DataSyncSection
import java.time.format.DateTimeFormatter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.Lesson
import app.jalvavio.FetchMealResult
import app.mealplan.MealPlanListEvent
import app.ui3.SnackbarHelper
import navigation.navigateIfDestinationExists
import app.onboarding.UserSectionData
import app.fasting.event.OnUserLoaded
import planresources.backgroundRes
import planresources.expertTextRes
import planresources.iconRes
import planresources.titleRes
import app.loadingscreen.a4_2
import app.loadingscreen.e3_2
import app.loadingscreen.g_2
import app.loadingscreen.h1_2
import kotlinx.coroutines.withContext
import app.core2.ToastUtils
import app.meal3.User
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel
import tech.torravel.fastingapp.ui.dashboard.MealTrackerViewModel
import tech.torravel.fastingapp.ui.debug_mode.EditRemoteConfigActivity
import tech.torravel.fastingapp.ui.fasting.body_status.BodyStatusFragment
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment
import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryViewModel
import tech.torravel.fastingapp.ui.journal.JournalViewModel
import tech.torravel.fastingapp.ui.main.BottomNavigationFragment
import tech.torravel.fastingapp.ui.meal.MealFragment
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailConsentFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment

/**
 * The kinds of ViewStateCollector whose screens or classes are still out of the build (those below,
 * with the channel constructor of kind 1), moved here whole. They move back into
 * ViewStateCollector when those screens compile.
 */
class ViewStateCollectorPending(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {
    /**
     * The target is read back as m0_2 in branch 1, so a4_2 must be usable as m0_2 or every
     * emission fails.
     */
    constructor(
        channel: a4_2,
    ) : this(
        kind = 1,
        target = channel,
    )

    /**
     * Every cast below throws ClassCastException when value or target does not match the branch
     * for kind, and any kind without its own branch falls to the last one.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted and narrowed to Float, so a Double loses precision.
                val floatValue = (value as Number).toFloat()
                (target as j2_2).d.h(floatValue)
            }

            1 -> {
                (target as m0_2).c(value)
            }

            3 -> {
                val state = value as h1_2
                val owner = target as g_2
                withContext(owner.b, e3_2(state, owner, null))
            }

            4 -> {
                (target as f0_2).c.set(value as q_2)
            }

            7 -> {
                coroutineContext.ensureActive()
                (target as ReadLessonViewModel).currentLesson = value as Lesson
            }

            8 -> {
                coroutineContext.ensureActive()
                // Expects a Pair of an amount and a FetchMealResult. Any Number is accepted for
                // the amount and widened to Double.
                val (amount, newData) = value as Pair<*, *>
                val amountValue = (amount as Number).toDouble()
                val dataVal = newData as FetchMealResult
                (target as MealTrackerViewModel).handleEvent(OnNewDataReceived(amountValue, dataVal))
            }

            9 -> {
                coroutineContext.ensureActive()
                // Any value closes the editor after the success message; the value itself is not
                // read.
                val activity = target as EditRemoteConfigActivity
                SnackbarHelper.showSuccessToast(activity.applicationContext, "success")
                activity.finish()
            }

            11 -> {
                coroutineContext.ensureActive()
                (target as MutableStateFlow<UserSectionData>).value = value as UserSectionData
            }

            12 -> {
                coroutineContext.ensureActive()
                val state = value as Bound
                (target as BodyStatusFragment).viewModel
                    .postEvent(QuasaBexStateUpdated(state))
            }

            13 -> {
                coroutineContext.ensureActive()
                // The same list feeds both views so the treat-day row and the picker agree.
                val treatDays = value as List<Int>
                val fragment = target as EatingWindowFragment
                (fragment.binding as EatingWindowBinding).viewTreatDay.setDays(treatDays)
                (fragment.binding as EatingWindowBinding).eatingWindowPicker.setTreatDays(treatDays)
            }

            16 -> {
                coroutineContext.ensureActive()
                // A null sum is shown as zero.
                val sum = value as Float?
                val fragment = target as HydrationDailyHistoryFragment
                val date = fragment.viewModel.selectedDate.value
                val unit = fragment.viewModel.settings.unitSystem.value
                val valueStr = formatHydrationValue(
                    unit,
                    fragment.requireContext(),
                    sum ?: 0.0f,
                    true,
                )
                val b = fragment.binding as HydrationDailyHistoryBinding
                // Today uses the short label. Other days show day, abbreviated month and year in
                // the user's current locale.
                b.tvDate.text = if (date == today()) {
                    fragment.getString(R.string.hydration_today, valueStr)
                } else {
                    val locale = fragment
                        .requireContext()
                        .getCurrentLocale()
                    fragment.getString(
                        R.string.hydration_date,
                        date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", locale)),
                        valueStr,
                    )
                }
            }

            18 -> {
                coroutineContext.ensureActive()
                val dataList = value as List<*>
                val view = target as JournalViewModel
                val eventParams: HashMap<*, *> by ParamsDelegate(0, dataList)
                view.trackEvent("journal__current_day__data_loaded", eventParams)
            }

            19 -> {
                coroutineContext.ensureActive()
                val visible = value as Boolean
                val handler = Handler(Looper.getMainLooper())
                val fragment = target as BottomNavigationFragment
                // The delayed call is not tied to the coroutine, so it still runs 500 ms later
                // even if collection is cancelled in between.
                handler.postDelayed(
                    { fragment.setBottomNavigationVisible(visible) },
                    500L,
                )
            }

            23 -> {
                coroutineContext.ensureActive()
                (target as MealPlanListViewModel).handleEvent(value as MealPlanListEvent)
            }

            25 -> {
                coroutineContext.ensureActive()
                val list = value as List<FastingPlan>
                val vm = target as PlanViewModel
                // The value is dropped when the weight is not yet known or no plan is marked
                // selected. The first selected plan wins when several are.
                if (vm.userWeight != null) {
                    val selected = list.firstOrNull { it.isSelected }
                    if (selected != null) {
                        vm.selectedPlan = selected
                        vm.firstMealTime = selected.eatingStartTime
                        vm.postEvent(
                            OnUserLoaded(
                                requireNotNull(vm.userWeight),
                                selected,
                            )
                        )
                    }
                }
            }

            26 -> {
                coroutineContext.ensureActive()
                (target as EmailConsentFragment).viewModel.confirmConsent()
            }
        }
    }
}
