package app.personal;

import hydration.HydrationService;

/**
 * Keeps the result and label of a suspended HydrationService.run call, so the call can resume
 * where it stopped.
 */
public final class ServiceCallContinuation extends cn.c_2 {
    public Object result;
    public int label;
    public final HydrationService service;

    public ServiceCallContinuation(HydrationService hydrationService, an.c_2 continuation) {
        super(continuation);
        this.service = hydrationService;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.service.run(null, this);
    }
}
