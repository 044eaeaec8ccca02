/*
 * Listener action built from a load event and a callback that keeps only its kind; invoking it
 * never touches the listener, whatever the kind.
 */
package app.playback.metrics;

import common.ListenerAction;

import source.MediaLoadEvent;
import source.ResponseCallback;

public final class SwitchNoOpAction implements ListenerAction<PlaybackMetricsListener> {
    public final int kind;

    public SwitchNoOpAction(DownloadSession download, MediaLoadEvent loadEvent, ResponseCallback callback, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(PlaybackMetricsListener listener) {
        // None of these load events carries metrics.
    }
}
