package tech.torravel.fastingapp.ui.onboarding.plans.intro_video
// Stand-in (README): only IntroVideoFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the intro video screen: the tree shows only IntroVideoFragment's call. Shown, it
 * asks for the video's player and, gone, lets it go; the player's view (as the decompiled
 * VideoPlayer sets it), a close row (back) and a continue row (next).
 */
@Composable
internal fun IntroVideoScreen(
    onBack: () -> Any?,
    onNext: () -> Unit,
    player: ExoPlayer? = null,
    onShown: () -> Unit = {},
    onDisposed: () -> Unit = {},
) {
    DisposableEffect(Unit) {
        onShown()
        onDispose { onDisposed() }
    }
    Column {
        if (player != null) {
            AndroidView(
                factory = { context -> PlayerView(context).apply { this.player = player } },
                modifier = Modifier.aspectRatio(16f / 9f),
                update = { playerView -> playerView.player = player },
            )
        }
        Text(stringResource(R.string.manage_subscription_popup_close), Modifier.clickable { onBack() })
        Text(stringResource(R.string.action_continue), Modifier.clickable { onNext() })
    }
}
