/*
 * Runs an action and posts a follow-up scroll task whenever the pager settles to idle after a user
 * drag; idle states that no drag preceded are ignored.
 */
package app.pedometer.util;

import androidx.viewpager2.widget.ViewPager2;
import weltevio.jobs.IdleAction;
import kotlin.jvm.functions.Function0;
import app.state3.ScrollRunnable;

public final class PageScrollListener extends ViewPager2.OnPageChangeCallback{
    public boolean wasDragging;
    public final Function0 onIdle;
    public final ViewPager2 pager;
    public final boolean smoothScroll;

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Fires only for an idle state that follows dragging. The flag is cleared first, so repeated idle states do
        // nothing.
        if (this.wasDragging && state == ViewPager2.SCROLL_STATE_IDLE) {
            this.wasDragging = false;
            this.onIdle.invoke();
            // post queues the task on the pager's message queue, so it runs after this callback
            // returns; it receives the smooth-scroll choice, the pager and this listener.
            this.pager.post(new ScrollRunnable(this.smoothScroll, this.pager, this));
        }
        // Only a drag arms the flag; a settling state leaves it unchanged.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            this.wasDragging = true;
        }
    }

    public PageScrollListener(ViewPager2 viewPager2, IdleAction idleAction, boolean smoothScroll) {
        // The IdleAction is kept as a plain Function0 and invoked with no arguments.
        this.onIdle = idleAction;
        this.pager = viewPager2;
        this.smoothScroll = smoothScroll;
    }
}
