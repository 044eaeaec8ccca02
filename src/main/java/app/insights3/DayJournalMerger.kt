/*
 * Builds one day's journal timeline from drinks, fasts, weigh-ins and the day's other entries. It
 * adds eating and fasting divider entries around each fast, sorts everything by timestamp, then
 * prunes the dividers. A divider survives only when a non-divider, non-fast entry follows it and
 * it does not fall inside any fast's range, unless it heads the list. The loader uses invoke as a
 * combine transform, so the whole pass reruns on each emission.
 */
package app.insights3

import app.fasting.events.DayEntry
import app.fasting.events.EatingTimeDivider
import app.fasting.events.FastingTimeDivider
import app.fasting.events.Fasting
import app.fasting.events.Weight
import app.journal.JournalDayData
import app.pedometer.util.toEpochMillis
import java.time.LocalDate

internal class DayJournalMerger(
    private val journalItemsLoader: JournalItemsByDateLoader,
    private val date: LocalDate,
) {

    suspend operator fun invoke(
        hydrationItems: List<DayEntry>,
        fastingItems: List<DayEntry>,
        weightItems: List<DayEntry>,
        dayData: JournalDayData
    ): JournalDayData {
        val items = buildList {
            addAll(hydrationItems)
            addAll(fastingItems)
            addAll(weightItems)
            addAll(dayData.itemList)
        }

        val tomorrow = date.plusDays(1).atStartOfDay()
        val tomorrowMillis = tomorrow.toEpochMillis()
        // Per-fast offset in milliseconds that starts at 1 and grows after each fast, keeping
        // dividers just outside their fast: for the first fast (start S, end E) they land at E+1
        // and S-1, and for the second at E+2 and S-2.
        var startDataTime = 1L
        // Seeded with an eating divider at the next day's midnight, which is kept only if
        // something other than a divider or fast sorts after it.
        var startDayTime =
            mutableListOf<DayEntry>(EatingTimeDivider(timestamp = tomorrowMillis, fastingId = null))

        // Inclusive start..end of every fast, read by the second pruning pass.
        val otherTimestampsList = mutableListOf<LongRange>()

        for (item in items) {
            when (item) {
                is Fasting -> {
                    startDayTime = startDayTime.toMutableList()
                    val today = date.atStartOfDay().toEpochMillis()
                    val tomorrow = date.plusDays(1).atStartOfDay().toEpochMillis()
                    val fastStartTimestamp = item.startFastingTimestamp
                    val fastEndTimestamp = item.endFastingTimestamp
                    val fastId = item.id
                    // A fast running past midnight gets its fasting divider at tomorrow's start
                    // and is not added as an entry itself.
                    if (fastEndTimestamp > tomorrow) {
                        startDayTime.add(
                            element = FastingTimeDivider(
                                timestamp = tomorrow,
                                fastingId = fastId
                            )
                        )
                    }
                    if (fastEndTimestamp <= tomorrow) {
                        startDayTime.add(
                            element = FastingTimeDivider(
                                timestamp = startDataTime + fastEndTimestamp,
                                fastingId = fastId
                            )
                        )
                        startDayTime.add(item)
                    }
                    // The eating divider before a fast is added only when the fast starts today or
                    // later and does not end before it starts.
                    if (today <= fastStartTimestamp && fastStartTimestamp <= fastEndTimestamp) {
                        startDayTime.add(
                            element = EatingTimeDivider(
                                timestamp = fastStartTimestamp - startDataTime,
                                fastingId = fastId
                            )
                        )
                    }
                    startDayTime = startDayTime.toMutableList()
                    startDataTime++
                    otherTimestampsList.add(
                        element = item.startFastingTimestamp..fastEndTimestamp
                    )
                }

                else -> startDayTime.add(item)
            }
        }

        // The sort is stable, so entries with equal timestamps keep the insertion order built
        // above.
        startDayTime.sortWith(comparator = TimeComparator())


        startDayTime = startDayTime.toMutableList()

        val fastingRemovableItems = mutableListOf<DayEntry>()

        // Drop dividers that are not followed by meaningful items until nothing changes
        while (true) {
            fastingRemovableItems.clear()

            // An eating divider goes when the next entry is missing, a fast or a divider; a
            // fasting divider goes when the next is missing or a divider, or when it sits between
            // two fasts. Removing one can leave a neighbour last or next to another divider, hence
            // the repeat: [Eating, Hydration, Eating(midnight)] loses the last divider in pass one
            // and is unchanged in pass two.
            startDayTime.forEachIndexed { index, item ->
                val nextItem = startDayTime.getOrNull(index + 1)
                val prevItem = startDayTime.getOrNull(index - 1)
                when (item) {
                    is EatingTimeDivider -> when (nextItem) {
                        null,
                        is Fasting,
                        is FastingTimeDivider,
                        is EatingTimeDivider,
                            -> fastingRemovableItems.add(item)

                        else -> {
                            // no action
                        }
                    }

                    is FastingTimeDivider -> when (nextItem) {
                        null,
                        is FastingTimeDivider,
                        is EatingTimeDivider,
                            -> fastingRemovableItems.add(item)

                        is Fasting -> {
                            when (prevItem) {
                                is Fasting -> fastingRemovableItems.add(item)

                                else -> {
                                    // no actions
                                }
                            }
                        }

                        else -> {
                            // no action
                        }
                    }

                    else -> {
                        // no action
                    }
                }
            }

            startDayTime.removeAll(fastingRemovableItems)

            if (fastingRemovableItems.isEmpty()) break
        }

        val removableItems = mutableListOf<DayEntry>()
        var dayEntries = startDayTime.toMutableList()

        // Drop dividers (except the first item) that fall inside a fasting period
        while (true) {
            removableItems.clear()
            // Position matters only for index 0, which is never removed and never moves, so the
            // second pass finds nothing and ends the loop. A timestamp exactly on a fast's start
            // or end counts as inside.
            dayEntries.forEachIndexed { index, item ->
                when {
                    item is FastingTimeDivider &&
                            otherTimestampsList.isNotEmpty() &&
                            otherTimestampsList.any { interval -> interval.contains(item.timestamp) } &&
                            index != 0 -> {
                        removableItems.add(item)
                    }

                    item is EatingTimeDivider &&
                            otherTimestampsList.isNotEmpty() &&
                            otherTimestampsList.any { interval -> interval.contains(item.timestamp) } &&
                            index != 0 -> {
                        removableItems.add(item)
                    }
                }
            }
            dayEntries.removeAll(removableItems)
            if (removableItems.isEmpty()) break
        }

        // A lone divider followed by a single weigh-in collapses to just the weigh-in.
        if (dayEntries.size == 2 && (dayEntries.first() is FastingTimeDivider || dayEntries.first() is EatingTimeDivider) && dayEntries[1] is Weight) {
            dayEntries = mutableListOf(dayEntries.last())
        }
        return JournalDayData(dayEntries, dayData.fetchMealStatus)
    }
}
