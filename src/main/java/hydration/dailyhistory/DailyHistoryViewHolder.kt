package hydration.dailyhistory

import adapters.BindingViewHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ItemHydrationHistoryBinding
import app.binding.ItemSwipeHydrationDailyHistoryBinding
import app.ui.formatHydrationValue
import extensions.getCurrentLocale
import hydration.History
import hydration.model.DailyHistory
import java.time.format.DateTimeFormatter
import units.UnitSystem
import units.formatDecimal

/**
 * A row of the hydration histories: a day with its total (tapped as a whole) or a drink of the day with its time,
 * liquid and volume (tapped as a whole too), whose delete button goes to the daily history adapter's listener.
 */
class DailyHistoryViewHolder(
    private val adapter: RecyclerView.Adapter<*>,
    binding: ViewBinding,
) : BindingViewHolder(binding, binding is ItemHydrationHistoryBinding || binding is ItemSwipeHydrationDailyHistoryBinding) {

    override fun bindItem() {
        when (val binding = binding) {
            is ItemHydrationHistoryBinding -> {
                val day = item as History
                binding.tvDate.text = day.date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", context.getCurrentLocale()))
                binding.tvCapacity.text = formatHydrationValue(day.units, context, day.volume, false)
            }
            is ItemSwipeHydrationDailyHistoryBinding -> {
                val drink = item as DailyHistory
                binding.tvTime.text = drink.time.format(DateTimeFormatter.ofPattern("HH:mm"))
                binding.tvLiquid.setText(drink.liquidTypeCategory.titleResId)
                val volume = if (drink.units == UnitSystem.METRIC) drink.totalVolumeMl else drink.totalVolumeOz
                binding.tvCapacity.text = formatHydrationValue(drink.units, context, volume, false)
                binding.ivDelete.setOnClickListener { (adapter as DailyHistoryAdapter).listener.onDeleteClick(drink) }
            }
            // A weigh-in of the weight history: its day, its weight in the list's unit, and its delete button.
            is app.binding.ItemSwipeWeightBinding -> {
                val weighIn = item as app.weight.history.WeightHistoryItem
                binding.txtDate.text = weighIn.dataWeight.createdEt.format(DateTimeFormatter.ofPattern("dd MMM yyyy", context.getCurrentLocale()))
                val weight = weighIn.dataWeight.weight.toDouble()
                val shown = if (weighIn.units == UnitSystem.METRIC) weight else app.core2.WeightUnit.KILOGRAM.toPound(weight)
                val unit = context.getString(if (weighIn.units == UnitSystem.METRIC) fasteasy.dailyburn.fastingtracker.R.string.units_kg else fasteasy.dailyburn.fastingtracker.R.string.units_lb)
                binding.txtValue.text = "${shown.formatDecimal()} $unit"
                binding.imgDelete.setOnClickListener { (adapter as app.weight.history.WeightHistoryAdapter).listener.onDeleteClick(weighIn) }
            }
        }
    }
}
