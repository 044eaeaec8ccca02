package app.personal;

import hydration.HydrationService;

/**
 * Same shape as ServiceCallContinuation. Each instance resumes HydrationService.run on the service
 * it was built with.
 */
public final class ServiceCallContinuationB extends cn.c_2 {
    public Object result;
    public int label;
    public final HydrationService service;

    public ServiceCallContinuationB(HydrationService hydrationService, an.c_2 continuation) {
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
