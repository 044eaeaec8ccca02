package app.ui8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.coroutines2.PlayerAction
import app.debugmenu3.DebugGenerationState
import app.debugmenu3.GeneratingState
import app.debugmenu3.IdleState
import app.fasting.events.Fasting
import app.fasting.events.Meal
import app.onboarding.ui2.PlaybackState
import app.theme.ImageBackgroundColor
import androidx.constraintlayout.compose.ConstraintLayoutScope
import fasteasy.dailyburn.fastingtracker.R
import kotlin.math.roundToInt

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(16.dp),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    color: Color = MaterialTheme.colorScheme.primary,
    height: Dp = 56.dp,
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier is applied first, and then the height and full width are always
    // forced, so a caller cannot shrink the width.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(height)
            .fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
        ),
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = { content() },
    )
}

@Composable
fun FastingImage(
    fasting: Meal,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = fasting.imageResId),
        contentDescription = null,
        modifier = modifier
            .size(58.dp)
            .clip(MaterialTheme.shapes.small)
            .background(ImageBackgroundColor),
    )
}

// Centers this reference horizontally between the start and end of [constrainTo].
fun ConstrainScope.linkHorizontallyTo(constrainTo: ConstrainedLayoutReference) {
    linkTo(start = constrainTo.start, end = constrainTo.end)
}

@Composable
fun FastingHistoryItem(
    modifier: Modifier = Modifier,
    fastingData: Fasting,
    onItemClicked: (Fasting) -> Unit,
    onItemRemoveClick: (Fasting) -> Unit,
) {
    // Only the end corners are rounded, so the removable item's swipe reveal is clipped on that
    // side.
    RemovableItem(
        modifier.clip(RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp)),
        remember(onItemRemoveClick, fastingData) { { onItemRemoveClick(fastingData) } },
    ) {
        FastingHistoryItemContent(fastingData, onItemClicked)
    }
}

@Composable
fun VideoPlayer(player: ExoPlayer, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> PlayerView(context).apply { this.player = player } },
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black),
        update = { playerView -> playerView.player = player },
    )
}

@Composable
fun FastingTimeDivider(
    modifier: Modifier = Modifier,
) {
    LabeledDivider(stringResource(id = R.string.journal_fasting_time_divider), modifier)
}

@Composable
fun ProgressRow(
    fastingStatus: String,
    debugGenerationState: DebugGenerationState,
    onOpenStatusDialogClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed 40dp height with SpaceBetween puts the first child at the top and the second at
    // the bottom.
    Column(
        modifier = modifier
            .height(40.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (debugGenerationState) {
            is GeneratingState -> {
                LinearProgressIndicator(
                    progress = debugGenerationState.progress,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f),
                    strokeCap = StrokeCap.Round,
                )
                // Progress is a fraction from 0 to 1, so 0.456 is shown as "46%".
                Text(text = "${(debugGenerationState.progress * 100).roundToInt()}%")
            }
            else -> {
                TextButton(
                    onClick = onOpenStatusDialogClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = debugGenerationState == IdleState,
                ) {
                    Text(text = fastingStatus)
                }
            }
        }
    }
}

@Composable
fun FastingStateContent(
    isNoticeAllowed: ConstraintLayoutScope,
    playbackState: PlaybackState,
    time: String,
    isTablet: Boolean,
    isAdsAllowed: Boolean,
    duration: String,
    currentTime: String,
    bufferedPosition: Float,
    currentProgress: Float,
    isShowingControls: Boolean,
    onAction: (key: PlayerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each playback state has its own overlay. INTRO shows the skip recommendation, PLAYING a
    // clickable surface, and PAUSED the full controls.
    when (playbackState) {
        PlaybackState.INTRO -> {
            SkipRecommendation(isNoticeAllowed, time, onAction, modifier)
        }

        PlaybackState.PLAYING -> {
            ClickableBox(isNoticeAllowed, onAction, playbackState, modifier)
        }

        PlaybackState.PAUSED -> {
            VideoControls(isNoticeAllowed,
                onAction,
                playbackState,
                isTablet,
                isAdsAllowed,
                duration,
                currentTime,
                isShowingControls,
                bufferedPosition,
                currentProgress,
                modifier)
        }

        else -> Unit
    }
}
