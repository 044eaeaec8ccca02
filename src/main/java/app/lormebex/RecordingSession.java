/*
 * Holds the projection, recorder, virtual display and stop callback of one recording.
 * stopRecording is the teardown path and is also reached through ProjectionCallback.onStop.
 */
package app.lormebex;

import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;

public final class RecordingSession {
    public ProjectionCallback callback;
    public MediaProjection projection;
    public MediaRecorder recorder;
    public VirtualDisplay display;
    /**
     * Cleared at the end of every teardown, whether or not stopping succeeded.
     */
    public boolean active;

    // Stops the recorder and releases everything; returns false if stopping the recorder failed.
    public boolean stopRecording() {
        // No display means nothing is running or teardown already happened. Since teardown nulls
        // the display, a second call returns true at once.
        if (this.display == null) return true;
        boolean ok;
        try {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
            ok = true;
        } catch (RuntimeException ignored) {
            ok = false;
        } finally {
            MediaRecorder mediaRecorder2 = this.recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.reset();
            }
            VirtualDisplay virtualDisplay = this.display;
            if (virtualDisplay != null) {
                virtualDisplay.release();
                this.display = null;
            }
            MediaRecorder mediaRecorder3 = this.recorder;
            if (mediaRecorder3 != null) {
                mediaRecorder3.release();
                this.recorder = null;
            }
            MediaProjection mediaProjection = this.projection;
            if (mediaProjection != null) {
                ProjectionCallback projectionCallback = this.callback;
                if (projectionCallback != null) {
                    // Unregistering first keeps this callback from receiving the stop that the
                    // next line causes.
                    mediaProjection.unregisterCallback(projectionCallback);
                }
                mediaProjection.stop();
                this.projection = null;
            }
            this.active = false;
        }
        return ok;
    }
}
