/*
 * Runnable that completes its owner from another future: it acts only while the owner's value is
 * still this task, then fetches that future's value and swaps it in.
 */
package app.concurrent;

import app.di.AppComponent;
import app.util2.BaseEncoder;

public final class Flow2 implements Runnable {
    public final AppComponent future;
    public final ScreenEvent owner;

    public Flow2(ScreenEvent screenEvent, AppComponent appComponent) {
        this.owner = screenEvent;
        this.future = appComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.value == this) {
            Object futureValue = ScreenEvent.getFutureValue(this.future);
            BaseEncoder atomicHelper = ScreenEvent.ATOMIC_HELPER;
            ScreenEvent screenEvent = this.owner;
            // If another thread has already replaced value, the swap fails and complete is
            // skipped.
            if (atomicHelper.casValue(screenEvent, this, futureValue)) {
                ScreenEvent.complete(screenEvent);
            }
        }
    }
}
