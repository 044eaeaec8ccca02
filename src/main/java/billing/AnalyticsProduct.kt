package billing

import java.time.Period

/**
 * A product as analytics reports it: id, price, revenue type and event name.
 */
abstract class AnalyticsProduct {
    abstract val productId: String
    abstract val price: Double
    abstract val revenueType: String
    abstract val eventName: String

    /**
     * Only a Subscription yields keys. Any other subclass gets an empty map.
     */
    val properties: Map<String, Any?>
        get() = when (this) {
            is Subscription -> period.toDuration().let { (unit, quantity) ->
                buildMap<String, Any?> {
                    this["sub_duration_unit"] = unit
                    this["sub_duration_num"] = quantity
                    if (hasTrial) {
                        // Trial length is always reported in days, taken from trialDaysCount.
                        this["sub_free_trial_unit"] = "day"
                        this["sub_free_trial_num"] = trialDaysCount
                    }
                    // Intro keys are added only when introductoryPricePeriod is non-null.
                    introductoryPricePeriod?.toDuration()?.let { (unit, quantity) ->
                        this["sub_intro_unit"] = unit
                        this["sub_intro_num"] = quantity
                    }
                }
            }
            else -> mapOf<String, Any?>()
        }

    companion object {
        /**
         * Uses 52.1429 weeks per year and 4.34524 per month. P1Y gives 52.1429 and P14D gives 2.0.
         */
        @JvmStatic
        fun periodToWeeks(p: Period): Double {
            return p.years * 52.1429 + p.months * 4.34524 + p.days.toDouble() / 7
        }

        /**
         * The check order matters. P1Y gives ("year", 1), P3M gives ("month", 3), P14D gives
         * ("week", 2) and P10D gives ("day", 10).
         */
        @JvmStatic
        fun Period.toDuration(): kotlin.Pair<String, Int> {
            return when {
                years >= 1 && months == 0 && days == 0 -> {
                    "year" to years
                }
                months >= 1 && days == 0 -> {
                    "month" to months
                }
                // P1M3D fails the days % 7 test and falls through to days: 30.4167 + 3 truncates
                // to 33.
                periodToWeeks(this) >= 1 && days % 7 == 0 -> {
                    "week" to periodToWeeks(this).toInt()
                }
                else -> {
                    "day" to (months * 30.4167 + (years * 365.0 + days)).toInt()
                }
            }
        }
    }
}
