/*
 * Reacts to each upstream value by emitting Unit into the view model's mutable events flow, giving
 * the screen a signal with no payload.
 */
package app.fasting.complete;

import kotlin.Unit;
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel;

public final class FastingCompleteCollector2 implements kotlinx.coroutines.flow.FlowCollector {

    /**
     * Picks the branch in emit and is fixed at construction.
     */
    public final int variant;

    public final FastingCompleteViewModel viewModel;

    public FastingCompleteCollector2(FastingCompleteViewModel fastingCompleteViewModel, int variant) {
        this.variant = variant;
        this.viewModel = fastingCompleteViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        FastingCompleteViewModel fastingCompleteViewModel = this.viewModel;
        // Variant 0 follows a delete, every other variant a save; the value itself is not read.
        switch (this.variant) {
            case 0:
                // emit may suspend; the COROUTINE_SUSPENDED marker is handed back so the caller
                // pauses, and any other result is reported as Unit.
                Object result = fastingCompleteViewModel.getMutableEvents().emit(Unit.INSTANCE, continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                Object result2 = fastingCompleteViewModel.getMutableEvents().emit(Unit.INSTANCE, continuation);
                return result2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
