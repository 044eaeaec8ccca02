package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import colors.TagBackground
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import common.Gap
import common.formatAmount
import fasteasy.dailyburn.fastingtracker.R
import app.core2.LabelProvider
import app.core2.TextFormats
import java.io.IOException
import java.io.InputStream
import app.fasting.events.Fasting
import app.fasting.events.Hydration
import theme.LocalFastingExtraTypography
import app.fasting.typography.FastingExtraTypography

/**
 * accentColor defaults to trackColor at 20% alpha and tints the circle behind the icon.
 */
@Composable
fun ProgressGoalCard(
    elevation: Float,
    trackColor: Color,
    iconRes: Int,
    currentValue: LabelProvider,
    goalValue: LabelProvider,
    size: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onSecondaryClick: (() -> Unit)? = null,
    count: Int? = null,
    accentColor: Color = trackColor.copy(alpha = 0.2f),
) {
    // Padding follows the background, so the background fills the whole card while content is
    // inset 8dp at start and bottom.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(156.dp)
            .fastingShadow()
            .clickable(onClick = remember(onClick) { { onClick() } })
            .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.medium)
            .padding(start = 8.dp)
            .padding(bottom = 8.dp),
    ) {
        val (iconRef, valuesRef, actionRef) = createRefs()
        Surface(
            modifier = Modifier.constrainAs(iconRef) {
                // The icon sits 8dp below the top edge, while the action button is flush with the
                // top.
                top.linkTo(parent.top, margin = 8.dp)
                start.linkTo(parent.start)
            },
            shape = CircleShape,
            color = accentColor,
            shadowElevation = elevation.dp,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(8.dp).size(size.dp),
                tint = trackColor,
            )
        }
        Text(
            text = "$currentValue / $goalValue",
            modifier = Modifier.constrainAs(valuesRef) {
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
            color = trackColor,
        )
        // The action button exists only when onSecondaryClick is given; otherwise actionRef stays
        // unconstrained and unused.
        if (onSecondaryClick != null) {
            TextButton(
                onClick = onSecondaryClick,
                modifier = Modifier.constrainAs(actionRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                enabled = enabled,
            ) {
                // A null count shows an empty label rather than "null".
                Text(text = count?.toString().orEmpty())
            }
        }
    }
}

@Composable
fun SectionItemHeader(fasting: Fasting, modifier: Modifier = Modifier) {
    // Nothing is drawn when the mood is null.
    if (fasting.mood != null) {
        Row(
            modifier = modifier
                .clip(MaterialTheme.shapes.extraSmall)
                .background(TagBackground)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val title = stringResource(fasting.mood.titleRes)
            val titleColor = MaterialTheme.colorScheme.primary
            MaterialTheme.typography
            // The extended typography is provided by the app theme.
            val typography = LocalFastingExtraTypography.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(text = title, color = titleColor, style = typography.caption)
            Gap(4.dp)
            Icon(
                painter = painterResource(fasting.mood.selectedIconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified,
            )
        }
    }
}

@Throws(IOException::class)
fun getImageType(arrayPool: ArrayPool, stream: InputStream?, list: List<ImageHeaderParser>): ImageHeaderParser.ImageType {
    // A null stream yields UNKNOWN without consulting any parser.
    if (stream == null) {
        return ImageHeaderParser.ImageType.UNKNOWN
    }
    var input: InputStream = stream
    // mark and reset are needed to retry parsers on one stream, so a stream without them is
    // wrapped in a buffered one from the pool.
    if (!input.markSupported()) {
        input = RecyclableBufferedInputStream(input, arrayPool)
    }
    // The read limit is how many bytes a parser may consume before the reset. If a parser reads
    // past it, the mark may be invalidated and the reset can throw.
    input.mark(5242880)
    // A val copy lets the lambda capture the stream that was actually marked.
    val markedStream = input
    return getImageTypeFromParsers(list) { parser ->
        try {
            parser.getType(markedStream)
        } finally {
            // The reset sits in finally so every parser starts from the marked position, even when
            // the previous one threw. The exception still propagates and stops the loop.
            markedStream.reset()
        }
    }
}

@Composable
fun EatingTimeDivider(modifier: Modifier = Modifier) {
    EatingTimeDividerLabel(stringResource(R.string.journal_eating_time_divider), modifier)
}

@Composable
fun JournalHydrationRow(hydration: Hydration, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        val unit = stringResource(hydration.measurementUnit.titleResId)
        // The title is the goal title and the unit joined by ", ", for example "Goal, ml".
        val title = stringResource(hydration.mlGoal.titleResId) + ", " + unit
        val titleColor = MaterialTheme.colorScheme.primary
        MaterialTheme.typography
        // Same requirement as each typography lookup below: a missing FastingExtraTypography
        // throws.
        val headerTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(text = title, color = titleColor, style = headerTypography.subtitle)
        Row(verticalAlignment = Alignment.CenterVertically) {
            val context = LocalContext.current
            val amount = formatAmount(hydration.totalAmountMl, context, hydration.displayUnit, hydration.singularUnitLabel)
            val amountColor = MaterialTheme.colorScheme.primary
            MaterialTheme.typography
            val amountTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(text = amount, color = amountColor, style = amountTypography.caption)
            Icon(
                painter = painterResource(R.drawable.ic_dot),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 4.dp),
            )
            val percent = stringResource(R.string.journal_hydration_percent, hydration.percent)
            val percentColor = MaterialTheme.colorScheme.primary
            MaterialTheme.typography
            val percentTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(text = percent, color = percentColor, style = percentTypography.caption)
        }
        Gap(7.dp)
        val time = TextFormats.formatTime(hydration.sipped)
        val timeColor = MaterialTheme.colorScheme.primary
        MaterialTheme.typography
        val timeTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(text = time, color = timeColor, style = timeTypography.caption)
    }
}

@Throws(IOException::class)
fun getImageTypeFromParsers(
    list: List<ImageHeaderParser>,
    reader: (ImageHeaderParser) -> ImageHeaderParser.ImageType,
): ImageHeaderParser.ImageType {
    // Parsers are tried in list order and the first non-UNKNOWN answer wins, so list order sets
    // priority. An empty list, or all parsers answering UNKNOWN, yields UNKNOWN.
    for (i in 0 until list.size) {
        val type = reader(list[i])
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageHeaderParser.ImageType.UNKNOWN
}
