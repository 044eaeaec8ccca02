package app.fasting.complete;

import app.mapper2.MappingCollector;

public final class FastingCompleteSuspendState extends cn.c_2 {
    public Object result;
    public final MappingCollector block;
    public int label;

    public FastingCompleteSuspendState(MappingCollector mappingCollector, an.c_2 continuation) {
        super(continuation);
        this.block = mappingCollector;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the call below continues from the saved label rather
        // than restarting.
        this.label |= Integer.MIN_VALUE;
        return this.block.b(null, this);
    }
}
