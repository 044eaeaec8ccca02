/*
 * Listener action whose invoke leaves the metrics listener untouched.
 */
package app.playback.metrics;

import common.ListenerAction;

public final class NoOpPlaybackAction implements ListenerAction<PlaybackMetricsListener> {
    @Override
    public final void invoke(PlaybackMetricsListener listener) {
        // This event carries no metrics.
    }
}
