package app.dashboard;

import app.mapper2.MappingCollector;

public final class LoaderContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector loader;
    public Object result;
    public int stateBits;

    public LoaderContinuationA(MappingCollector loader, kotlin.coroutines.Continuation completion) {
        super(completion);

        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Mark the call as a resumption.
        this.stateBits |= 0x80000000;
        // Re-enters loader.b with a null value and passes this object, so the loader can read
        // result and stateBits.
        return this.loader.b(null, this);
    }
}
