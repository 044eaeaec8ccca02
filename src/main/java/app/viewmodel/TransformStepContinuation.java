package app.viewmodel;

public final class TransformStepContinuation extends cn.c_2 {
    /**
     * Holds the view model and an int across suspension for refreshDailyCount to restore.
     */
    public HydrationViewModel2 L$0;
    public int I$0;
    public int label;
    public final HydrationViewModel2 owner;
    public Object result;

    public TransformStepContinuation(HydrationViewModel2 hydrationViewModel2, an.c_2 continuation) {
        super(continuation);
        this.owner = hydrationViewModel2;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit tells refreshDailyCount to resume from label instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        HydrationViewModel2 hydrationViewModel2 = this.owner;
        return HydrationViewModel2.refreshDailyCount(hydrationViewModel2, this);
    }
}
