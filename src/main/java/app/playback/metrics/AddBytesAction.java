/*
 * Listener action that, for any kind other than 0, adds a download's time and byte amount to the
 * metrics tracker's per-session totals. The key comes from the tracker's SessionIdGenerator for
 * the download's timeline and media period, and the totals live in the tracker's durationByKey and
 * countByKey maps.
 */
package app.playback.metrics;

import common.ListenerAction;

import java.util.HashMap;

import player.Timeline;

import source.Route;

public final class AddBytesAction implements ListenerAction<PlaybackMetricsListener> {
    public final int kind;
    public final DownloadSession download;
    public final int bytes;
    public final long timeMs;

    public AddBytesAction(DownloadSession download, int bytes, long timeMs, long estimate, int kind) {
        this.kind = kind;
        this.download = download;
        this.bytes = bytes;
        this.timeMs = timeMs;
    }

    @Override
    public final void invoke(PlaybackMetricsListener listener) {
        // Kind 0 returns at once; every other kind treats the listener as a PlaybackMetricsTracker
        // and updates its totals.
        switch (kind) {
            case 0:
                return;
            default:
                {
                    PlaybackMetricsTracker tracker = (PlaybackMetricsTracker) listener;
                    Route mediaPeriodId = download.mediaPeriodId;
                    // A download with no media period can't be tied to a session, so it is
                    // skipped.
                    if (mediaPeriodId != null) {
                        Timeline timeline = download.timeline;
                        String key = tracker.sessionIdGenerator.getSessionId(timeline, mediaPeriodId);
                        HashMap<String, Long> durations = tracker.durationByKey;
                        Long duration = durations.get(key);
                        HashMap<String, Long> counts = tracker.countByKey;
                        Long count = counts.get(key);
                        // A missing entry counts as 0, so the first update stores the values as
                        // given; for example, adding 200 ms to an absent key stores 200.
                        durations.put(key, (duration == null ? 0L : duration) + timeMs);
                        counts.put(key, (count != null ? count : 0L) + bytes);
                    }
                    return;
                }
        }
    }
}
