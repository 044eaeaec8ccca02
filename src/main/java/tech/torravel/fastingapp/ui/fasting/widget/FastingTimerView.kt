/*
 * Renders a dashboard card for a fasting plan's current stage and keeps its labels, progress bars
 * and action button consistent with that stage. Callers push data in through setLastFastingRecord,
 * setTreatDays and bindFastingState. bindFastingState stores the state, picks a per-stage layout
 * and texts, and then refreshes the end-time label and the last-record button. Those two helpers
 * read the stored record and treat days, so a record set after a state has been bound immediately
 * redraws them. The countdown timer is started in the eating stages and cancelled once a fast has
 * started or completed.
 */
package tech.torravel.fastingapp.ui.fasting.widget

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.material3.o3_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import databinding.ViewFastingTimerBinding
import extensions.checkOnOvernightCrossing
import extensions.isToday
import fasteasy.dailyburn.fastingtracker.R
import formatting.DurationFormatter
import model.FastingRecord
import model.FastingState
import model.FastingState.FastingStage
import stage.FastingStageType
import timeutil.isAfterTime
import timeutil.isPastTime
import timer.FastingCountDownTimer
import timer.TimerClickListener
import utils.requireString
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * A custom ConstraintLayout that inflates its own child views in the constructor, so it can be
 * declared directly in XML.
 */
class FastingTimerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewFastingTimerBinding =
        ViewFastingTimerBinding.inflate(LayoutInflater.from(context), this)
    private val formatter24h: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    private val formatterAmPm: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
    private val formatterDayOfWeek: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE")

    /**
     * Stays null until setLastFastingRecord is called. While it is null, the start label and the
     * eating end-time calculation fall back to the plan's times for today.
     */
    private var lastFastingRecord: FastingRecord? = null
    /**
     * Null is treated the same as having no treat days. In every check below, a null list never
     * counts today as a treat day.
     */
    private var treatDays: List<DayOfWeek>? = null

    /**
     * Holds the last state passed to bindFastingState, so that setLastFastingRecord can rebind the
     * labels without the caller supplying the state again.
     */
    private var fastingState: FastingState? = null

    private val countDownTimer: FastingCountDownTimer = FastingCountDownTimer(this)
    private var timestamp: Long = 0L

    var onStartFastingClicked: (() -> Unit)? = null
    var onEndFastingClicked: (() -> Unit)? = null
    var onFastingClicked: (() -> Unit)? = null
    var onBodyStatusClicked: (() -> Unit)? = null
    var onClickStartFastingTime: ((LocalDateTime) -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.bg_rounded_12_surface)
        // Both listeners receive this view plus a fixed index, and the stage-specific button
        // listeners below use further indices.
        binding.btnLastRecord.setOnClickListener(
            TimerClickListener(this, DEFAULT_INDEX)
        )
        binding.tvStage.setOnClickListener(
            TimerClickListener(this, 1)
        )
    }

    /**
     * Redraws only when a state has already been bound. Before that, the record is just stored and
     * takes effect on the first bindFastingState call.
     */
    fun setLastFastingRecord(lastFasting: FastingRecord) {
        lastFastingRecord = lastFasting
        fastingState?.let {
            bindLastRecordButton(it)
            bindEndTimeLabel(it)
        }
    }

    fun setTreatDays(treatDays: List<DayOfWeek>?) {
        this.treatDays = treatDays
    }

    private fun setFastingStageVisibility(isVisible: Boolean) {
        with(binding) {
            ivStage.isVisible = isVisible
            tvStage.isVisible = isVisible
            viewSeparator.isVisible = isVisible
        }
    }

    /**
     * Returns when the current eating window closes, either today or on the next non-treat day.
     * Both branches keep the plan's eating end time and differ only in the date.
     */
    fun computeEatingEndTime(fastingState: FastingState): LocalDateTime {
        val startTime = fastingState.plan.fastingStartTime
        val endTime = fastingState.plan.eatingEndTime
        val currentTime = LocalTime.now()

        // Requires both that checkOnOvernightCrossing reports false and that the fasting start is
        // later in the day than the eating end.
        val isNextDayFasting = !fastingState.plan.checkOnOvernightCrossing() && startTime.isAfterTime(endTime)

        // Because of the contains(...) != true check, a null treat-day list makes this depend only
        // on the clock.
        val isPastEndOnRegularDay = currentTime.isPastTime(endTime)
            && treatDays?.contains(LocalDate.now().dayOfWeek) != true

        // The elvis operator binds tighter than && and ||, so this reads as: the last record is
        // today, or there is no record and today is a treat day.
        val isLastFastingTodayAndTreatDay = lastFastingRecord.isToday(fastingState.plan)
            || (lastFastingRecord == null) && treatDays?.contains(LocalDate.now().dayOfWeek) ?: false

        // Moves to tomorrow when the fast begins later today and its start has already passed, or
        // when the last fast belongs to today and the eating end has not been passed on a regular
        // day.
        return if ((isNextDayFasting && currentTime.isAfterTime(startTime))
            || (isLastFastingTodayAndTreatDay && !isPastEndOnRegularDay)) {
            val eatingDateTmp = LocalDate.now().plusDays(1)
            val eatingDate = treatDays?.let { days ->
                var newEatingDateTmp = eatingDateTmp
                // Skips forward past consecutive treat days. For example, with treatDays
                // [SATURDAY] on a Friday, tomorrow is Saturday, so Sunday is returned. A list with
                // seven or more entries never enters the loop, so a list naming every weekday
                // cannot loop forever.
                while (days.contains(newEatingDateTmp.dayOfWeek) && days.size < 7) { // infinite loop protection
                    newEatingDateTmp = newEatingDateTmp.plusDays(1)
                }
                newEatingDateTmp
            } ?: eatingDateTmp
            LocalDateTime.of(eatingDate, fastingState.plan.eatingEndTime)
        } else {
            LocalDateTime.of(LocalDate.now(), fastingState.plan.eatingEndTime)
        }
    }

    /**
     * Each branch overwrites the texts, colours and listener of the shared views, so every stage
     * must set everything it relies on.
     */
    fun bindFastingState(fastingState: FastingState) {
        this.fastingState = fastingState

        when (fastingState.fastingStage) {
            FastingStage.READY_TO_FAST,
            FastingStage.EATING -> {

                val plan = fastingState.plan

                // Clones the current constraints and rewires them so that the eating bar sits at
                // the parent's start and the fasting bar follows it. The FAST_STARTED branch
                // applies the mirror image of this layout.
                ConstraintSet()
                    .apply {
                        clone(this@FastingTimerView)
                        connect(
                            R.id.progress_eating, START,
                            PARENT_ID, START,
                            o3_2.n(16)
                        )
                        connect(
                            R.id.progress_fasting, START,
                            R.id.progress_eating, END,
                            o3_2.n(8)
                        )
                    }.applyTo(this)

                countDownTimer.start()

                with(binding.progressEating) {
                    binding.resStatusDrawable.setActive(false)
                    setVisibilityAdditionalIcon(false)
                    setFinishIconState(false)
                }
                with(binding.progressFasting) {
                    binding.resStatusDrawable.setActive(true)
                    // The additional icon appears only for plans whose fasting period is 19 hours
                    // or less.
                    setVisibilityAdditionalIcon(plan.fastingPeriod <= 19)
                }

                binding.tvDescription.text = context.getString(R.string.fasting_remaining_eating_time)

                with(binding.btnCurrentStage) {
                    text = context.getString(R.string.dashboard_fasting_start_fasting)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setBackgroundColor(ContextCompat.getColor(context, R.color.color_primary))
                    setOnClickListener(
                        TimerClickListener(this@FastingTimerView, 3)
                    )
                }

                // The stage icon, title and separator are hidden during eating and shown again by
                // bindFastingStage.
                setFastingStageVisibility(false)
            }
            FastingStage.FAST_COMPLETED -> {

                countDownTimer.cancel()

                // This must run before the rest of the branch so that the stage views reflect the
                // total elapsed duration.
                bindFastingStage(fastingState)

                val progressView = binding.progressEating
                val stageDuration = Duration.ofHours(fastingState.plan.fastingPeriod.toLong())

                with(progressView) {
                    binding.resStatusDrawable.setActive(true)
                    setFinishIconState(true)
                }
                // The bar is pinned at 100 whatever the elapsed time, and the overrun is shown as
                // text instead.
                progressView.setProgress(100)
                progressView.updateFinishMarker(stageDuration)

                val planDuration = Duration.ofHours(fastingState.plan.fastingPeriod.toLong()).toMillis()

                // If the duration is null, the description, timer text and button from the
                // previous stage are left unchanged.
                fastingState.fastingDuration?.let {
                    val elapsedTimeMillis = it.toMillis()
                    // With a 16-hour plan and 18 hours elapsed, this is 2 hours in milliseconds,
                    // and the label shows "+ " followed by that duration.
                    val extraFastingMillis = elapsedTimeMillis - planDuration

                    binding.tvDescription.text = context.getString(R.string.fasting_extra_fasting_time)
                    binding.tvTimerLabel.text = "+ " + DurationFormatter.format(
                        milliseconds = extraFastingMillis,
                        style = DurationFormatter.Style.FULL
                    )

                    with(binding.btnCurrentStage) {
                        text = context.getString(R.string.fasting_end_fast)
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                        setBackgroundColor(ContextCompat.getColor(context, R.color.color_primary))
                        setOnClickListener(
                            TimerClickListener(this@FastingTimerView, 4)
                        )
                    }
                }
            }
            FastingStage.FAST_STARTED -> {

                countDownTimer.cancel()

                bindFastingStage(fastingState)

                ConstraintSet()
                    .apply {
                        clone(this@FastingTimerView)
                        connect(
                            R.id.progress_fasting, START,
                            PARENT_ID, START,
                            o3_2.n(16)
                        )
                        connect(
                            R.id.progress_eating, START,
                            R.id.progress_fasting, END,
                            o3_2.n(8)
                        )
                    }.applyTo(this)

                // Kept as a Duration because updateProgress and updateFinishMarker take Durations,
                // while the subtraction below uses its milliseconds.
                val planDuration = Duration.ofHours(fastingState.plan.fastingPeriod.toLong())

                fastingState.fastingDuration?.let {
                    val fastStarted = it.toMillis()

                    with(binding.progressFasting) {
                        binding.resStatusDrawable.setActive(false)
                        setVisibilityAdditionalIcon(false)
                    }

                    with(binding.progressEating) {
                        binding.resStatusDrawable.setActive(true)
                        setActiveFinishedStateViaTime(Duration.ofHours(12))
                        updateProgress(it, planDuration)
                        updateFinishMarker(planDuration)
                    }

                    // Clamped at zero, so once the plan length has passed the label stops at zero.
                    // For example, a 16-hour plan with 10 hours elapsed shows 6 hours, and with 17
                    // hours elapsed it shows 0.
                    val remaining = planDuration.toMillis() - fastStarted
                    val min = if (remaining < 0) 0L else remaining

                    binding.tvDescription.text = context.getString(R.string.fasting_remaining_fasting_time)
                    binding.tvTimerLabel.text = DurationFormatter.format(
                        milliseconds = min,
                        style = DurationFormatter.Style.FULL
                    )
                    binding.btnCurrentStage.let {
                        it.text = context.getString(R.string.fasting_end_fast)
                        // These colours differ from the white-on-primary button used in the
                        // completed stage, even though both stages show the same end-fast text.
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.salmon))
                        it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.salmon_a10))
                        it.setOnClickListener(
                            TimerClickListener(this, 2)
                        )
                    }
                }
            }

        }
        // These run after the stage switch and on every call, so the time labels always match the
        // state that was just stored.
        bindEndTimeLabel(fastingState)
        bindLastRecordButton(fastingState)
    }

    /**
     * Dates other than today get a short weekday prefix, for example "Tue 08:30". The result is
     * lowercased, so a 12-hour "PM" becomes "pm".
     */
    fun formatTime(time: LocalDateTime): String {
        return if (time.toLocalDate() != LocalDate.now()) {
            val dayOfWeek = time.format(formatterDayOfWeek)
            val formattedTime = time.format(if (DateFormat.is24HourFormat(context)) formatter24h else formatterAmPm).lowercase()
            "$dayOfWeek $formattedTime"
        } else {
            time.format(if (DateFormat.is24HourFormat(context)) formatter24h else formatterAmPm).lowercase()
        }
    }

    private fun bindFastingStage(fastingState: FastingState) {
        fastingState.fastingDuration?.let { duration ->
            val hours = duration.toHours().toInt()
            val fastingStageType = FastingStageType.require(hours)

            with(binding) {
                ivStage.isSelected = true
                ivStage.setImageResource(fastingStageType.iconId)
                tvStage.text = requireString(fastingStageType.title)
                setFastingStageVisibility(true)
            }
        }
    }

    /**
     * During a fast, the button shows the previous fast's end time with an edit icon and is
     * clickable. If lastFastingEndTime is null, the button keeps whatever it showed before.
     */
    private fun bindLastRecordButton(fastingState: FastingState) {
        when (fastingState.fastingStage) {
            FastingStage.READY_TO_FAST,
            FastingStage.EATING -> bindStartTimeLabel(fastingState.plan.fastingStartTime)
            FastingStage.FAST_COMPLETED,
            FastingStage.FAST_STARTED -> fastingState.lastFastingEndTime?.let { lastFastingRecordTime ->
                with(binding.btnLastRecord) {
                    isClickable = true
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context.getDrawable(R.drawable.ic_edit),
                        null
                    ) //pencil
                    text = formatTime(lastFastingRecordTime)
                }
            }
        }
    }

    /**
     * This clears the clickability and icon set in the fasting stages. When a record exists, it
     * shows that record's end date, falling back to now if the end date is null; otherwise it
     * shows today at the plan's start time.
     */
    private fun bindStartTimeLabel(fastingStartTime: LocalTime) {
        with(binding.btnLastRecord) {
            isClickable = false
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            text = formatTime(
                if (lastFastingRecord != null) {
                    lastFastingRecord?.fastingEndDate ?: LocalDateTime.now()
                } else {
                    LocalDateTime.of(LocalDate.now(), fastingStartTime)
                }
            )
        }
    }

    private fun bindEndTimeLabel(fastingState: FastingState) {
        when (fastingState.fastingStage) {
            FastingStage.READY_TO_FAST,
            FastingStage.EATING -> {
                binding.tvTimerTime.text = formatTime(computeEatingEndTime(fastingState))
            }
            // Completion has no fixed end, so the label simply shows the moment of binding.
            FastingStage.FAST_COMPLETED -> {
                binding.tvTimerTime.text = formatTime(LocalDateTime.now())
            }
            FastingStage.FAST_STARTED -> {

                val fastingDuration = fastingState.lastFastingEndTime
                val planDuration = fastingState.plan.fastingPeriod

                fastingDuration?.let {
                    // The planned end is the previous fast's end time plus the plan's period in
                    // hours. For example, 20:00 on Monday plus 16 hours gives Tuesday 12:00, which
                    // is shown with a weekday prefix when it is not today.
                    val end = fastingDuration.plusHours(planDuration.toLong())

                    binding.tvTimerTime.text = formatTime(end)
                }
            }
        }
    }

    companion object {
        /**
         * This index is passed to the listener on the last-record button.
         */
        const val DEFAULT_INDEX = 0
    }
}
