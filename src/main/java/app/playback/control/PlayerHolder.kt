package app.playback.control

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import player.Media3Controller

/**
 * The intro video's Media3 player holder: every call runs on the main thread, as the bodies in
 * this package (PausePlayback, SeekByFraction, PositionSync ...) show, and does nothing while no
 * player is held. Nothing in the tree shows where the player is built, so it stays null until
 * one is handed in.
 */
class PlayerHolder : Media3Controller {

    override var player: ExoPlayer? = null

    /** Position, buffered position and duration in seconds, as PositionSync publishes them. */
    val positionState = MutableStateFlow(Triple(0L, 0L, 0L))

    // PrepareAndResume: an idle player is prepared, then resumed when asked to.
    override suspend fun setPlaying(isPlaying: Boolean) = withContext(Dispatchers.Main) {
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
            if (isPlaying) player?.playWhenReady = true
        }
    }

    override suspend fun play() = withContext(Dispatchers.Main) { player?.playWhenReady = true }

    override suspend fun pause() = withContext(Dispatchers.Main) { player?.playWhenReady = false }

    override suspend fun seekTo(progress: Float) = withContext(Dispatchers.Main) {
        val target = ((player?.duration ?: 0L) * progress).toLong()
        player?.seekTo(target)
        Unit
    }

    override suspend fun release() = withContext(Dispatchers.Main) { player?.stop(); Unit }

    override suspend fun isPlaybackEnded(): Boolean = withContext(Dispatchers.Main) {
        player?.playbackState == Player.STATE_ENDED
    }

    override suspend fun getCurrentPosition(): Long = withContext(Dispatchers.Main) { player?.currentPosition ?: 0L }

    override suspend fun getDuration(): Long = withContext(Dispatchers.Main) { player?.duration ?: 0L }
}
