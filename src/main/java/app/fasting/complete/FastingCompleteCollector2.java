package app.fasting.complete;

import kotlin.Unit;
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel;
import usecase.DeleteCompleteEvent;
import usecase.ZeroValueRecordsContinuation;

public final class FastingCompleteCollector2 implements kotlinx.coroutines.flow.FlowCollector {

    public final int variant;

    public final FastingCompleteViewModel viewModel;

    public FastingCompleteCollector2(FastingCompleteViewModel fastingCompleteViewModel, int i) {
        this.variant = i;
        this.viewModel = fastingCompleteViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        FastingCompleteViewModel fastingCompleteViewModel = this.viewModel;
        // Variant 0 expects a DeleteCompleteEvent and every other variant a
        // ZeroValueRecordsContinuation; a value of another type throws ClassCastException at the
        // cast.
        switch (this.variant) {
            case 0:
                DeleteCompleteEvent deleteCompleteEvent = (DeleteCompleteEvent) obj;
                // Both branches emit the same Unit to mutableEvents; COROUTINE_SUSPENDED is passed
                // back unchanged so the caller suspends until the emit finishes.
                Object result = fastingCompleteViewModel.mutableEvents.b(Unit.INSTANCE, continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                ZeroValueRecordsContinuation zeroValueRecordsContinuation = (ZeroValueRecordsContinuation) obj;
                Object result2 = fastingCompleteViewModel.mutableEvents.b(Unit.INSTANCE, continuation);
                return result2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
