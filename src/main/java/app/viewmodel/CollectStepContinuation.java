/*
 * Resume object for DataSyncSection.animateHydrationSteps. u stores its argument in result, sets
 * label's sign bit and re-enters that static method with the owning section and itself. u leaves
 * the public L$ and I$ slots untouched.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectStepContinuation extends cn.c_2 {
    public DataSyncSection L$0;
    public Function1 L$1;
    public Function2 L$2;
    public dq.j2_2 L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public int label;
    public final DataSyncSection owner;
    public Object result;

    public CollectStepContinuation(DataSyncSection dataSyncSection, an.c_2 continuation) {
        super(continuation);
        this.owner = dataSyncSection;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        DataSyncSection dataSyncSection = this.owner;
        return DataSyncSection.animateHydrationSteps(dataSyncSection, 0, null, null, this);
    }
}
