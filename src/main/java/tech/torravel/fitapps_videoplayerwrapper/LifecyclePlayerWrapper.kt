/*
 * Ties a player to lifecycle start and stop: start builds one if none exists, hooks this wrapper
 * into it, passes the saved position to R and attaches it to playerView; stop saves that position,
 * unhooks, drops the player and cancels any pending handler action. playerView must be set before
 * the first start.
 */
package tech.torravel.fitapps_videoplayerwrapper

import aa.z0_2
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ui.PlayerView
import g70.PlayerWrapper
import pb.a_2

/**
 * Player wrapper with lifecycle support.
 */
class LifecyclePlayerWrapper(context: Context) :
    PlayerWrapper(context), LifecycleObserver {

    lateinit var playerView: PlayerView

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    private fun onStart() {
        released = false

        if (player == null) {
            // Builds the player; the builder may only be used once
            val builder = z0_2.a_2(context)
            a_2.h(!builder.q)
            builder.q = true
            player = z0_2(builder)
        }

        player?.d?.x(this)
        player?.g?.add(this)

        player?.R(playbackPosition, playbackWindowIndex)
        playerView.player = player

        initPlayerState()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // With no player, index and position fall back to 0, so the next start passes 0 to R.
        playbackWindowIndex = player?.s() ?: 0
        playbackPosition = player?.f() ?: 0

        player?.o(this)
        player?.g?.remove(this)
        player?.T()
        // Clearing player makes the next onStart build a fresh one.
        player = null

        pendingAction?.let { mHandler.removeCallbacks(it) }
        pendingAction = null
    }
}
