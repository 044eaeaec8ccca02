/*
 * Keeps the loop in AppStartupSyncInteractor.disableRemindersLoop resumable, with two int index
 * slots and the interactor kept across a suspension between iterations.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexContinuation extends ContinuationImpl {
    public int index;
    public final AppStartupSyncInteractor owner;
    public int savedIndex;
    public AppStartupSyncInteractor savedOwner;
    public Object result;
    public int label;

    public IndexContinuation(AppStartupSyncInteractor appStartupSyncInteractor, Continuation continuation) {
        super(continuation);
        this.owner = appStartupSyncInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resumes through the static disableRemindersLoop with the owner as its first argument;
        // the sign bit on label marks it as a resume, so the loop carries on from its saved
        // position.
        this.label |= Integer.MIN_VALUE;
        return AppStartupSyncInteractor.disableRemindersLoop(this.owner, this);
    }
}
