package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.fasting.typography.FastingExtraTypography
import apptheme.LocalCardStyle
import app.coursepage2.CoursePageStateHeader
import app.webview.ErrorState
import extendedtheme.LocalExtendedTypography
import fasteasy.dailyburn.fastingtracker.R
import app.journal.JournalDayOfWeek
import app.journal.JournalWeek
import messages.MessageWithAction
import modifiers.themedShadow
import panel.RoundedPanelState
import app.onboarding.UserSectionData
import spacing.HorizontalSpacer
import spacing.VerticalSpacer

@JvmField
var enabled: Boolean = false

@Composable
internal fun WeekRow(
    week: JournalWeek,
    modifier: Modifier = Modifier,
    height: Dp = 64.dp,
    onDayOfWeekClicked: (JournalDayOfWeek) -> Unit
) {
    Row(modifier.fillMaxWidth()) {
        // Each day gets weight 1f, so the days split the row width equally, and they appear in the
        // iteration order of daysOfWeek.values.
        for (day in week.daysOfWeek.values) {
            DayOfWeekItem(
                day,
                Modifier.weight(1f),
                height,
                onDayOfWeekClicked
            )
        }
    }
}

@Composable
fun RowScope.ActionButton(text: String, onClick: () -> Unit) {
    // The test tag is the visible label, so two buttons with the same text in one screen share a
    // tag. Weight 1f shares the row width equally with sibling weighted items.
    Button(onClick = onClick, modifier = Modifier.weight(1f).testTag(text)) {
        Text(text)
    }
}

@Composable
fun ErrorWithReload(state: ErrorState, onReload: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        val message = state.message.asString()
        val reloadText = stringResource(R.string.action_reload)
        MessageWithAction(
            message,
            Modifier.fillMaxWidth(0.65f),
            reloadText,
            remember(onReload) { { onReload() } }
        )
    }
}

@Composable
fun HighlightedCard(section: UserSectionData, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Surface(
        onClick = onClick,
        modifier = modifier.themedShadow(LocalCardStyle.current.shadow),
        shape = MaterialTheme.shapes.medium,
        color = section.backgroundColor
    ) {
        HighlightedCardContent(section)
    }
}

@Composable
fun HighlightedCardContent(section: UserSectionData, modifier: Modifier = Modifier) {
    Row(modifier) {
        TitledTextRow(
            section.title.asString(),
            section.subtitle.asString(),
            Modifier.weight(1f).padding(bottom = 8.dp)
        )
        HorizontalSpacer(6.dp)
        // Weight 1f matches the text column's width and aspectRatio 1f makes the image square, so
        // the row is at least as tall as that width. The null description leaves the image out of
        // accessibility.
        Image(
            painterResource(section.imageRes),
            null,
            Modifier.aspectRatio(1f).weight(1f),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun RoundedPanel(
    state: RoundedPanelState,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 8.dp,
    topSpacing: Dp = 0.dp,
    showFooter: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    header: @Composable ColumnScope.() -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit = {}
) {
    // The container gets a fresh Modifier, and the caller's modifier goes to the inner Column, so
    // caller padding or size applies inside the panel. topSpacing adds to contentPadding, and
    // itemSpacing also separates the footer's items.
    PanelContainer(state, Modifier, header, contentPadding) {
        Column(
            modifier.padding(top = topSpacing),
            verticalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            content()
            if (showFooter) {
                footer()
            }
        }
    }
}

@Composable
fun CourseProgress(header: CoursePageStateHeader, modifier: Modifier = Modifier) {
    Column(modifier) {
        CourseCover(header.cover)
        VerticalSpacer(12.dp)
        Text(header.name, style = MaterialTheme.typography.headlineLarge)
        VerticalSpacer(12.dp)
        val progressText = stringResource(R.string.courses_overall_progess, header.progress)
        // The extended typography must be provided by the theme; fail loudly otherwise.
        val extraTypography = LocalExtendedTypography.current as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + FastingExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            progressText,
            color = MaterialTheme.colorScheme.primary,
            style = extraTypography.progressCaption
        )
        VerticalSpacer(4.dp)
        // The indicator takes a fraction, not the percentage shown in the text above; for example,
        // 0.25 fills a quarter of the track.
        LinearProgressIndicator(
            progress = header.progressFraction,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            trackColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
        )
        VerticalSpacer(12.dp)
        Text(header.description, style = MaterialTheme.typography.bodyMedium)
        VerticalSpacer(16.dp)
    }
}
