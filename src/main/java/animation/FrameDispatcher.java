/*
 * Runs one animation frame per Choreographer callback. It stamps the host's time, advances each
 * started animation by the time since its own last frame, then clamps and publishes each value and
 * ends finished animations. Afterward it compacts nulled slots and posts another frame while any
 * animation is still listed. Host, scheduler and dispatcher reach each other through the
 * TaggedAdapter target field.
 */
package animation;

import android.os.SystemClock;
import android.view.Choreographer;
import app.hydration2.TaggedAdapter;
import app.util.collections2.GetIsUserPaidInteractor;
import java.util.ArrayList;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final FrameScheduler scheduler;

    public FrameDispatcher(FrameScheduler frameScheduler) {
        this.scheduler = frameScheduler;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        TaggedAdapter dispatcher = (TaggedAdapter) this.scheduler.target;
        AnimationHost host = (AnimationHost) dispatcher.target;
        // Frame time comes from SystemClock.uptimeMillis, not from frameTimeNanos, so step lengths
        // are in milliseconds, which the animations divide by 1000.
        host.currentTime = SystemClock.uptimeMillis();
        AnimationHost host2 = (AnimationHost) dispatcher.target;
        long frameTime = host2.currentTime;
        long now = SystemClock.uptimeMillis();
        int i = 0;
        ArrayList<Animation> callbacks;
        // The list size is re-read on each pass, so animations appended during the loop are
        // visited in this same frame.
        while (true) {
            callbacks = host2.callbacks;
            if (i >= callbacks.size()) {
                break;
            }
            Animation animation = callbacks.get(i);
            if (animation != null) {
                GetIsUserPaidInteractor callbackTimes = host2.callbackTimes;
                Long startTime = (Long) callbackTimes.get(animation);
                // Callbacks with a pending start time are skipped until that time has passed
                if (startTime == null || startTime.longValue() < now) {
                    if (startTime != null) {
                        callbackTimes.remove(animation);
                    }
                    ValueAnimation valueAnimation = (ValueAnimation) animation;
                    long lastUpdateTime = valueAnimation.lastUpdateTime;
                    // A zero lastUpdateTime marks the first frame: only the time is recorded and
                    // the start value is pushed out, with no step taken.
                    if (lastUpdateTime == 0) {
                        valueAnimation.lastUpdateTime = frameTime;
                        valueAnimation.updateValue(valueAnimation.startValue);
                    } else {
                        valueAnimation.lastUpdateTime = frameTime;
                        boolean finished = valueAnimation.doAnimationFrame(frameTime - lastUpdateTime);
                        // Clamping after the step keeps the published value inside [minValue,
                        // maxValue] whatever the subclass left in startValue.
                        valueAnimation.startValue = Math.min(valueAnimation.startValue, valueAnimation.maxValue);
                        valueAnimation.startValue = Math.max(valueAnimation.startValue, valueAnimation.minValue);
                        valueAnimation.updateValue(valueAnimation.startValue);
                        if (finished) {
                            valueAnimation.endAnimation(false);
                        }
                    }
                }
            }
            i++;
        }
        if (host2.hasPendingRemoval) {
            // Nulled slots are removed only after the walk, and from the end backward, so removals
            // never shift entries the loop still has to visit.
            for (int index = callbacks.size() - 1; index >= 0; index--) {
                if (callbacks.get(index) == null) {
                    callbacks.remove(index);
                }
            }
            host2.hasPendingRemoval = false;
        }
        if (((AnimationHost) dispatcher.target).callbacks.size() > 0) {
            AnimationHost host3 = (AnimationHost) dispatcher.target;
            // The scheduler is created lazily and then reused, so every later frame posts through
            // the same Choreographer callback.
            if (host3.scheduler == null) {
                host3.scheduler = new FrameScheduler(host3.dispatcher);
            }
            host3.scheduler.postFrame();
        }
    }
}
