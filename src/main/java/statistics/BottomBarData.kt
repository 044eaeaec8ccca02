/*
 * Holds the legend icons, labels, values and button text for a statistic's bottom bar. Every field
 * defaults to null, so each statistic fills in only what it uses.
 */
package statistics

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomBarData(
    @DrawableRes val firstIconResId: Int? = null,
    @DrawableRes val secondIconResId: Int? = null,
    @StringRes val firstLabelResId: Int? = null,
    @StringRes val secondLabelResId: Int? = null,
    @StringRes val buttonTextResId: Int? = null,
    val firstValue: String? = null,
    val secondValue: String? = null
)
