package app.debugmenu2;

import app.hydration3.PelvenoRemindersEnabledInteractor;

public final class UploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final PelvenoRemindersEnabledInteractor service;

    public UploadContinuation(PelvenoRemindersEnabledInteractor service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    /**
     * Stores the resumed value, sets bit 31 of state, then service.run re-enters with a null first
     * argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return service.run(null, this);
    }
}
