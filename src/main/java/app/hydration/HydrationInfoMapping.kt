package app.hydration

import app.fasting.events2.HydrationInfo
import hydration.model.DailyHistory

/**
 * The drink as the hydration screen edits it (arg_hydration_info), and as it compares an edited
 * entry with its selection.
 */
fun DailyHistory.toHydrationInfo(): HydrationInfo =
    HydrationInfo(entryId, date, time, liquidCategory, liquidTypeCategory, totalVolumeMl, totalVolumeOz, hydrationVolumeMl, units)
