/*
 * Flow collector that casts every emitted value to UiEvent and passes it, with the caller's
 * continuation, to DashboardViewModel.handleEvent. Both id branches follow the same path:
 * dq.l0_2.x0 first receives the coroutine context, then the handler runs. The handler's result is
 * reported as Unit unless it signals suspension.
 */
package app.dashboard;

import coroutines.Continuation;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.dashboard2.UiEvent;
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel;

public final class ForwardingCollector implements FlowCollector {

    public final int id;
    public final DashboardViewModel handler;

    public ForwardingCollector(DashboardViewModel handler, int id) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a UiEvent fails with ClassCastException at the cast in either
        // branch.
        switch (this.id) {
            case 0:
                dq.l0_2.x0(continuation.getContext());
                Object handleAndReduce = this.handler.handleEvent((UiEvent) obj, continuation);
                // The suspension marker must go back unchanged so the caller suspends too. Any
                // other result is replaced with Unit, so a value returned by handleEvent never
                // reaches the flow.
                if (handleAndReduce != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return handleAndReduce;
            default:
                dq.l0_2.x0(continuation.getContext());
                Object handleAndReduce2 = this.handler.handleEvent((UiEvent) obj, continuation);
                if (handleAndReduce2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return handleAndReduce2;
        }
    }
}
