/*
 * Binds a FrameDispatcher to the calling thread's Choreographer. Each postFrame requests one
 * callback on the next frame, and the dispatcher posts again while animations remain.
 */
package animation;

import adapter.HostAdapter;
import android.view.Choreographer;
import app.hydration2.TaggedAdapter;

public final class FrameScheduler extends HostAdapter {
    public final Choreographer choreographer;
    public final FrameDispatcher frameCallback;

    public FrameScheduler(TaggedAdapter taggedAdapter) {
        super(1, taggedAdapter);
        this.choreographer = Choreographer.getInstance();
        this.frameCallback = new FrameDispatcher(this);
    }

    public final void postFrame() {
        this.choreographer.postFrameCallback(this.frameCallback);
    }
}
