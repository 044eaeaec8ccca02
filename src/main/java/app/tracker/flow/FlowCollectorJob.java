/*
 * Combines five UiState values into one, handing them to an owner picked by kind. Kind 0 calls
 * combineStates on data cast to BaseViewModel and AppUtils; any other kind calls
 * selectMealPlanState on data cast to ColorRole and FastingHelpers. collectAll is the entry point:
 * it builds a fresh job, copies the five states into its fields and runs u right away, casting the
 * result to UiState. d only forwards its arguments to collectAll.
 */
package app.tracker.flow;

import app.fasting4.FastingHelpers;
import app.shared.AppUtils;
import app.state4.UiState;
import jn.o_2;
import kotlin.Unit;

// Suspend lambda over five UiState values; kind selects which combiner receives them
public final class FlowCollectorJob extends cn.i_2 implements o_2 {

    public final int kind;

    /**
     * Its type must match kind, BaseViewModel for 0 and ColorRole otherwise, or the casts in u and
     * collectAll fail.
     */
    public final Object data;
    /**
     * Filled by collectAll before u runs; u reads them back in the same order.
     */
    public UiState first;
    public UiState second;
    public UiState third;
    public UiState fourth;
    public UiState fifth;

    public FlowCollectorJob(Object obj, an.c_2 continuation, int i) {
        super(6, continuation);
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final Object d(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        // Both branches make the same call; the split by kind happens inside collectAll.
        switch (kind) {
            case 0:
                return collectAll((UiState) p1, (UiState) p2, (UiState) p3, (UiState) p4, (UiState) p5, (an.c_2) p6);
            default:
                return collectAll((UiState) p1, (UiState) p2, (UiState) p3, (UiState) p4, (UiState) p5, (an.c_2) p6);
        }
    }

    @Override
    public final Object u(Object obj) {
        int i = kind;
        Object obj2 = this.data;
        switch (i) {
            case 0:
                bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
                bd.b_2.B(obj);
                UiState uiStates = this.first;
                UiState uiStates2 = this.second;
                UiState uiStates3 = this.third;
                UiState uiStates4 = this.fourth;
                UiState uiStates5 = this.fifth;
                // Order is preserved: first through fifth become the five arguments of
                // combineStates.
                return ((AppUtils) (BaseViewModel) obj2).combineStates(uiStates, uiStates2, uiStates3, uiStates4, uiStates5);
            default:
                bn.a_2 coroutineSingletons2 = bn.a_2.COROUTINE_SUSPENDED;
                bd.b_2.B(obj);
                UiState uiStates6 = this.first;
                UiState uiStates7 = this.second;
                UiState uiStates8 = this.third;
                UiState uiStates9 = this.fourth;
                UiState uiStates10 = this.fifth;
                // Same order as above, sent to selectMealPlanState instead.
                return ((FastingHelpers) (ColorRole) obj2).selectMealPlanState(uiStates6, uiStates7, uiStates8, uiStates9, uiStates10);
        }
    }

    public final UiState collectAll(UiState uiStates, UiState uiStates2, UiState uiStates3, UiState uiStates4, UiState uiStates5, an.c_2 continuation) {
        int i = kind;
        final Object obj = this.data;
        switch (i) {
            case 0:
                // A new job per call keeps each call's five states apart, so this instance's
                // fields are never overwritten.
                FlowCollectorJob job = new FlowCollectorJob((BaseViewModel) obj, continuation, 0);
                job.first = uiStates;
                job.second = uiStates2;
                job.third = uiStates3;
                job.fourth = uiStates4;
                job.fifth = uiStates5;
                // u runs directly with Unit; if the combiner returned anything that is not a
                // UiState, this cast would throw.
                return (UiState) job.u(Unit.INSTANCE);
            default:
                // Kind 1 is passed explicitly, so any nonzero kind on this object still yields a
                // kind-1 job.
                FlowCollectorJob otherJob = new FlowCollectorJob((ColorRole) obj, continuation, 1);
                otherJob.first = uiStates;
                otherJob.second = uiStates2;
                otherJob.third = uiStates3;
                otherJob.fourth = uiStates4;
                otherJob.fifth = uiStates5;
                return (UiState) otherJob.u(Unit.INSTANCE);
        }
    }
}
