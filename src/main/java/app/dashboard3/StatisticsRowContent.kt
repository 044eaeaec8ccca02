/*
 * Draws one of two pieces of statistics UI, chosen by kind: either a chevron icon whose drawable
 * shows whether a next date is available, or a padded row with an optional icon, an optional text
 * label and a trailing inactive chevron. The row reads its icon and label resource ids from the
 * state's statisticData. Each of these is skipped when that data or value is null. Instances act
 * as composable lambdas: invoke ignores its composer and changed arguments and just draws Content.
 */
package app.dashboard3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.base.LambdaBase
import app.statistics.log.StatisticState
import app.ui.BundlingScreens
import fasteasy.dailyburn.fastingtracker.R
import kotlin.jvm.functions.Function2

class StatisticsRowContent(val state: StatisticState, val kind: Int) : LambdaBase(2), Function2<Composer, Int, Unit> {

    private fun Content() {
        // Kind 0 gives the lone chevron, and every other value, not only 1, falls through to the
        // row.
        when (kind) {
            0 -> {
                Icon(
                    painter = painterResource(if (state.nextDateAvailable) R.drawable.ic_chevron_right_active else R.drawable.ic_chevron_right_inactive),
                    contentDescription = ""
                )
            }
            else -> {
                Row(
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 18.dp),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // The number from getRetryCount is used as a drawable resource id. If
                    // statisticData or the result is null, the row has no icon, but the spacer
                    // below still follows.
                    var drawableRes: Number? = state.statisticData?.getRetryCount()
                    if (drawableRes != null) {
                        val resourceId = drawableRes.toInt()
                        Icon(
                            painter = painterResource(resourceId),
                            contentDescription = "",
                            tint = Color.Companion.Unspecified
                        )
                    }
                    BundlingScreens.HorizontalSpacer(12.dp)
                    var maxSize: Number? = state.statisticData?.getMaxSize()
                    if (maxSize != null) {
                        // getMaxSize supplies a string resource id, and the weighted text fills
                        // the space before the chevron.
                        val stringResId = maxSize.toInt()
                        val text = BundlingScreens.stringResource(stringResId)
                        Text(
                            text = text,
                            modifier = Modifier.weight(1f, true),
                            style = MaterialTheme.typography.body1
                        )
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right_inactive),
                        contentDescription = "",
                        tint = Color.Companion.Unspecified
                    )
                }
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        Content()
    }
}
