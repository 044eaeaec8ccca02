/*
 * Runs one of two jobs, chosen by the constructor used. The Surface form reports a playback event
 * for a frame to the player's download controller and, while that surface is the video output, to
 * its listeners. The Context form updates the FacebookActivityMonitor session for an event at
 * timestamp: it opens a first session, rolls over after the timeout or counts an interruption,
 * then stores the time and persists.
 */
package app.playback

import android.content.Context
import android.view.Surface
import app.database2.ChannelHolder
import app.facebook.AppSettings
import app.facebook.FacebookActivityMonitor
import app.facebook.FacebookSettings
import app.facebook.Session
import app.facebook.SessionLogger
import datatransport.storage.DispatchAdapter
import app.media.PlayerConstants
import app.playback.metrics.DownloadController
import app.playback.metrics.PlaybackEvent
import app.stream.ShowMessageContinuation

class PlaybackTask : Runnable {
    /**
     * Set only by the constructors: 1 for the session form, 0 for the playback form; run switches
     * on it.
     */
    private val kind: Int
    private val timestamp: Long
    private val payload: Any
    private val context: Any

    constructor(timestamp: Long, context: Context, payload: String) {
        this.kind = 1
        this.timestamp = timestamp
        this.payload = payload
        this.context = context
    }

    constructor(payload: ChannelHolder, context: Surface, timestamp: Long) {
        this.kind = 0
        this.payload = payload
        this.context = context
        this.timestamp = timestamp
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val strongRef = payload as ChannelHolder
                val game = strongRef.continuation as ShowMessageContinuation
                val config = PlayerConstants.sdkInt
                val engine = game.player
                val controller = engine.downloadController as DownloadController

                val downloadSession = controller.session()
                val playbackEvent =
                    PlaybackEvent(timestamp, downloadSession, context)
                controller.dispatch(downloadSession, 26, playbackEvent)

                // Listeners are only told when the frame belongs to the current output
                if (engine.videoOutput === context) {
                    val handler = DispatchAdapter(14)
                    engine.listeners.send(26, handler)
                }

                return
            }
            else -> {
                val strongRef = timestamp
                val bookmark = payload as String
                val record = context as Context

                var event: Long? = null

                val monitor = FacebookActivityMonitor
                event = monitor.currentSession?.lastEventTime

                if (monitor.currentSession == null) {
                    monitor.currentSession = Session(strongRef, null)
                    SessionLogger.notify(bookmark, monitor.appId, record)
                } else {
                    val storage = event

                    // A session whose lastEventTime is null skips both checks and only gets its
                    // time updated below.
                    if (storage != null) {
                        // Gap in milliseconds since the last event; with a 60 second timeout, a
                        // gap of 90,000 exceeds 60,000 and starts a new session, 5,000 only raises
                        // interruptionCount, and 1,000 or less changes nothing.
                        val rule = strongRef - storage
                        val feed = FacebookSettings.applicationId()
                        // Session timeout in seconds, 60 when no settings are known
                        val config = AppSettings.find(feed)?.sessionTimeoutSeconds ?: 60
                        if (rule > config * 1000) {
                            SessionLogger.notifyEnd(bookmark, monitor.currentSession, monitor.appId)
                            SessionLogger.notify(bookmark, monitor.appId, record)
                            monitor.currentSession = Session(strongRef, null)
                        } else if (rule > 1000) {
                            monitor.currentSession?.let {
                                it.interruptionCount++
                            }
                        }
                    }
                }

                // Both branches reach this update, so the next gap is measured from this event.
                monitor.currentSession?.let {
                    it.lastEventTime = strongRef
                }

                monitor.currentSession?.persist()

                return
            }
        }
    }
}
