/*
 * Drives a recomposer and an optional composition from the lifecycle events passed to k. ON_CREATE
 * hands a new LifecycleRecomposeJob to the stored scope, and ON_DESTROY calls the recomposer's t.
 * ON_STOP and ON_START work as a pair: ON_STOP sets the recomposer's q flag under its lock b, and
 * the next ON_START clears that flag and resumes the continuation returned by u. ON_START also
 * releases any continuations waiting in the composition's pending lists, and other events are
 * ignored.
 */
package app.ui.collectors;

import android.view.View;

import java.util.List;

import kotlin.Unit;

public final class ViewLifecycleObserver implements androidx.lifecycle.g0_2 {
    public final dq.i0_2 scope;
    public final w0.f2_2 recomposer;
    public final w0.q1_2 composition;
    public final kn.i0_2 dispatcher;
    public final View view;

    public ViewLifecycleObserver(iq.f_2 scope, w0.q1_2 composition, w0.f2_2 recomposer, kn.i0_2 dispatcher, View view) {
        super();
        this.scope = scope;
        this.composition = composition;
        this.recomposer = recomposer;
        this.dispatcher = dispatcher;
        this.view = view;
    }

    @Override
    public final void k(androidx.lifecycle.i0_2 source, androidx.lifecycle.y_2 event) {
        switch (event) {
            case ON_CREATE: {
                tm.a_2.W(this.scope, null, dq.k0_2.UNDISPATCHED, new LifecycleRecomposeJob(this.dispatcher, this.recomposer, source, this, this.view, null), 1);
                return;
            }
            case ON_DESTROY: {
                this.recomposer.t();
                return;
            }
            case ON_START: {
                an.c_2 co;
                w0.q1_2 composition = this.composition;
                if (composition != null) {
                    // pendings.a guards the lists b and c and the flag d; once d is true, later
                    // ON_START events skip the release below.
                    w0.y0_2 pendings = composition.e;
                    Object obj = pendings.a;
                    synchronized (obj) {
                        boolean open;
                        synchronized (pendings.a) {
                            open = pendings.d;
                        }
                        if (!open) {
                            // Swap the waiting list with the spare one, then resume everything that was waiting
                            List list = pendings.b;
                            pendings.b = pendings.c;
                            pendings.c = list;
                            pendings.d = true;
                            int size = list.size();
                            for (int i = 0; i < size; ++i) {
                                an.c_2 continuation = (an.c_2) list.get(i);
                                continuation.o(Unit.INSTANCE);
                            }
                            // The old list is now stored as c, so clearing it leaves an empty
                            // spare for the next swap.
                            list.clear();
                            Unit result = Unit.INSTANCE;
                        }
                    }
                }
                w0.f2_2 recomposer = this.recomposer;
                Object lock = recomposer.b;
                // Only an ON_STOP since the last ON_START leaves q true; otherwise co stays null
                // and nothing is resumed.
                synchronized (lock) {
                    if (recomposer.q) {
                        recomposer.q = false;
                        co = recomposer.u();
                    } else {
                        co = null;
                    }
                }
                // Resuming happens after the synchronized block, so the continuation runs without
                // recomposer.b held.
                if (co != null) {
                    co.o(Unit.INSTANCE);
                    return;
                }
                return;
            }
            case ON_STOP: {
                w0.f2_2 recomposer = this.recomposer;
                Object lock = recomposer.b;
                synchronized (lock) {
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
