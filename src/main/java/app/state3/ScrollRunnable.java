package app.state3;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in (the tree shows only PageScrollListener's construction of it): posted by a PageScrollListener once a drag of its pager has settled: the pager settles on its current page,
 * smoothly or not as the listener was built.
 */
public final class ScrollRunnable implements Runnable {
    public final boolean smoothScroll;
    public final ViewPager2 pager;
    public final ViewPager2.OnPageChangeCallback listener;

    public ScrollRunnable(boolean smoothScroll, ViewPager2 pager, ViewPager2.OnPageChangeCallback listener) {
        this.smoothScroll = smoothScroll;
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        pager.setCurrentItem(pager.getCurrentItem(), smoothScroll);
    }
}
