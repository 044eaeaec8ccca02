/*
 * Draws a clickable tracker card laid out with ConstraintLayout. An arc gauge is pinned top-centre
 * with the tracker icon centred on it, a title and a status line are stacked beneath, and a pill
 * label is anchored to the bottom. The same trackerColor tints both the arc and the icon, and
 * progress also feeds the gauge's accessibility range. An optional warning button sits in the
 * top-end corner with its own click handler. Typography and the secondary text colour come from
 * composition locals, and composing throws IllegalStateException if the theme has not provided
 * AppTypography or AppColors there.
 */
package app.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.components.ArcProgressIndicator
import app.ui.components.HorizontalSpacer
import app.ui.text.UiText
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.theme.PillBackground
import fasteasy.dailyburn.fastingtracker.R

@Composable
fun TrackerCard(
    progress: Float,
    trackerColor: Color,
    @DrawableRes iconRes: Int,
    title: UiText,
    stateText: UiText,
    @StringRes textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showWarning: Boolean,
    onWarningClick: () -> Unit,
    @DrawableRes badgeIconRes: Int?,
    trackColor: Color
) {
    // The whole card reacts to onClick. The warning box has its own nested clickable, which
    // consumes its taps, so they reach onWarningClick rather than onClick.
    ConstraintLayout(modifier = modifier.clickable(onClick = onClick)) {
        // All six references are created every time. The warning reference is only attached when
        // showWarning is true.
        val (gauge, icon, warning, titleRef, stateRef, label) = createRefs()
        // A single 6.dp value sets both the arc's stroke width and the pill's horizontal padding.
        val round = 6.dp

        // Arc gauge: starts at 154 degrees and sweeps 232 degrees, centred on the top
        ArcProgressIndicator(
            progress = progress,
            color = trackerColor,
            modifier = Modifier
                .size(56.dp, 42.dp)
                .constrainAs(gauge) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .semantics(mergeDescendants = false) {
                    // The range declares progress as a fraction, so a value of 0.25f is reported
                    // to accessibility services as a quarter of the way.
                    progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
                },
            strokeWidth = round,
            startAngle = 154f,
            sweepAngle = 232f,
            backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
            trackColor = trackColor
        )
        // The warning button is only composed when showWarning is true.
        if (showWarning) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onWarningClick() }
                    .constrainAs(warning) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The 8.dp padding on each side plus the 16.dp image add up to exactly the 32.dp
                // box, so the whole box is the tap target.
                Image(
                    painter = painterResource(R.drawable.ic_hydration_warning),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(16.dp)
                )
            }
        }
        // The 24.dp size is shared by the icon's size and the title's height, so the icon and a
        // title line are the same height.
        val lineSize = 24.dp
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(lineSize)
                .constrainAs(icon) {
                    // The icon is centred on the 56x42 gauge box, not on the card, so it follows
                    // the gauge wherever the gauge sits.
                    centerTo(gauge)
                },
            tint = trackerColor
        )

        val titleText = title.asString()
        MaterialTheme.typography
        // The as? cast gives null when the local holds no AppTypography, and the elvis then
        // throws. The same check is repeated before each text that needs a style.
        val titleTypography = LocalAppTypography.current as? AppTypography
            ?: throw IllegalStateException(
                "No instance of " + AppTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            titleText,
            modifier = Modifier
                .height(lineSize)
                .constrainAs(titleRef) {
                    // The title hangs from the gauge's bottom edge, and the status text hangs from
                    // the title in turn. That makes a top-down stack whose position depends only
                    // on the gauge.
                    top.linkTo(gauge.bottom)
                    centerHorizontallyTo(parent)
                },
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = titleTypography.title
        )

        val stateString = stateText.asString()
        MaterialTheme.typography
        val stateTypography = LocalAppTypography.current as? AppTypography
            ?: throw IllegalStateException(
                "No instance of " + AppTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        // The 20.sp line height matches the status text's fixed 20.dp height, so at a font scale
        // of 1 one line exactly fills it.
        val stateStyle = stateTypography.caption.copy(lineHeight = 20.sp)
        MaterialTheme.colorScheme
        // The secondary text colour comes from the AppColors local and fails the same way as
        // typography if it is absent.
        val appColors = LocalAppColors.current as? AppColors
            ?: throw IllegalStateException(
                "No instance of " + AppColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            stateString,
            modifier = Modifier
                .height(20.dp)
                .constrainAs(stateRef) {
                    top.linkTo(titleRef.bottom)
                    centerHorizontallyTo(parent)
                },
            color = appColors.textSecondary,
            textAlign = TextAlign.Center,
            style = stateStyle
        )

        // The pill fills its background with PillBackground at 80% alpha in the theme's small
        // shape.
        Row(
            modifier = Modifier
                .background(PillBackground.copy(alpha = 0.8f), MaterialTheme.shapes.small)
                .padding(horizontal = round)
                .height(36.dp)
                .constrainAs(label) {
                    // The pill is anchored to the card's bottom edge independently of the text
                    // stack. The gap between them therefore depends on the height that modifier
                    // gives the card.
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge icon and its 2.dp gap appear only when badgeIconRes is not null. Otherwise
            // the pill holds the label text alone.
            badgeIconRes?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                HorizontalSpacer(2.dp)
            }
            val labelText = stringResource(textRes)
            MaterialTheme.typography
            val labelTypography = LocalAppTypography.current as? AppTypography
                ?: throw IllegalStateException(
                    "No instance of " + AppTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // The label is limited to one line and ends with an ellipsis when it is wider than the
            // pill's available width.
            Text(
                labelText,
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelTypography.label.copy(lineHeight = 20.sp)
            )
        }
    }
}
