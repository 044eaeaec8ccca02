/*
 * Pairs a session id string with an optional log session wrapper, and the constructor used depends
 * on the SDK level. Below 31 only the string is kept and logSessionId is null; from 31 the wrapper
 * is set as well. Each instance makes its own lock object, which also takes part in equals and
 * hashCode.
 */
package app.playback.metrics;

import android.media.metrics.LogSessionId;

import common.PlayerConstants;

import java.util.Objects;

import app.database2.ChannelUtils;

public final class PlaybackSessionId {
    public final String sessionId;
    public final LogSessionWrapper logSessionId;
    public final Object lock;

    static {
        // At class load, runs the constructor that matches the current SDK level.
        if (PlayerConstants.SDK_INT < 31) {
            new PlaybackSessionId("");
        } else {
            new PlaybackSessionId(LogSessionWrapper.NONE, "");
        }
    }

    public PlaybackSessionId(String sessionId) {
        // checkState fails when the SDK level is 31 or higher, so this constructor is only for
        // older platforms.
        ChannelUtils.checkState(PlayerConstants.SDK_INT < 31);
        this.sessionId = sessionId;
        logSessionId = null;
        lock = new Object();
    }

    /** Creates an instance with the given value. */
    public PlaybackSessionId(LogSessionId logSessionId, String sessionId) {
        // Wraps the platform LogSessionId and hands off to the wrapper constructor.
        this(new LogSessionWrapper(logSessionId), sessionId);
    }

    public PlaybackSessionId(LogSessionWrapper logSessionId, String sessionId) {
        this.logSessionId = logSessionId;
        this.sessionId = sessionId;
        lock = new Object();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackSessionId)) {
            return false;
        }
        PlaybackSessionId that = (PlaybackSessionId) o;
        return Objects.equals(sessionId, that.sessionId)
                && Objects.equals(logSessionId, that.logSessionId)
                && Objects.equals(lock, that.lock);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(sessionId, logSessionId, lock);
    }
}
