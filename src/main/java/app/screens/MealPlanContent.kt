/*
 * Builds composable content lambdas for two screens. The first is a web page screen that lays
 * error or loading overlays over the web content. The second is a meal plan header with a title,
 * an optional Today label, a day selector, a day heading and a pager of day pages. Each builder
 * captures its state and callbacks and returns a lambda that the caller hosts in a container
 * supplying padding values or a lazy item scope. User actions leave only through the passed
 * callbacks, so screen state lives outside these functions. A private helper reads the extended
 * typography and fails at once when it is absent.
 */
package app.screens

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.VerticalSpacer
import components.MealPlanDayPage
import components.MealPlanDaysRow
import components.WebContent
import components.WebErrorContent
import components.WebLoadingContent
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.CoroutineScope
import mealplan.MealPlanEvent
import mealplan.MealPlanHeaderModel
import modifiers.clickableWithoutRipple
import palette.SecondaryTextColor
import theme.ExtendedTypography
import theme.LocalExtendedTypography
import app.webview.WebPageEvent
import webevents.WebScreenError
import webevents.WebScreenLoading
import webevents.WebScreenStatus
import webview.WebContentNavigator
import app.ui7.WebContentState

/**
 * Only the top padding is applied to the box, so the web view extends under the bottom inset. Each
 * overlay adds the bottom padding itself, which keeps its content clear of that area.
 */
fun webViewScreenContent(
    navigator: WebContentNavigator,
    webViewState: WebContentState,
    onEvent: (WebPageEvent) -> Unit,
    onFileChooser: (ValueCallback<Array<Uri>>?) -> Unit,
    status: WebScreenStatus,
): @Composable (PaddingValues) -> Unit = { paddings ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddings.calculateTopPadding())
    ) {
        // Drawn first, so any overlay that follows in the same box is stacked above the page.
        WebContent(
            navigator,
            webViewState,
            Modifier.fillMaxSize(),
            onEvent,
            onFileChooser,
        )

        // Error takes priority over loading. Any other status shows the page alone. Both overlays
        // fill the box with the theme background so the page is hidden beneath them.
        if (status is WebScreenError) {
            WebErrorContent(
                status,
                onEvent,
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .padding(bottom = paddings.calculateBottomPadding()),
            )
        } else if (status is WebScreenLoading) {
            // The loading overlay swallows clicks so the page below can't be used.
            WebLoadingContent(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .padding(bottom = paddings.calculateBottomPadding())
                    .clickableWithoutRipple {},
            )
        }
    }
}

/**
 * The returned lambda is one lazy list item. daysPagerState drives the day selector and pagerState
 * drives the day pages. Swiping the pages is disabled, so pages change only through pagerState.
 * Event lambdas are remembered keyed on onEvent, so new ones are created only when onEvent
 * changes.
 */
@OptIn(ExperimentalFoundationApi::class)
fun mealPlanHeaderContent(
    model: MealPlanHeaderModel,
    onEvent: (MealPlanEvent) -> Unit,
    daysPagerState: PagerState,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
): @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(8.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f takes the remaining width and pushes the Today label to the end of the row.
        Text(
            text = stringResource(R.string.meal_plan_screen_title),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge,
        )

        // The label is shown only when the model allows it. A click sends TodayClicked through the
        // remembered lambda.
        if (model.todayVisible) {
            Text(
                text = stringResource(R.string.today),
                modifier = Modifier
                    .clickable(onClick = remember(onEvent) { { onEvent(MealPlanEvent.TodayClicked) } })
                    .background(
                        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(horizontal = 14.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.secondary,
                style = extendedTypography().todayLabel,
            )
        }
    }

    VerticalSpacer(12.dp)

    MealPlanDaysRow(
        model.days,
        model.selectedDayIndex,
        remember(onEvent) { { index: Int -> onEvent(MealPlanEvent.DaySelected(index)) } },
        Modifier,
        false,
        56.dp,
        model.areDaysEnabled,
        daysPagerState,
        coroutineScope,
        remember(onEvent) { { index: Int -> onEvent(MealPlanEvent.DayShown(index)) } },
    )

    VerticalSpacer(16.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighted so the day-of-plan label stays at the right edge of the row.
        Text(
            text = model.dayName.asString(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineSmall,
        )

        // dayProgress is zero-based, so one is added for display. For example, dayProgress 0 shows
        // day 1 of the plan.
        Text(
            text = stringResource(R.string.meal_plan_day_of_plan, model.dayProgress + 1),
            color = SecondaryTextColor,
            style = extendedTypography().dayOfPlanLabel,
        )
    }

    VerticalSpacer(8.dp)

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false,
    ) { page ->
        MealPlanDayPage(model, page, onEvent)
    }
}

/**
 * Must be called from composition, because it reads the current value of LocalExtendedTypography.
 */
@Composable
private fun extendedTypography(): ExtendedTypography {
    MaterialTheme.typography
    // If the current value is null or not an ExtendedTypography, this throws IllegalStateException
    // with the class name in the message.
    return LocalExtendedTypography.current as? ExtendedTypography
        ?: throw IllegalStateException(
            "No instance of ${ExtendedTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
