/*
 * Pushes each value from a flow into the fragment's plan details views, and caseId decides how a
 * value is read. With case 0 the value is taken as a nullable list of days of the week and given
 * to the schedule view. With any other case it is cast to a FastingPlan, which then sets the
 * background, icon, title, subtitle, eating window text and click handlers before the motion
 * layout moves to the view model's saved state. Every emit first checks that the collecting
 * coroutine is still active.
 */
package app.ui.fragments2

import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import kotlinx.coroutines.ensureActive
import fasteasy.dailyburn.fastingtracker.R
import fasting.FastingPlan
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import mappers.toFastingDuration
import app.fasting.model.FastingDuration
import images.toBackgroundRes
import planui.durationDescriptionRes
import planresources.iconRes
import spans.setSpanOnText
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsFragment
import app.ui5.AppUtils.formatLocalTime
import java.time.DayOfWeek

class PlanDetailsCollector(
    private val fragment: FastingPlanDetailsFragment,
    private val caseId:Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This throws CancellationException once the collector's coroutine is cancelled, so no
        // views are touched after that point.
        coroutineContext.ensureActive()
        when(caseId) {
            0->{
                // A null value passes through to setTreatDaysList as null. Because of erasure, the
                // element type is not checked at runtime.
                val plan = value as List<DayOfWeek>?
                val binding = fragment.binding
                binding.viewMySchedule.setTreatDaysList(plan)
            }
            else->{
                // A null value, or any value that is not a plan, fails this cast and throws.
                val plan = value as FastingPlan
                val binding = fragment.binding
                binding.root.setBackgroundResource(plan.toFastingDuration().toBackgroundRes())
                binding.ivTimer.setImageResource(plan.toFastingDuration().iconRes())
                // The fasting window and the eating window fill the format string in that order,
                // for example 16 then 8.
                binding.tvPlan.text= binding.tvPlan.resources.getString(
                    R.string.plan_onboarding_fasting_plan,
                    plan.fastingWindow,
                    plan.eatingWindow
                )

                // установить описание протокола
                val duration = when (plan.fastingWindow) {
                    in 10..10 -> FastingDuration.DURATION_10
                    in 11..12 -> FastingDuration.DURATION_12
                    in 13..15 -> FastingDuration.DURATION_14
                    in 16..16 -> FastingDuration.DURATION_16
                    in 17..19 -> FastingDuration.DURATION_18
                    in 20..22 -> FastingDuration.DURATION_20
                    in 23..23 -> FastingDuration.DURATION_23

                    else -> FastingDuration.DURATION_14
                }

                // The duration buckets above map fastingWindow hours to a FastingDuration. For
                // example, 12 maps to DURATION_12, 15 to DURATION_14, and anything outside 10..23
                // also falls back to DURATION_14. A window of 11 falls in DURATION_12's bucket but
                // gets its own description string here.
                val descriptionId = if (plan.fastingWindow == 11)
                    R.string.fasting_plan_description_11
                else
                    duration.durationDescriptionRes
                binding.tvSubtitle.setText(descriptionId)

                // установить окно питания
                val context = fragment.requireContext()
                // Both ends are formatted with the same context and a true flag, joined with " -
                // ", then upper-cased.
                val eatingWindowText = "${formatLocalTime(plan.eatingStartTime, context, true)} - ${
                    formatLocalTime(plan.eatingEndTime, context, true)
                }".uppercase()

                val spannableString = SpannableStringBuilder(eatingWindowText).apply {
                    setSpanOnText(eatingWindowText, UnderlineSpan())
                }
                    .toString()
                    .uppercase()

                binding.viewMySchedule.let {
                    it.eatingWindowText = spannableString
                    // Each emit replaces these handlers, so a click always uses the latest plan
                    // received.
                    it.onEatingWindowClickListener = {
                        fragment.onNavigateToChangeSchedule(plan)
                    }
                }
                binding.btnChangeProtocol.setOnClickListener {
                    fragment.onNavigateToChangeProtocol()
                }
                val motionState = fragment.viewModel.motionState
                binding.layout.run {
                    // The layout jumps straight to the state kept in the view model without
                    // animating, and then the scene is rebuilt.
                    jumpToState(motionState)
                    rebuildScene()
                }
            }
        }

    }
}
