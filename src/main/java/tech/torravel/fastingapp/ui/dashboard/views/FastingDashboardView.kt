/*
 * Provides the dashboard card that shows the current fast: a title with a countdown or a prompt to
 * start, one action button, and a body-stage row. Callers push a fasting state through
 * updateFastingState, which stores it with the feature state and picks either the start layout or
 * the in-progress/completed layout from the status. Both layouts then call showBodyStage, which
 * applies a constraint set for the feature state and fills the stage row from the elapsed hours.
 * Clicks are reported through the nullable callback properties, which are read at click time, so
 * they can be assigned at any point after construction.
 */
package tech.torravel.fastingapp.ui.dashboard.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import constraints.FeatureConstraintSetDelegate
import extensions.applySpan
import extensions.getString
import fasteasy.dailyburn.fastingtracker.R
import fasting.FastingHistoryRecord
import fasting.FastingPlan
import fasting.IFastingState
import feature.FeatureState
import formatters.DurationFormatter
import java.time.DayOfWeek
import java.time.Duration
import java.time.format.DateTimeFormatter
import stages.FastingStageType
import tech.torravel.fastingapp.databinding.ViewFastingDashboardBinding
import textviews.setTextResTemplate
import timers.FastingTimer

class FastingDashboardView(context: Context, attributeSet: AttributeSet?) : CardView(context, attributeSet, 0) {

    /**
     * The binding's static inflate(LayoutInflater, ViewGroup) is looked up by reflection and
     * invoked with a null receiver, inflating the layout into this card; if that method is absent,
     * construction fails with NoSuchMethodException.
     */
    private val binding: ViewFastingDashboardBinding = ViewFastingDashboardBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewFastingDashboardBinding

    init {
        // Initializers run in declaration order, so the binding already exists when the background
        // is set.
        setBackgroundResource(R.drawable.bg_rounded_12_surface)
    }

    /**
     * Started while the card waits for a fast to begin, and cancelled as soon as a started or
     * completed fast is shown.
     */
    private val timer = FastingTimer(this)
    private var fastingState: IFastingState? = null
    /**
     * Falls back to CASE_A until updateFastingState has supplied a non-null feature state.
     */
    private val currentFeatureState get() = featureState ?: FeatureState.CASE_A
    private var featureState: FeatureState? = null
    private var treatDays: List<DayOfWeek>? = null
    private val dayFormatter = DateTimeFormatter.ofPattern("EEE")
    private var lastFastingRecord: FastingHistoryRecord? = null

    var onStartFastingClicked: (() -> Unit)? = null
    var onEndFastingClicked: (() -> Unit)? = null
    var onFastingClicked: (() -> Unit)? = null
    var onBodyStatusClicked: ((FastingStageType) -> Unit)? = null

    /**
     * Re-renders with the stored state and feature state; before the first updateFastingState call
     * this only stores the record.
     */
    fun setLastFastingRecord(lastFasting: FastingHistoryRecord) {
        lastFastingRecord = lastFasting
        fastingState?.let { updateFastingState(it, currentFeatureState) }
    }

    fun showStartFastingState(lastFastingPlan: FastingPlan) {
        binding.apply {
            timer.start()

            tvTitle.setTextResTemplate(R.string.fasting_start_fast, lastFastingPlan.fastingHours)
            btnAction.setText(R.string.action_start)
            btnAction.setTextColor(ContextCompat.getColor(context, R.color.white))
            btnAction.setBackgroundColor(ContextCompat.getColor(context, R.color.color_primary))

            btnAction.setOnClickListener {
                // The constraint set is built when the button is tapped, so it uses the feature
                // state current at that moment; the delayed transition on the root animates the
                // change before the callback runs.
                val startConstraintSet by FeatureConstraintSetDelegate(container, currentFeatureState)
                (this@FastingDashboardView.rootView as? ViewGroup)?.let { root ->
                    TransitionManager.beginDelayedTransition(root)
                }
                startConstraintSet.applyTo(container)
                onStartFastingClicked?.invoke()
            }

            // Clears the padding and rounded background that showBodyStage adds for CASE B/C, so
            // the plain timer icon is shown.
            ivStageIcon.background = null
            ivStageIcon.setPadding(0, 0, 0, 0)
            ivStageIcon.setImageResource(R.drawable.ic_fasting_time)

            // INVISIBLE keeps the row's space in the layout, whereas GONE would collapse it.
            layoutBodyStatus.visibility = View.INVISIBLE

            // Always uses CASE_A here; if the stored state has a duration, showBodyStage makes
            // layoutBodyStatus visible again, overriding the line above.
            fastingState?.let { showBodyStage(it, FeatureState.CASE_A) }
        }
    }

    /**
     * State and feature state are stored first, so that setLastFastingRecord and the start button
     * later reuse them.
     */
    fun updateFastingState(fastingState: IFastingState, featureState: FeatureState?) {
        this.fastingState = fastingState
        this.featureState = featureState
        when (fastingState.status) {
            IFastingState.Status.READY_TO_FAST, IFastingState.Status.EATING -> {
                showStartFastingState(fastingState.plan)
            }

            IFastingState.Status.FAST_STARTED -> {
                binding.apply {
                    timer.cancel()
                    // Planned fasting length in milliseconds; for example, a 16-hour plan gives
                    // 57,600,000.
                    val fastingDuration = Duration.ofHours(fastingState.plan.fastingHours.toLong()).toMillis()

                    // With a null duration nothing below runs, so the title and button keep their
                    // previous content even though the timer is already cancelled.
                    fastingState.duration?.let { d ->
                        val duration = fastingDuration - d.toMillis()
                        // Remaining time is clamped at zero: with a 16-hour plan and 17 hours
                        // elapsed, 57,600,000 − 61,200,000 is negative and becomes 0.
                        val duration_ = if (duration < 0) 0L else duration

                        tvTitle.text = DurationFormatter.formatDuration(duration_, DurationFormatter.Format.FULL)

                        btnAction.setText(R.string.fasting_end_fast)
                        btnAction.setTextColor(ContextCompat.getColor(context, R.color.salmon))
                        btnAction.setBackgroundColor(ContextCompat.getColor(context, R.color.salmon_a10))
                        btnAction.setOnClickListener { onEndFastingClicked?.invoke() }

                        showBodyStage(fastingState, currentFeatureState)
                    }
                }
            }

            IFastingState.Status.FAST_COMPLETED -> {
                binding.apply {
                    timer.cancel()
                    val fastingDuration = Duration.ofHours(fastingState.plan.fastingHours.toLong()).toMillis()

                    fastingState.duration?.let { d ->
                        val duration = fastingDuration - d.toMillis()
                        // Once past the plan, the title shows the elapsed time instead: with a
                        // 16-hour plan and 18 hours elapsed it shows 18 hours, and with 15 hours
                        // elapsed it shows the 1 hour left.
                        val duration_ = if (duration < 0) d.toMillis() else duration

                        tvTitle.text = DurationFormatter.formatDuration(duration_, DurationFormatter.Format.FULL)

                        btnAction.setText(R.string.fasting_end_fast)
                        btnAction.setTextColor(ContextCompat.getColor(context, R.color.white))
                        btnAction.setBackgroundColor(ContextCompat.getColor(context, R.color.color_primary))
                        // Unlike the started state, a tap here calls onFastingClicked rather than
                        // onEndFastingClicked.
                        btnAction.setOnClickListener { onFastingClicked?.invoke() }

                        showBodyStage(fastingState, currentFeatureState)
                    }
                }
            }
        }
    }

    /**
     * The constraint set is applied even when the state has no duration; the stage row is filled
     * only when a duration is present.
     */
    fun showBodyStage(state: IFastingState, featureState: FeatureState) {
        binding.apply {
            val constraintSet by FeatureConstraintSetDelegate(container, featureState)
            constraintSet.applyTo(container)
            state.duration?.let { duration ->
                val stage = FastingStageType[duration.toHours().toInt()]
                val bodyStage = SpannableString(stage.getBodyStageString(context, featureState))

                if (featureState == FeatureState.CASE_A) {
                    // Only CASE_A bolds the stage title where it appears inside the body text.
                    bodyStage.applySpan(getString(stage.getTitle()), StyleSpan(Typeface.BOLD))
                }

                // CASE B/C frames the icon with 10-space padding and a rounded background; other
                // cases leave it unpadded and without a background.
                val padding = if (featureState.isCaseBC()) {
                    ivStageIcon.resources.getDimensionPixelSize(R.dimen.space_10)
                } else {
                    0
                }
                val backgroundDrawable = if (featureState.isCaseBC()) {
                    ResourcesCompat.getDrawable(ivStageIcon.resources, R.drawable.bg_rounded_8_background, null)
                } else {
                    null
                }

                ivStageIcon.background = backgroundDrawable
                ivStageIcon.setPadding(padding, padding, padding, padding)
                ivStageIcon.isSelected = true
                ivStageIcon.setImageResource(stage.getIconId())
                tvStageDescription.text = bodyStage
                val textColor = if (featureState.isCaseBC()) R.color.secondary_text else R.color.primary_text
                tvStageDescription.setTextColor(ContextCompat.getColor(tvStageDescription.context, textColor))
                tvStageTitle.text = getString(stage.getTitle())

                layoutBodyStatus.visibility = View.VISIBLE

                // The listener captures the stage computed in this call, so it reports that stage
                // until the next render.
                layoutBodyStatus.setOnClickListener { onBodyStatusClicked?.invoke(stage) }
            }
        }
    }

    /**
     * Exposes the action button so that callers can reach it directly.
     */
    val btnAction: Button
        get() = binding.btnAction

    fun setTreatDays(list: List<DayOfWeek>?) {
        treatDays = list
    }
}
