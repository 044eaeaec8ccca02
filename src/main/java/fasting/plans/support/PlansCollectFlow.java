/*
 * A flow that routes every upstream value through a FastingPlansFlowCollector bound to the view
 * model before it reaches the downstream collector. kind picks which of two collector variants
 * wraps the downstream. collect passes a suspension straight through and returns Unit once the
 * upstream finishes.
 */
package fasting.plans.support;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansViewModel;

public final class PlansCollectFlow implements Flow {
    /**
     * 0 selects collector variant 0, and every other value selects variant 1.
     */
    public final int kind;
    public final Flow upstream;
    public final FastingPlansViewModel viewModel;

    public PlansCollectFlow(Flow flow, FastingPlansViewModel fastingPlansViewModel, int kind) {
        this.kind = kind;
        upstream = flow;
        viewModel = fastingPlansViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0: {
                // The wrapping collector is created per collect call, so separate collectors never
                // share its state.
                Object collect = upstream.collect(new FastingPlansFlowCollector(flowCollector, viewModel,
                        0), continuation);
                // The suspension marker must be returned unchanged so the caller waits for
                // resumption instead of treating collection as finished.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0, such as 2, also ends up here with variant 1.
                Object collect = upstream.collect(new FastingPlansFlowCollector(flowCollector, viewModel,
                        1), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
