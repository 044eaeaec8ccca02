/*
 * Keeps a suspended AppStartupSyncInteractor.runStartupTasks call resumable, holding the
 * interactor, the resume result, the label, and an owner slot.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartupTasksContinuation extends ContinuationImpl {
    public final AppStartupSyncInteractor owner;
    public AppStartupSyncInteractor savedOwner;
    public Object result;
    public int label;

    public StartupTasksContinuation(AppStartupSyncInteractor appStartupSyncInteractor, Continuation continuation) {
        super(continuation);
        this.owner = appStartupSyncInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells runStartupTasks that this is a resume, so it goes on from
        // the step it reached.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStartupTasks(this);
    }
}
