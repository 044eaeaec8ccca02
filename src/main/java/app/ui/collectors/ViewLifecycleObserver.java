package app.ui.collectors;

import android.view.View;

import java.util.List;

import kotlin.Unit;

/**
 * Ties the recomposer and composition to lifecycle events. Create starts a job, stop sets q, start
 * clears q and resumes waiters, and destroy calls t().
 */
public final class ViewLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.Recomposer recomposer;
    public final androidx.compose.runtime.Composition composition;
    public final kotlin.jvm.internal.Ref.ObjectRef dispatcher;
    public final View view;

    public ViewLifecycleObserver(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.Composition composition, androidx.compose.runtime.Recomposer recomposer, kotlin.jvm.internal.Ref.ObjectRef dispatcher, View view) {
        super();
        this.scope = scope;
        this.composition = composition;
        this.recomposer = recomposer;
        this.dispatcher = dispatcher;
        this.view = view;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: {
                // An UNDISPATCHED start makes the job begin running inside this callback, before
                // it returns.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new LifecycleRecomposeJob(this.dispatcher, this.recomposer, source, this, this.view, null));
                return;
            }
            case ON_DESTROY: {
                this.recomposer.t();
                return;
            }
            case ON_START: {
                kotlin.coroutines.Continuation co;
                androidx.compose.runtime.Composition composition = this.composition;
                if (composition != null) {
                    w0.y0_2 pendings = composition.e;
                    Object obj = pendings.a;
                    synchronized (obj) {
                        boolean open;
                        // Re-taking pendings.a while already holding it is reentrant, so it cannot
                        // block here.
                        synchronized (pendings.a) {
                            open = pendings.d;
                        }
                        if (!open) {
                            // Swap the waiting list with the spare one, then resume everything that was waiting
                            List list = pendings.b;
                            // After the swap, continuations added during resuming go to the other
                            // list, not the one being iterated.
                            pendings.b = pendings.c;
                            pendings.c = list;
                            // d is set before resuming, so waiters are drained once per
                            // closed-to-open change.
                            pendings.d = true;
                            int size = list.size();
                            for (int i = 0; i < size; ++i) {
                                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) list.get(i);
                                continuation.resumeWith(Unit.INSTANCE);
                            }
                            // The cleared list becomes the spare for the next swap.
                            list.clear();
                            Unit result = Unit.INSTANCE;
                        }
                    }
                }
                androidx.compose.runtime.Recomposer recomposer = this.recomposer;
                Object lock = recomposer.b;
                synchronized (lock) {
                    // Only a start that follows a stop gets a continuation. A start with q false
                    // leaves co null.
                    if (recomposer.q) {
                        recomposer.q = false;
                        co = recomposer.u();
                    } else {
                        co = null;
                    }
                }
                // The continuation is resumed after the recomposer lock is released.
                if (co != null) {
                    co.resumeWith(Unit.INSTANCE);
                    return;
                }
                return;
            }
            case ON_STOP: {
                androidx.compose.runtime.Recomposer recomposer = this.recomposer;
                Object lock = recomposer.b;
                synchronized (lock) {
                    // Records the stop so the next ON_START can consume it.
                    recomposer.q = true;
                    Unit result = Unit.INSTANCE;
                    return;
                }
            }
            default: {
                return;
            }
        }
    }
}
