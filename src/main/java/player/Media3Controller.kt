package player

/**
 * Controls the Media3 player of the plan onboarding's intro video. Positions and durations are in
 * milliseconds; seekTo takes the fraction of the duration.
 */
interface Media3Controller {
    fun setPlaying(isPlaying: Boolean)

    fun play()

    fun pause()

    fun seekTo(progress: Float)

    fun release()

    fun isPlaybackEnded(): Boolean

    fun getCurrentPosition(): Long

    fun getDuration(): Long
}
