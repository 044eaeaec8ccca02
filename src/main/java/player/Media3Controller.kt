package player

import androidx.media3.exoplayer.ExoPlayer

/**
 * Controls the Media3 player of the plan onboarding's intro video. Positions and durations are in
 * milliseconds; seekTo takes the fraction of the duration.
 */
interface Media3Controller {
    val player: ExoPlayer?

    /** Readies the player the intro video plays in; called on the main thread. */
    fun playVideo()

    /** The player's media becomes the video at uri. */
    suspend fun load(uri: String)

    suspend fun setPlaying(isPlaying: Boolean)

    suspend fun play()

    suspend fun pause()

    suspend fun seekTo(progress: Float)

    suspend fun release()

    suspend fun isPlaybackEnded(): Boolean

    suspend fun getCurrentPosition(): Long

    suspend fun getDuration(): Long
}
