/*
 * Holds the per-thread animation state that FrameDispatcher drives each frame. This state is the
 * list of running animations, each one's optional start time, the latest frame time, and a flag
 * telling the dispatcher to drop nulled list slots.
 */
package animation;

import app.hydration2.TaggedAdapter;
import app.util.collections2.GetIsUserPaidInteractor;
import java.util.ArrayList;

public final class AnimationHost {
    public static final ThreadLocal<AnimationHost> threadHandler = new ThreadLocal<>();
    public final ArrayList<Animation> callbacks;
    public final GetIsUserPaidInteractor callbackTimes;
    public long currentTime;
    public final TaggedAdapter dispatcher;
    public boolean hasPendingRemoval;
    public FrameScheduler scheduler;

    public AnimationHost() {
        this.callbackTimes = new GetIsUserPaidInteractor();
        this.callbacks = new ArrayList<>();
        this.dispatcher = new TaggedAdapter(8, this);
        this.currentTime = 0L;
        this.hasPendingRemoval = false;
    }
}
