/*
 * Continuation frame for StatisticsFlowHolder.loadStepsStatistics that keeps the start and end
 * times, the calling holder and a label while the load is suspended.
 */
package app.dashboard3;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeekRangeContinuation extends ContinuationImpl {

    public LocalDateTime endTime;

    public final /* synthetic */ StatisticsFlowHolder delegate;

    public int label;

    public StatisticsFlowHolder caller;

    public LocalDateTime startTime;

    public Object result;

    public WeekRangeContinuation(Continuation continuation, StatisticsFlowHolder statisticsFlowHolder) {
        super(continuation);
        this.delegate = statisticsFlowHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value, marks a resume in label's sign bit, and re-enters the steps
        // loader with null arguments and this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.loadStepsStatistics(null, null, this);
    }
}
