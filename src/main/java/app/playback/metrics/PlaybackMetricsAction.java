/*
 * Listener action that adds a FrameCounter's rendered and dropped frames to the metrics tracker's
 * running counts. Kinds 0, 1 and 2 do nothing, and every other kind performs the update.
 */
package app.playback.metrics;

import common.ListenerAction;

import requests.FrameCounter;

public final class PlaybackMetricsAction implements ListenerAction<PlaybackMetricsListener> {
    public final int kind;
    public final FrameCounter frameCounter;

    public PlaybackMetricsAction(DownloadSession download, FrameCounter frameCounter, int kind) {
        this.kind = kind;
        this.frameCounter = frameCounter;
    }

    @Override
    public final void invoke(PlaybackMetricsListener listener) {
        // Any kind outside 0 to 2 reaches the default branch; for example, a counter with 120
        // rendered and 3 dropped frames raises framesCount by 120 and droppedFramesCount by 3.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                {
                    // Adds the decoder's frame counts to the tracker's totals.
                    PlaybackMetricsTracker tracker = (PlaybackMetricsTracker) listener;
                    tracker.framesCount += frameCounter.renderedFrames;
                    tracker.droppedFramesCount += frameCounter.droppedFrames;
                    return;
                }
        }
    }
}
