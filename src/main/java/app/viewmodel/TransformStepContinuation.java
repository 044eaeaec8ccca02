/*
 * Resume object for DataSyncSection.refreshDailyCount. u records its argument as result, sets
 * label's sign bit without changing its lower bits, and re-enters refreshDailyCount with the owner
 * and itself.
 */
package app.viewmodel;

public final class TransformStepContinuation extends cn.c_2 {
    public DataSyncSection L$0;
    public int I$0;
    public int label;
    public final DataSyncSection owner;
    public Object result;

    public TransformStepContinuation(DataSyncSection dataSyncSection, an.c_2 continuation) {
        super(continuation);
        this.owner = dataSyncSection;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        DataSyncSection dataSyncSection = this.owner;
        return DataSyncSection.refreshDailyCount(dataSyncSection, this);
    }
}
