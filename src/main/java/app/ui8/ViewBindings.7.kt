package app.ui8

import android.database.Cursor
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import common.HorizontalSpacer
import fasteasy.dailyburn.fastingtracker.R
import app.core2.TextFormats
import app.fasting.events.Weight
import palette.PlaceholderColor
import ui.arc.ArcProgressDrawer
import ui.arc.GradientArcProgressDrawer
import theme.LocalExtendedTypography
import typography.ExtendedTypography
import dimens.dpToPx

/**
 * Tries the plain name first, then the backtick-quoted name. Returns -1 when neither is found.
 */
fun findColumnIndex(c: Cursor, name: String): Int {
    var index = c.getColumnIndex(name)
    if (index >= 0) return index
    // retry with the name quoted in backticks
    index = c.getColumnIndex("`$name`")
    if (index >= 0) return index
    return -1
}

/**
 * Throws IllegalArgumentException when neither spelling matches. If the names can't be read, the
 * message says "unknown" and the read failure is only logged.
 */
fun requireColumnIndex(c: Cursor, name: String): Int {
    val index = findColumnIndex(c, name)
    if (index >= 0) return index

    var availableColumns = "unknown"

    try {
        availableColumns = c.getColumnNames().joinToString(", ")
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
    }

    throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
}

// Text styles supplied by ExtendedMaterialTheme through a composition local
@Composable
@ReadOnlyComposable
private fun extendedTypography(): ExtendedTypography =
    LocalExtendedTypography.current as? ExtendedTypography
        ?: throw IllegalStateException(
            "No instance of ${ExtendedTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

@Composable
fun WeightCard(
    modifier: Modifier = Modifier,
    weightData: Weight
) {
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(start = 22.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        HorizontalSpacer(16.dp)

        Text(
            text = TextFormats.formatTime(weightData.time),
            color = MaterialTheme.colorScheme.primary,
            style = extendedTypography().bodySmall
        )

        HorizontalSpacer(10.dp)

        // This is the only weighted child, so it takes all the width left over after the fixed
        // items. The value 6 matters only relative to other weights.
        HorizontalDivider(
            modifier = Modifier.weight(6f),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
        )

        HorizontalSpacer(10.dp)

        Icon(
            painter = painterResource(R.drawable.ic_journal_weight),
            contentDescription = null,
            tint = Color.Unspecified
        )

        HorizontalSpacer(10.dp)

        val context = LocalContext.current
        val formattedWeight = TextFormats.formatWeight(context, weightData.units, weightData.weight, false)

        Text(
            text = stringResource(R.string.journal_weight, formattedWeight),
            color = MaterialTheme.colorScheme.primary,
            style = extendedTypography().bodySmall
        )
    }

}

// Placeholder row with two small blocks at its start and end
@Composable
fun SummaryRow(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {

        // Padding comes before size, so the 24dp block sits 16dp in from the edge. The background
        // fills only the 24dp.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterStart)
                .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
        )

        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterEnd)
                .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
        )
    }

}

/**
 * trackWidth defaults to strokeWidth and shadowRadius to 1.5 times it. For example, a 4dp stroke
 * gives a 6dp shadow.
 */
@Composable
fun AnimatedCircularProgress(
    value: Float,
    color: Color,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 4.dp,
    trackWidth: Dp = strokeWidth,
    startAngle: Float = -90f,
    sweep: Float = 360f,
    shadowRadius: Dp = strokeWidth * 1.5f,
    shadowColor: Color = Color.Black.copy(alpha = 0.4f),
    alpha: Float = color.alpha,
    trackColor: Color = color.copy(alpha = 0.25f)
) {
    // The drawer is rebuilt only when strokeWidth or color changes. Other parameters are passed on
    // each call.
    val drawer = remember(strokeWidth, color) { ArcProgressDrawer(strokeWidth, color) }

    AnimatedProgress(
        value = value,
        drawer = drawer,
        modifier = modifier,
        strokeWidth = strokeWidth,
        trackWidth = trackWidth,
        startAngle = startAngle,
        sweep = sweep,
        alpha = alpha,
        shadowColor = shadowColor,
        shadowRadius = shadowRadius,
        trackColor = trackColor
    )
}

// Composes arc-like progress indicator for gradient fills
@Composable
fun GradientCircularProgress(
    vararg colors: Pair<Float, Color>,
    value: Float,
    trackColor: Color,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 4.dp,
    trackWidth: Dp = strokeWidth,
    startAngle: Float = -90f,
    sweep: Float = 360f,
    shadowColor: Color = Color.Black.copy(alpha = 0.4f),
    shadowRadius: Dp = strokeWidth * 1.5f,
    alpha: Float = 0.6f
) {
    // A gradient needs a start and an end stop, so fewer than two colours throws
    // IllegalArgumentException.
    require(colors.size >= 2) { "Should be at least 2 gradient colors" }

    // Stop offsets are scaled to the part of the circle the arc covers, so the gradient ends where
    // the arc ends. For example, with sweep 180 a stop at 1.0 becomes 0.5.
    val gradientColors = colors
        .map { it.copy(first = it.first * sweep / 360f) } // Update offsets since we might have different fill
        .toTypedArray()

    val strokeWidthPx = dpToPx(strokeWidth)
    val drawer = GradientArcProgressDrawer(gradientColors, strokeWidthPx)
    // Pulls the arc in by half the stroke so the stroke stays inside the bounds. For example, a
    // 100px radius with an 8px stroke gives 96px. It is remembered by pixel width, so the same
    // lambda is reused until the stroke changes.
    val arcInset = remember(strokeWidthPx) { { radius: Float -> radius - strokeWidthPx / 2f } }

    AnimatedProgress(
        value = value,
        drawer = drawer,
        modifier = modifier,
        arcInset = arcInset,
        strokeWidth = strokeWidth,
        trackWidth = trackWidth,
        startAngle = startAngle,
        sweep = sweep,
        alpha = alpha,
        shadowColor = shadowColor,
        shadowRadius = shadowRadius,
        trackColor = trackColor
    )
}
