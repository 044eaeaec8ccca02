package app.playback.control

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import player.Media3Controller

/**
 * The intro video's Media3 player holder: every call runs on the main thread, as the bodies in
 * this package (PausePlayback, SeekByFraction, PositionSync ...) show, and does nothing while no
 * player is held. The player is built from the app's context when the intro video screen readies
 * it (playVideo) and dropped on release, so the screen shown again builds a new one.
 */
class PlayerHolder(private val context: Context) : Media3Controller {

    override var player: ExoPlayer? = null

    // PlanViewModelTask calls it on the main thread, where the player lives: a player is built when none is held.
    override fun playVideo() {
        if (player == null) player = ExoPlayer.Builder(context).build()
    }

    // LoadMediaUri: the player's media becomes the one item at uri, from its start.
    override suspend fun load(uri: String) = withContext(Dispatchers.Main) {
        player?.setMediaItems(listOf(MediaItem.fromUri(uri)))
        player?.seekTo(0L)
        Unit
    }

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

    override suspend fun release() = withContext(Dispatchers.Main) {
        player?.release()
        player = null
    }

    override suspend fun isPlaybackEnded(): Boolean = withContext(Dispatchers.Main) {
        player?.playbackState == Player.STATE_ENDED
    }

    override suspend fun getCurrentPosition(): Long = withContext(Dispatchers.Main) { player?.currentPosition ?: 0L }

    override suspend fun getDuration(): Long = withContext(Dispatchers.Main) { player?.duration ?: 0L }
}
