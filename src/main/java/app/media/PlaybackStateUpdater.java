/*
 * Applies network-state changes to a NetworkBandwidthMeter while holding its lock. When a new
 * state takes effect, it restarts the meter's bitrate estimate and sample counters.
 */
package app.media;

import android.os.SystemClock;

import app.player.DeviceClock;

public final class PlaybackStateUpdater {
    public final NetworkBandwidthMeter state;

    public PlaybackStateUpdater(NetworkBandwidthMeter arg) {
        this.state = arg;
    }

    public final void setState(int playbackState) {
        NetworkBandwidthMeter arg = this.state;
        synchronized (arg) {
            // A change is accepted only when no state is recorded yet (0) or resets are allowed,
            // and the new state differs. For example, with resets off, 0 to 2 applies but a later
            // 2 to 5 is ignored.
            if ((arg.currentState == 0 || arg.resetOnStateChange) && arg.currentState != playbackState) {
                arg.currentState = playbackState;
                // States 0, 1 and 8 are only recorded. Any other state seeds a fresh estimate and
                // flushes the pending sample.
                if (playbackState != 1 && playbackState != 0 && playbackState != 8) {
                    arg.bitrateEstimate = arg.initialEstimate(playbackState);
                    ((DeviceClock) arg.clock).getClass();
                    long now = SystemClock.elapsedRealtime();
                    // Elapsed time is reported only while transfers are active; otherwise zero is
                    // reported. After that, all counters and the sample window restart from empty.
                    arg.reportSample(arg.activeTransfers > 0 ? (int) (now - arg.sampleStartTime) : 0, arg.sampleBytes, arg.bitrateEstimate);
                    arg.sampleStartTime = now;
                    arg.sampleBytes = 0;
                    arg.totalBytes = 0;
                    arg.totalElapsedTime = 0;
                    WeightedSampleWindow arg2 = arg.sampleWindow;
                    arg2.samples.clear();
                    arg2.sortOrder = -1;
                    arg2.nextIndex = 0;
                    arg2.totalWeight = 0;
                }
            }
        }
    }
}
