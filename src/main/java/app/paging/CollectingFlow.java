/*
 * Wraps an upstream flow so that each collection passes through a collector picked by mode. The
 * collector gets the downstream collector plus the base and provider values cast to the types that
 * case expects. The collect call returns the upstream's suspension marker unchanged, or Unit once
 * the upstream finishes without suspending. Instances hold no mutable state, so one instance can
 * be collected more than once.
 */
package app.paging;

import animation.AnimationFlow;
import app.meal3.User;
import app.fasting.usecase.AllPlansFlowProvider;
import hydration.DailyHistoryCollector;
import app.hydration2.DailyHistoryFlowProvider;
import app.hydration2.DailySumFlowMapper;
import hydration.EntryAmountCollector;
import app.hydration2.EntryAmountMapper;
import app.hydration2.PortionsByLiquidUseCase;
import units.UnitSystem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

/**
 * Base and provider are stored as Object and cast only inside collect. A mode whose case expects
 * other types fails with ClassCastException on the first collect, not at construction.
 */
public final class CollectingFlow implements Flow {
    /**
     * Modes 0 to 5 each have their own case, and any other value falls to the default case, which
     * uses PortionsByLiquidUseCase. For example, mode 3 wraps the collector in
     * DailyHistoryCollector with a DailyHistoryFlowProvider and a UnitSystem.
     */
    public final int mode;
    public final Flow upstream;
    public final Object base;
    public final Object provider;

    public CollectingFlow(Flow flow, Object base, Object provider, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.base = base;
        this.provider = provider;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CoroutineSingletons coroutineSingletons;
        int mode = this.mode;
        Flow flow = this.upstream;
        Object provider = this.provider;
        Object base = this.base;
        // Cases 3 and 5 use dedicated collector classes; the others build AnimationFlow with a
        // trailing int that differs per case and is passed on unchanged.
        switch (mode) {
            case 0: {
                Object collect = flow.collect(new AnimationFlow(flowCollector, (AppComponent) base, (String) provider, 6), continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Returning the suspension marker lets the caller suspend in turn; any other
                // result means the upstream completed, and the flow reports Unit.
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            }
            case 1: {
                Object collect = flow.collect(new AnimationFlow(flowCollector, (GoalProgressCalculator) base, (User) provider, 7), continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            }
            case 2: {
                Object collect = flow.collect(new AnimationFlow(flowCollector, (AllPlansFlowProvider) base, (List) provider, 8), continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            }
            case 3: {
                Object collect = flow.collect(new DailyHistoryCollector(flowCollector, (DailyHistoryFlowProvider) base, (UnitSystem) provider), continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            }
            case 4: {
                Object collect = flow.collect(new AnimationFlow(flowCollector, (DailySumFlowMapper) base, (UnitSystem) provider, 13), continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            }
            case 5: {
                Object collect = flow.collect(new EntryAmountCollector(flowCollector, (EntryAmountMapper) base, (UnitSystem) provider), continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            }
            default: {
                Object collect = flow.collect(new AnimationFlow(flowCollector, (PortionsByLiquidUseCase) base, (UnitSystem) provider, 14), continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            }
        }
    }
}
