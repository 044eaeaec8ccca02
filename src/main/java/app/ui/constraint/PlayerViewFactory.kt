/*
 * Creates or rebinds a media3 PlayerView for one ExoPlayer, with mode choosing which. New views
 * hide the controller and zoom the video to fill the view, cropping its edges.
 */
package app.ui.constraint

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    private val player: ExoPlayer,
    private val mode: Int,
) : Function1<Any?, Any> {

    fun factoryPlayerView(it: Context): PlayerView {
        return PlayerView(it, null).apply {
            this.player = this@PlayerViewFactory.player
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    fun updatePlayerView(it: PlayerView) {
        it.player = player
    }

    // Mode 0 creates the view; any other mode rebinds the player to an existing view.
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            // p1 must be a Context in mode 0 and a PlayerView otherwise, or the cast throws; the
            // else branch returns Unit.
            0 -> factoryPlayerView(p1 as Context)
            else -> updatePlayerView(p1 as PlayerView)
        }
    }
}
