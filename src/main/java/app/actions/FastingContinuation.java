/*
 * Continuation for MappingCollector.emit: on resume u stores the result, sets the top bit of label
 * and calls emit again with a null value and itself.
 */
package app.actions;

import app.mapper2.MappingCollector;

public final class FastingContinuation extends cn.c_2 {
    public int label;
    public Object result;
    public final MappingCollector this$0;

    public FastingContinuation(MappingCollector owner, an.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
