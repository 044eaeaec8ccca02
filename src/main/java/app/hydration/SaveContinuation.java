/*
 * Frame for a suspended saveHydrationHistory call on HydrationHistoryPersister. payload and
 * stateLabel track the resume point, while uploadInfo, stateHolder and fileHandle hold a
 * DailyHistory, a persister and a LiquidRequest across the suspension.
 */
package app.hydration;

import hydration.model.DailyHistory;
import hydration.model.LiquidRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

    public Object payload;

    public int stateLabel;

    public DailyHistory uploadInfo;

    public HydrationHistoryPersister stateHolder;

    public LiquidRequest fileHandle;

    public final HydrationHistoryPersister owner;

    public SaveContinuation(HydrationHistoryPersister hydrationHistoryPersister, Continuation continuation) {
        super(continuation);
        this.owner = hydrationHistoryPersister;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.payload = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.stateLabel |= Integer.MIN_VALUE;
        // All three value arguments are null on re-entry. The stored payload, the flagged label
        // and the three slot fields are what this call supplies.
        return this.owner.saveHydrationHistory(null, null, null, this);
    }
}
