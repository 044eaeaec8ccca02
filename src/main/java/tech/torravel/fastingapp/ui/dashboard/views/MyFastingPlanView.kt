/*
 * Renders a weekly-progress card: a row of seven weekday cells, ordered by the locale's first day
 * of the week, plus a line describing the fasting plan. renderWeek rebuilds the day row from
 * WeeklyProgressData, marking a day as fasted when its record lasted more than 12 whole hours.
 * setData redraws the week, then fills the plan text and icon when a plan is present. An empty
 * week is drawn at construction, so the row is filled before any data arrives.
 */
package tech.torravel.fastingapp.ui.dashboard.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import dimens.dimenPx
import extensions.applySpan
import extensions.applyTextSize
import fasteasy.dailyburn.fastingtracker.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import progress.WeeklyProgressData
import tech.torravel.fastingapp.databinding.ViewWeekDayBinding
import tech.torravel.fastingapp.databinding.ViewWeeklyProgressBinding
import units.dpToPx

class MyFastingPlanView(context: Context, attributeSet: AttributeSet?) : CardView(context, attributeSet, 0) {

    private val binding: ViewWeeklyProgressBinding = ViewWeeklyProgressBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewWeeklyProgressBinding

    /**
     * Runs after the binding initializer; the empty WeeklyProgressData draws the day row before
     * setData is called.
     */
    init {
        renderWeek(WeeklyProgressData())
        radius = dpToPx(12)
        elevation = dpToPx(8)
    }

    var onMyFastingPlanClicked: (() -> Unit)? = null

    fun renderWeek(data: WeeklyProgressData) {

        val today = LocalDate.now().dayOfWeek
        val locale = Locale.getDefault()
        // Old cells are removed first so that repeated calls do not stack extra days.
        binding.layoutDays.removeAllViews()

        val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values().toMutableList()
        // Rotating left by the first day's ordinal puts that day first: SUNDAY has ordinal 6, so
        // MON…SUN becomes SUN, MON…SAT.
        Collections.rotate(daysOfWeek, -firstDayOfWeek.ordinal)

        daysOfWeek.forEach {

            val dayView = ViewWeekDayBinding.inflate(LayoutInflater.from(context))
            dayView.tvDay.text = it.getDisplayName(TextStyle.SHORT, locale)
            val textAppearance = if (today == it) {
                R.style.TextAppearance_Fasting_Caption_Bold
            } else {
                R.style.TextAppearance_Fasting_Caption_Main
            }
            dayView.tvDay.setTextAppearance(textAppearance)

            // Records are matched by weekday only, and the first match wins, so two records on the
            // same weekday count as one.
            val record = data.records.firstOrNull { record -> record.date.dayOfWeek == it }
            // toHours truncates and the test is strict: 12 h 59 m gives 12 and is not fasted,
            // while 13 h is fasted.
            val isFasted = record != null && TimeUnit.MILLISECONDS.toHours(record.durationMillis) > 12

            val textColor = if (isFasted) {
                ContextCompat.getColor(context, R.color.primary_text)
            } else {
                ContextCompat.getColor(context, R.color.secondary_text)
            }

            dayView.tvDay.setTextColor(textColor)
            dayView.vIndicator.isSelected = isFasted
            binding.layoutDays.addView(dayView.root)
            // addView supplies default LinearLayout params for the parent, so this cast assumes
            // layoutDays is a LinearLayout; weight 1 gives each of the seven days an equal width.
            dayView.root.layoutParams = (dayView.root.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
            }
        }
    }

    fun setData(data: WeeklyProgressData) {
        renderWeek(data)

        // A null plan leaves whatever plan text and icon were shown before.
        data.plan?.let {
            // For example, 16 fasting and 8 eating hours give "16:8".
            val fastingHoursString = "${it.fastingHours}:${it.eatingHours}"
            val planString = SpannableString(
                context.getString(
                    when (it.fastingHours) {
                        in 12..15 -> R.string.fasting_plan_basic
                        in 16..17 -> R.string.fasting_plan_classic
                        in 18..19 -> R.string.fasting_plan_prolonged1
                        in 20..22 -> R.string.fasting_plan_prolonged2
                        else -> R.string.fasting_plan_omad
                    },
                    fastingHoursString,
                )
            )

            // The ratio is bolded and enlarged wherever that text occurs in the formatted string.
            planString.applySpan(fastingHoursString, StyleSpan(Typeface.BOLD))
            planString.applyTextSize(fastingHoursString, context.dimenPx(R.dimen.text_24))

            binding.tvPlan.text = planString
            binding.ivPlan.setImageResource(
                when (it.fastingHours) {
                    14 -> R.drawable.ic_timer_14_inactive
                    16 -> R.drawable.ic_timer_16_inactive
                    18 -> R.drawable.ic_timer_18_inactive
                    20 -> R.drawable.ic_timer_20_inactive
                    23 -> R.drawable.ic_timer_23_inactive
                    else -> R.drawable.ic_timer_custom_inactive
                }
            )
        }
    }

    /**
     * A second init block runs after onMyFastingPlanClicked is initialized; the listener reads the
     * property at click time and does nothing while it is null.
     */
    init {
        binding.layoutPlan.setOnClickListener { onMyFastingPlanClicked?.invoke() }
    }
}
