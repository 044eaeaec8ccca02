/*
 * Shows one day's meal plan inside an elevated card, and redraws it whenever setState receives a
 * MealPlanState. A Loaded state rebuilds the row list: a fasting-window row first, then one
 * MealPlanItemView per meal plan entry. Error and NoConnection share showErrorState, and Loading
 * shows only the progress view. Each state switches the visibility of the progress, warning and
 * meal-plan containers. The next, previous and reload buttons forward taps to nullable callbacks
 * that the owner assigns. analyticsTracker must be assigned before an error state is set or any
 * row title is tapped.
 */
package tech.torravel.fastingapp.ui.fasting.widget

import analytics.AnalyticsComponent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.o3_2
import androidx.compose.ui.platform.a3_2
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import fasteasy.dailyburn.fastingtracker.R
import fastingplan.MealPlanState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import mealplan.MealType
import resources.ResourceUtils
import tech.torravel.fastingapp.databinding.ViewMealPlanBinding
import timeformat.TimeFormatUtils
import views.ElevatedCardView
import views.MealPlanItemView

class MealPlanView(
    context: Context, attributeSet: AttributeSet?
) : ElevatedCardView(context, attributeSet, 0) {

    /**
     * Created once in init, and every later update of the card's child views goes through it.
     */
    private val binding: ViewMealPlanBinding

    /**
     * The static inflate(LayoutInflater, ViewGroup) is looked up by reflection and invoked with a
     * null receiver, then cast to the binding type.
     */
    init {
        // The binding inflates a merge layout directly into this card
        binding = ViewMealPlanBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(this.context), this) as ViewMealPlanBinding
        radius = o3_2.n(16)
        elevation = o3_2.n(8)
        with(binding) {
            // The callbacks are read when the tap happens, so they can be assigned after
            // construction. A tap does nothing while its callback is null.
            btnNext.setOnClickListener {
                onNextClickListener?.invoke()
            }
            btnPrevious.setOnClickListener {
                onPreviousClickListener?.invoke()
            }
            btnReload.setOnClickListener {
                onReloadClickListener?.invoke()
            }
        }
    }

    /**
     * showErrorState and the row title taps use this without a check, so reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsTracker: AnalyticsComponent
    var onNextClickListener: (() -> Unit)? = null
    var onPreviousClickListener: (() -> Unit)? = null
    var onReloadClickListener: (() -> Unit)? = null

    fun setState(state: MealPlanState) {
        // The date and the next button update for every state, including Loading. In an English
        // locale the 5th of March shows as "5 Mar".
        binding.tvTitleDate.text = state.date.format(DateTimeFormatter.ofPattern("d MMM", Locale.getDefault()))
        binding.btnNext.isEnabled = state.showNextButton
        when (state) {
            is MealPlanState.Loaded -> {
                a3_2.g(this)
                setCardBackgroundColor(ResourceUtils.getColor(this, R.color.white))
                binding.viewProgress.root.isVisible = false
                binding.layoutWarning.isVisible = false
                binding.layoutMealPlan.isVisible = true
                // Clearing the rows first makes repeated Loaded states rebuild the list instead of
                // appending to it.
                binding.layoutMealPlan.removeAllViews()

                val fastingWindowView = MealPlanItemView(binding.layoutMealPlan.context)
                fastingWindowView.setTitle(
                    ResourceUtils.getString(fastingWindowView, R.string.fasting_protocol_fasting_window)
                )
                fastingWindowView.setTitleTextColorResId(ResourceUtils.getColor(fastingWindowView, R.color.white))
                fastingWindowView.setTitleOnClickListener {
                    analyticsTracker.trackEvent("meal_plan__window__tap", null)
                }
                fastingWindowView.setRecommedation(
                    ResourceUtils.getString(fastingWindowView, R.string.fasting_plan_fasting_period_recommendation)
                )
                fastingWindowView.setTime(formatTimeRange(state.fastingWindow))
                fastingWindowView.setImage(
                    ContextCompat.getDrawable(fastingWindowView.context, R.drawable.ic_start_recommendation_point)
                )
                binding.layoutMealPlan.addView(fastingWindowView)

                state.mealPlanItems.mealPlanList.forEachIndexed { index, mealPlanItem ->
                    val isLast = index == state.mealPlanItems.mealPlanList.size - 1
                    val itemView = MealPlanItemView(binding.layoutMealPlan.context)
                    itemView.setRecommedation(mealPlanItem.recommendation)
                    itemView.setTitleTextColorResId(ResourceUtils.getColor(itemView, R.color.blue_dark))
                    itemView.setImage(ContextCompat.getDrawable(itemView.context, R.drawable.ic_recommendation_point))
                    // Snack rows keep the time text set below, but it is not shown.
                    itemView.setTimeVisible(mealPlanItem.type != MealType.SNACK)
                    itemView.setLineVisible(!isLast)
                    itemView.setTime(
                        formatTimeRange(
                            when (mealPlanItem.type) {
                                // Only FIRST uses firstMealPlanItem. LAST and SNACK both show the
                                // lastMealPlanItem range.
                                MealType.FIRST -> state.firstMealPlanItem
                                MealType.LAST, MealType.SNACK -> state.lastMealPlanItem
                            }
                        )
                    )
                    itemView.setTitleBackgroundColorResId(
                        ResourceUtils.getColor(
                            itemView,
                            when (mealPlanItem.type) {
                                MealType.FIRST -> R.color.light_green
                                MealType.LAST -> R.color.violet
                                MealType.SNACK -> R.color.rose
                            }
                        )
                    )
                    itemView.setTitle(
                        ResourceUtils.getString(
                            itemView,
                            when (mealPlanItem.type) {
                                // A plan of [FIRST, LAST] titles the first entry with
                                // fasting_plan_main_meal. [FIRST, SNACK, LAST] has more than 2
                                // entries, so it uses fasting_plan_first_meal.
                                MealType.FIRST -> if (state.mealPlanItems.mealPlanList.size > 2) R.string.fasting_plan_first_meal else R.string.fasting_plan_main_meal
                                MealType.LAST -> R.string.fasting_plan_last_meal
                                MealType.SNACK -> R.string.fasting_plan_snack
                            }
                        )
                    )
                    itemView.setTitleOnClickListener {
                        analyticsTracker.trackEvent("meal_plan_info", null)
                    }
                    binding.layoutMealPlan.addView(itemView)
                }
            }
            is MealPlanState.Error -> showErrorState(R.string.fasting_protocol_meal_plan_error_text)
            is MealPlanState.NoConnection -> showErrorState(R.string.fasting_protocol_meal_plan_no_connection_text)
            is MealPlanState.Loading -> {
                // Loading sends no analytics event and leaves the previous rows and warning text
                // in place, only hidden.
                setCardBackgroundColor(ResourceUtils.getColor(this, R.color.white_highlighted))
                binding.viewProgress.root.isVisible = true
                binding.layoutMealPlan.isVisible = false
                binding.layoutWarning.isVisible = false
            }
        }
    }

    /**
     * Both ends are formatted by TimeFormatUtils with this view's context and joined with " - ".
     */
    private fun formatTimeRange(range: Pair<LocalTime, LocalTime>) =
        "${TimeFormatUtils.formatTime(range.first, context)} - ${TimeFormatUtils.formatTime(range.second, context)}"

    /**
     * Error and NoConnection both send the same "meal_plan__error__load" event and differ only in
     * the warning text resource shown.
     */
    private fun showErrorState(text: Int) {
        analyticsTracker.trackEvent("meal_plan__error__load", null)
        a3_2.g(this)
        setCardBackgroundColor(ResourceUtils.getColor(this, R.color.white_highlighted))
        binding.viewProgress.root.isVisible = false
        binding.layoutMealPlan.isVisible = false
        binding.layoutWarning.isVisible = true
        binding.tvWarningText.setText(text)
    }
}
