package app.fasting.mvi

import fasting.Fasting
import fasting.FastingRecord

/**
 * lastFasting may be null. treatDays is star-projected, so its elements need casts before use.
 */
data class OnDateUpdated(val fastingData: Fasting, val lastFasting: FastingRecord?, val treatDays: List<*>) : Event()
