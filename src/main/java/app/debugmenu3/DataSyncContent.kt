package app.debugmenu3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.fasting.typography.FastingExtraTypography
import app.theme.ExtendedThemeKey
import app.theme.StoryTheme
import app.ui.components.VerticalSpacer
import debugmenu.DebugMenuActions
import kotlin.math.roundToInt

/**
 * Screen content of the data sync debug entry: the sync panel fed by [actions]' data sync state.
 * onUpload(true)/onSync(true) target fastings, (false) hydration, as in the view model's
 * DataSyncSection jobs: generate 1k fastings (clearSyncData) or hydration (uploadData),
 * and the fasting (syncNow) or hydration (downloadData) job.
 */
@Composable
fun DataSyncContent(actions: DebugMenuActions) {
    val state = actions.dataSyncState.collectAsState().value as DataSyncState
    // The menu's section view sets this content with no theme, and the panel's captions read the extra text styles
    // that only StoryTheme provides.
    StoryTheme {
        DataSyncPanel(
            state = state,
            onUpload = { fastings -> if (fastings) actions.clearSyncData() else actions.uploadData() },
            onSync = { fastings -> if (fastings) actions.syncNow() else actions.downloadData() },
        )
    }
}

/**
 * The panel that the decompiled syncPanel (app/ui8/ViewBindings, out of the build) draws: synced
 * counters, upload buttons and sync buttons for fastings and hydration.
 */
@Composable
fun DataSyncPanel(
    state: DataSyncState,
    onUpload: (Boolean) -> Unit,
    onSync: (Boolean) -> Unit,
) {
    Column {
        if (!state.userExisted) {
            Text(
                text = "User does not exist",
                color = Color.LightGray.copy(alpha = 0.6f),
                style = extraTypography().captionMain
            )
        }
        VerticalSpacer(8.dp)
        LabeledNumber(state.fastingsCount, label = "Fasting synced")
        VerticalSpacer(4.dp)
        GenerationProgressRow(
            label = "Upload 1k fastings",
            state = state.fastingButtonStatus,
            onClick = remember(onUpload) { { onUpload(true) } },
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer(4.dp)
        // This button is only enabled when state.userExisted is true.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onSync) { { onSync(true) } },
            enabled = state.userExisted
        ) {
            Text(text = "Sync all states")
        }
        VerticalSpacer(12.dp)
        HorizontalDivider()
        VerticalSpacer(12.dp)
        LabeledNumber(state.hydrationCount, label = "Hydration synced")
        VerticalSpacer(4.dp)
        GenerationProgressRow(
            label = "Upload 1k hydration",
            state = state.hydrationButtonStatus,
            onClick = remember(onUpload) { { onUpload(false) } },
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer(4.dp)
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onSync) { { onSync(false) } }
        ) {
            Text(text = "Sync all states")
        }
    }
}

/** Throws, like the decompiled panel, when no FastingExtraTypography is provided. */
@Composable
private fun extraTypography(): FastingExtraTypography =
    ExtendedThemeKey.localTypography.current as? FastingExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/** A full-width row: the label in bodyMedium, then the number in captionMain. */
@Composable
private fun LabeledNumber(currentValue: Int, label: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Text(currentValue.toString(), style = extraTypography().captionMain)
    }
}

/** A progress bar with its percentage while generating, else the button that starts the job. */
@Composable
private fun GenerationProgressRow(
    label: String,
    state: DebugGenerationState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.height(40.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (state) {
            is GeneratingState -> {
                LinearProgressIndicator(
                    progress = { state.progress },
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f),
                    strokeCap = StrokeCap.Round,
                )
                Text(text = "${(state.progress * 100).roundToInt()}%")
            }
            else -> {
                TextButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state == IdleState.instance,
                ) {
                    Text(text = label)
                }
            }
        }
    }
}
