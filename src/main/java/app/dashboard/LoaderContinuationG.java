/*
 * Keeps the value passed to u in result, sets bit 31 of stateBits, and hands itself to loader.b
 * with a null first argument.
 */
package app.dashboard;

import app.mapper2.MappingCollector;

public final class LoaderContinuationG extends cn.c_2 {
    public final MappingCollector loader;
    public Object result;
    public int stateBits;

    public LoaderContinuationG(MappingCollector loader, an.c_2 completion) {
        super(completion);

        this.loader = loader;
    }

    @Override
    public final Object u(Object it) {
        this.result = it;
        // Mark the call as a resumption.
        this.stateBits |= 0x80000000;
        return this.loader.b(null, this);
    }
}
