/*
 * Shows a daily eating window as a start and end time, with one slider per weekday scaled so the
 * whole day is 100. Every change to pickedTime or treatDays runs updateSlider over all seven days.
 * Treat days span 0 to 100, other days take the picked times, and each call also rewrites the time
 * label. The stepper buttons shift both ends by stepMinutes, and the styled attributes read in
 * init are pushed into the bound views through the property setters.
 */
package tech.torravel.fastingapp.ui.fasting.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import fasteasy.dailyburn.fastingtracker.R
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import app.binding.EatingWindowPickerBinding
import app.ui5.AppUtils
import app.pedometer.util.currentTime
import app.util2.UiHelpers.Companion.getFirstDayOfWeek

class EatingWindowPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttributes: Int = defaultValue
) : LinearLayout(context, attrs, defStyleAttributes) {

    // The binding is inflated reflectively with this view as its parent.
    private val binding: EatingWindowPickerBinding =
        EatingWindowPickerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(context), this) as EatingWindowPickerBinding

    /**
     * Both ends start at currentTime(); only this class changes the pair, through the steppers and
     * setPickedTime.
     */
    var pickedTime: Pair<LocalTime, LocalTime> = currentTime() to currentTime()
        private set

    /**
     * Each stepper click moves both ends by this many minutes; LocalTime wraps at midnight, so
     * 23:45 plus 30 becomes 00:15.
     */
    private val stepMinutes: Long = 30

    init {
        orientation = VERTICAL

        binding.ivStepperUp.setOnClickListener { shiftForward() }
        binding.ivStepperDown.setOnClickListener { shiftBackward() }

        // Both style arguments are 0, so the constructor's defStyleAttributes does not reach these
        // lookups. Each value is assigned through this view's property setters, which write it
        // straight into the bound views. Absent attributes give null drawables and strings and the
        // default colours given here.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EatingWindowPickerView,
            0,
            0
        ).apply {
            stepperUpIcon = getDrawable(R.styleable.EatingWindowPickerView_stepperUpIcon)
            stepperDownIcon = getDrawable(R.styleable.EatingWindowPickerView_stepperDownIcon)

            eatingTimeTextAppearance =
                getString(R.styleable.EatingWindowPickerView_eatingTimeTextAppearance)

            eatingTimeTitleTextAppearance =
                getString(R.styleable.EatingWindowPickerView_eatingTimeTitleTextAppearance)

            eatingTimeTitleText =
                getString(R.styleable.EatingWindowPickerView_eatingTimeTitleText)

            dividerBackgroundColor =
                getColor(R.styleable.EatingWindowPickerView_dividerBackgroundColor, 0)

            dayTitleTextAppearance =
                getString(R.styleable.EatingWindowPickerView_dayTitleTextAppearance)

            sliderBackgroundColor =
                getColor(R.styleable.EatingWindowPickerView_sliderBackgroundColor, 0)

            sliderProgressColor =
                getColor(R.styleable.EatingWindowPickerView_sliderProgressColor, 0)

            dayTitleTextColor =
                getColor(R.styleable.EatingWindowPickerView_dayTitleTextColor, -1)
        }
        // The array must not be read after recycle; all values are already copied into the views.
        typedArray.recycle()

        // The label list and DayOfWeek.values() both run Monday to Sunday, so index 0 is Monday.
        // This runs after the attributes, so it replaces any text the dayTitleTextAppearance
        // setter put into the labels.
        daysTextView.forEachIndexed { index, textView ->
            textView.text = DayOfWeek.values()[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }

        // Weeks starting on Sunday show the Sunday column first.
        val firstDayOfWeek = getFirstDayOfWeek()
        if (firstDayOfWeek == DayOfWeek.SUNDAY) {
            val container = binding.containerSunday
            val viewGroup = binding.containerDaysOfWeek
            // Relies on the Sunday container being the last child: removing it detaches it so it
            // can be added again at position 0.
            viewGroup.removeViewAt(viewGroup.childCount - 1)
            viewGroup.addView(container, 0)
        }
    }

    /**
     * A new map is built on each read; mapOf keeps insertion order, so forEach goes Monday to
     * Sunday.
     */
    private val daySliders: Map<DayOfWeek, SliderWindowView>
        get() = mapOf(
            DayOfWeek.MONDAY to binding.sliderMon,
            DayOfWeek.TUESDAY to binding.sliderTue,
            DayOfWeek.WEDNESDAY to binding.sliderWed,
            DayOfWeek.THURSDAY to binding.sliderThu,
            DayOfWeek.FRIDAY to binding.sliderFri,
            DayOfWeek.SATURDAY to binding.sliderSat,
            DayOfWeek.SUNDAY to binding.sliderSun,
        )

    private val daysTextView: List<TextView>
        get() = listOf(
            binding.tvSliderMon,
            binding.tvSliderTue,
            binding.tvSliderWed,
            binding.tvSliderThu,
            binding.tvSliderFri,
            binding.tvSliderSat,
            binding.tvSliderSun,
        )

    /**
     * Setting it redraws all seven sliders; null counts as no treat days.
     */
    var treatDays: List<DayOfWeek>? = null
        set(value) {
            field = value
            daySliders.forEach(::updateSlider)
        }

    private fun shiftForward() {
        this.pickedTime = Pair(
            this.pickedTime.first.plusMinutes(this.stepMinutes),
            this.pickedTime.second.plusMinutes(this.stepMinutes),
        )

        daySliders.forEach(::updateSlider)
    }

    private fun shiftBackward() {
        this.pickedTime = Pair(
            this.pickedTime.first.minusMinutes(this.stepMinutes),
            this.pickedTime.second.minusMinutes(this.stepMinutes),
        )

        daySliders.forEach(::updateSlider)
    }

    /**
     * Maps one day's slider from pickedTime, or the full day on treat days, and rewrites the
     * shared time label, which each of the seven calls sets to the same text.
     */
    private fun updateSlider(week: DayOfWeek, slider: SliderWindowView) {
        val treatDays = this.treatDays.orEmpty()
        if (treatDays.contains(week)) {
            // Treat days show the whole day as the eating window.
            slider.startValue = 0
            slider.endValue = 100
            slider.invalidate()
        } else {
            val start = this.pickedTime.first
            val end = this.pickedTime.second

            slider.apply {
                // Integer percent of the day, rounded down: 08:00 is 28800 * 100 / 86400 = 33, and
                // 20:00 gives 83. A window past midnight, such as 20:00 to 04:00, gives a start of
                // 83 above an end of 16, and both are passed on as they are.
                startValue =
                    start.toSecondOfDay() * 100 / secondsInDay
                endValue =
                    end.toSecondOfDay() * 100 / secondsInDay

                invalidate()
            }
        }

        binding.tvEatingTime.text =
            "${AppUtils.formatLocalTime(pickedTime.first, context, true)} - ${
                AppUtils.formatLocalTime(
                    pickedTime.second,
                    context,
                    true
                )
            }"
    }

    /**
     * No order is checked between start and end; the label and sliders refresh at once.
     */
    fun setPickedTime(start: LocalTime, end: LocalTime) {
        this.pickedTime = Pair(start, end)

        daySliders.forEach(::updateSlider)
    }

    var stepperUpIcon: Drawable?
        get() = binding.ivStepperUp.drawable
        set(value) {
            binding.ivStepperUp.setImageDrawable(value)
        }

    var stepperDownIcon: Drawable?
        get() = binding.ivStepperDown.drawable
        set(value) {
            binding.ivStepperDown.setImageDrawable(value)
        }


    var eatingTimeTextAppearance: String?
        get() = ""
        set(value) {
            binding.tvEatingTime.text = value ?: ""
        }

    var eatingTimeTitleTextAppearance: String?
        get() = ""
        set(value) {
            binding.tvEatingTimeTitle.text = value ?: ""
        }

    var eatingTimeTitleText: String?
        get() {
            return binding.tvEatingTimeTitle.text.toString()
        }
        set(value) {
            binding.tvEatingTimeTitle.text = value
        }

    var dividerBackgroundColor: Int
        get() {
            return 0
        }
        set(value) {
            binding.divider.setBackgroundColor(value)
        }

    var dayTitleTextAppearance: String?
        get() = ""
        set(value) {
            daysTextView.forEach {
                it.text = value
            }
        }

    var sliderBackgroundColor: Int
        get() {
            // The setter gives every slider the same colour, so Monday's is read as the value for
            // all.
            return daySliders[DayOfWeek.MONDAY]?.colorBackground ?: 0
        }
        set(value) {
            daySliders.forEach { (_, slider) ->
                slider.colorBackground = value
            }
        }

    var sliderProgressColor: Int
        get() {
            return daySliders[DayOfWeek.MONDAY]?.colorSlider ?: 0
        }
        set(value) {
            daySliders.forEach { (_, slider) ->
                slider.colorSlider = value
            }
        }

    var dayTitleTextColor: Int
        get() {
            return daysTextView.first().currentTextColor
        }
        set(value) {
            daysTextView.forEach {
                it.setTextColor(value)
            }
        }

    companion object {

        const val defaultValue = 0

        /** Seconds in a day, the scale's 100. */
        const val secondsInDay = 24 * 60 * 60
    }
}
