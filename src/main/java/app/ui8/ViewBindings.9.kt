package app.ui8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import billing2.InAppProduct
import billing2.Subscription
import app.compose2.SpacedColumnMeasurePolicy
import app.core2.TextFormats
import app.debugmenu3.ContactUsCardContent
import app.debugmenu3.DataSyncState
import app.fasting.events.Fasting
import app.fasting.typography.FastingExtraTypography
import app.pedometer.util.DateTimeUtils
import app.sync4.DateUtils
import app.theme.LocalExtendedTheme
import app.ui5.AppUtils
import app.ui.components.VerticalSpacer
import app.ui.events.MealAnswerItem
import fasteasy.dailyburn.fastingtracker.R

/*
 * Content of the data sync section: synced counters, upload buttons and sync buttons
 * for fastings and hydration.
 */
@Composable
fun syncPanel(
    state: DataSyncState,
    onUpload: (Boolean) -> Unit,
    onSync: (Boolean) -> Unit,
) {
    Column {
        if (!state.userExisted) {
            Text(
                text = "User does not exist",
                color = Color.LightGray.copy(alpha = 0.6f),
                style = (LocalExtendedTheme.current as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )).captionMain
            )
        }
        VerticalSpacer(8)
        showLabeledNumber(state.fastingsCount, label = "Fasting synced")
        VerticalSpacer(4)
        // onUpload(true) targets fastings and onUpload(false) targets hydration. The same flag
        // convention applies to onSync.
        ChromeProgressRow(
            label = "Upload 1k fastings",
            state = state.fastingButtonStatus,
            onClick = remember(onUpload) { { onUpload(true) } },
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer(4)
        // This button is only enabled when state.userExisted is true.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onSync) { { onSync(true) } },
            enabled = state.userExisted
        ) {
            Text(text = "Sync all states")
        }
        VerticalSpacer(12)
        HorizontalDivider()
        VerticalSpacer(12)
        showLabeledNumber(state.hydrationCount, label = "Hydration synced")
        VerticalSpacer(4)
        ChromeProgressRow(
            label = "Upload 1k hydration",
            state = state.hydrationButtonStatus,
            onClick = remember(onUpload) { { onUpload(false) } },
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer(4)
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onSync) { { onSync(false) } }
        ) {
            Text(text = "Sync all states")
        }
    }
}

/**
 * Lays out the answers as chips that wrap onto new rows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable fun answerChips(
    answersList: List<MealAnswerItem>,
    modifier: Modifier = Modifier,
    chip: @Composable (MealAnswerItem) -> Unit,
) {
    // Chips keep list order, with 8dp between chips in a row and 12dp between wrapped rows. An
    // empty list draws nothing.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        for (answer in answersList) {
            chip(answer)
        }
    }
}


@Composable fun dataSyncCard(
    state: DataSyncState,
    onUpload: (Boolean) -> Unit,
    onSync: (Boolean) -> Unit,
    onContactUs: () -> Unit,
) {
    // The callbacks are passed through unchanged, so the Boolean flags keep their
    // fastings/hydration meaning.
    AppUtils.SectionWithTitle(
        title = "Data sync",
        footerContent = { ContactUsCardContent(onSendMail = onContactUs) },
        content = {
            syncPanel(
                state = state,
                onUpload = onUpload,
                onSync = onSync
            )
        }
    )
}

/**
 * Percent by which product is cheaper than otherProduct: prices 5 and 10 give 100 - 50 = 50. The
 * result is negative when product costs more, and 0 when the prices match.
 */
fun priceDropPercent(product: InAppProduct, otherProduct: InAppProduct): Double {
    return 100.0 - (product.price / otherProduct.price) * 100.0
}

/**
 * Same formula on pricePerDay: 0.2 against 0.25 per day gives 100 - 80 = 20.
 */
fun percentDifference(product: Subscription, otherProduct: Subscription): Double {
    return 100.0 - (product.pricePerDay / otherProduct.pricePerDay) * 100.0
}

/**
 * Lays out [content] with a measure policy built from [padding].
 */
@Composable fun scrollableContent(
    padding: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The measure policy is rebuilt only when padding changes.
    val measurePolicy = remember(padding) { SpacedColumnMeasurePolicy(padding) }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

@Composable fun fastingJournalCard(fasting: Fasting, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text =
                stringResource(
                    R.string.journal_fasting_card_title,
                    TextFormats.formatFastDuration(LocalContext.current, fasting.fastingDuration)
                ),
            color = MaterialTheme.colorScheme.primary,
            style = (LocalExtendedTheme.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).bodyBold
        )
        val fastingStart = DateUtils.toLocalDateTime(fasting.startFastingDateTime)
        Text(
            text =
                stringResource(
                    R.string.journal_fasting_card_start_fasting_time,
                    DateTimeUtils.formatDayAndTime(LocalContext.current, fastingStart)
                ),
            color = MaterialTheme.colorScheme.primary,
            style = (LocalExtendedTheme.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).captionMain
        )
        VerticalSpacer(4)
        // The finish line shows endFastingDateTime, converted like the start time.
        val fastingGoalEnd = DateUtils.toLocalDateTime(fasting.endFastingDateTime)
        Text(
            text =
                stringResource(
                    R.string.journal_fasting_card_finish_fasting_time,
                    DateTimeUtils.formatDayAndTime(LocalContext.current, fastingGoalEnd)
                ),
            color = MaterialTheme.colorScheme.primary,
            style = (LocalExtendedTheme.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).captionMain
        )
    }
}

@Composable fun accessibilityLabel(action: Int): String {
    // Read so the label is recomputed when the configuration changes.
    LocalConfiguration.current
    val context = LocalContext.current.resources
    // Codes 0 to 6 map to fixed string resources, and any other code yields an empty label.
    return when (action) {
        0 -> context.getString(R.string.navigation_menu)
        1 -> context.getString(R.string.close_drawer)
        2 -> context.getString(R.string.close_sheet)
        3 -> context.getString(R.string.default_error_message)
        4 -> context.getString(R.string.dropdown_menu)
        5 -> context.getString(R.string.range_start)
        6 -> context.getString(R.string.range_end)
        else -> ""
    }
}
