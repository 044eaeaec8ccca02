/*
 * When the media projection stops, calls stopRecording on the session given at construction, which
 * releases its recorder, display and projection.
 */
package app.lormebex;

import android.media.projection.MediaProjection;

public final class ProjectionCallback extends MediaProjection.Callback {
    public final RecordingSession session;

    public ProjectionCallback(RecordingSession session) {
        this.session = session;
    }

    @Override
    public final void onStop() {
        this.session.stopRecording();
    }
}
