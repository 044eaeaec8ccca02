/*
 * Calendar effect carrying the HydrationInfo needed to open the hydration screen.
 */
package app.fasting.events

import app.fasting.events2.HydrationInfo

data class MoveToHydrationScreen(val hydrationInfo: HydrationInfo): CalendarEffect()
