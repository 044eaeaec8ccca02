/*
 * Lists subscription billing periods, each keyed by an ISO-8601 duration string with a display
 * count and string resources for labels. The period field parses the key into java.time.Period,
 * and getPeriod turns the count and resource into a label for display.
 */
package billing2

import android.content.Context

import app.keys.KeyedValue

import fasteasy.dailyburn.fastingtracker.R

import java.time.Period

enum class BillingPeriod(
    override val key: String,
    val periodDuration: Int,
    val periodStrId: Int,
    val billedPeriodStrId: Int,
) : KeyedValue {
    INVALID(
        key = "",
        periodDuration = 0,
        periodStrId = R.string.billing_period_none,
        billedPeriodStrId = R.string.billed_period_none,
    ),
    WEEKLY(
        key = "P1W",
        periodDuration = 1,
        periodStrId = R.string.billing_period_week,
        billedPeriodStrId = R.string.billed_period_week,
    ),
    MONTHLY(
        key = "P1M",
        periodDuration = 1,
        periodStrId = R.string.billing_period_month,
        billedPeriodStrId = R.string.billed_period_month,
    ),
    THREE_MONTHS(
        key = "P3M",
        periodDuration = 3,
        periodStrId = R.string.billing_period_months,
        billedPeriodStrId = R.string.billed_period_quarter,
    ),
    SIX_MONTHS(
        key = "P6M",
        periodDuration = 6,
        periodStrId = R.string.billing_period_months,
        billedPeriodStrId = R.string.billed_period_half_year,
    ),
    YEARLY(
        key = "P1Y",
        periodDuration = 1,
        periodStrId = R.string.billing_period_year,
        billedPeriodStrId = R.string.billed_period_year,
    );

    /**
     * Period.parse throws on an empty string, hence the guard that yields Period.ZERO; for example
     * "P3M" parses to 3 months.
     */
    val period = if (key.isEmpty()) Period.ZERO else Period.parse(key)

    /**
     * Prefixes the count only when it is above one: THREE_MONTHS gives "3 " plus its months
     * string, while MONTHLY and YEARLY return their string alone.
     */
    fun getPeriod(context: Context): String {
        val period = context.getString(periodStrId)
        return periodDuration.takeIf {
            it > 1
        }?.let {
            "$it $period"
        } ?: period
    }
}
