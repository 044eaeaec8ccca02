/*
 * Fills one history row from a Fasting: the time between start and end as hours and leftover
 * minutes, a two-line start-to-end date span, the mood icon and two click targets. The 12- or
 * 24-hour choice is read once when the holder is built, so a later change to that system setting
 * only shows in holders built after it.
 */
package app.history.adapter

import adapters.BindingViewHolder
import android.text.format.DateFormat
import app.binding.ItemFastingHistoryBinding
import app.fasting.complete.FastingMood
import fasteasy.dailyburn.fastingtracker.R
import fasting.Fasting
import java.time.Duration
import java.time.format.DateTimeFormatter

internal class HistoryItemViewHolder(
    val adapter: FastingHistoryAdapter,
    binding: ItemFastingHistoryBinding
) : BindingViewHolder(binding, false) {

    val is24Hour: Boolean = DateFormat.is24HourFormat(context)

    override fun bindItem() {
        val itemBinding = binding as ItemFastingHistoryBinding
        itemBinding.container.setCompact(false)
        val fasting = item as Fasting
        // Example: a start at 08:00 and an end at 00:30 the next day give 16 hours, then 30
        // minutes from what is left after those hours are taken away.
        val duration = Duration.between(fasting.startFastingDate, fasting.endFastingDate)
        var formatArgs = arrayOf<Any?>(
            java.lang.Long.valueOf(duration.toHours()),
            java.lang.Long.valueOf(duration.minusHours(duration.toHours()).toMinutes())
        )
        val fastDurationFormat = context.getString(R.string.fasting_history_fast_duration)
        itemBinding.txtValue.setText(
            String.format(fastDurationFormat, *formatArgs)
        )

        var startFormat = if (this.is24Hour) "dd MMM, HH:mm" else "dd MMM, hh:mm a"
        var formatter = DateTimeFormatter.ofPattern(startFormat)
        var startDate = fasting.startFastingDate.format(formatter)
        
        // Only the end pattern has the year, so the first line shows the start without it and ends
        // with a dash.
        var endFormat = if (this.is24Hour) "dd MMM y, HH:mm" else "dd MMM y, hh:mm a"
        formatter = DateTimeFormatter.ofPattern(endFormat)
        startDate = "$startDate-\n${fasting.endFastingDate.format(formatter)}"
        
        itemBinding.txtDate.setText(startDate)
        
        // A key with no matching mood clears the image.
        val fastingMood = FastingMood.Companion.findByApiKey(fasting.emoji)
        if (fastingMood != null) {
            itemBinding.imgEmoji.setImageResource(fastingMood.selectedIconRes)
        } else {
            itemBinding.imgEmoji.setImageDrawable(null)
        }
        // Index 0 goes to onItemClicked and 1 to the fragment's accept; the listeners read
        // holder.item when clicked, so they follow whatever item is bound then.
        itemBinding.layoutItem.setOnClickListener(ItemClickListener(this.adapter, this, 0))
        itemBinding.imgDelete.setOnClickListener(ItemClickListener(this.adapter, this, 1))
    }
}
