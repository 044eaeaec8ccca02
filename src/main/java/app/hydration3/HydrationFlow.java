/*
 * Flow that, when collected, collects the upstream portions flow through a HydrationPairEmitter.
 * The emitter wraps the downstream collector together with the view model, day info, selected
 * liquid type, unit system, hydration info and item list captured here. Nothing runs until collect
 * is called, and each collect call creates a new emitter over the same captured values.
 */
package app.hydration3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import hydration.model.Liquid;
import hydration.model.LiquidType;
import app.fasting.events2.HydrationInfo;
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel;
import units.UnitSystem;

public final class HydrationFlow implements Flow {
    public final Flow flow;
    /**
     * The full list handed over by HydrationListMapper, from which selectedItem was picked.
     */
    public final List items;
    /**
     * May be null when HydrationListMapper found no item to select; the upstream flow then emits
     * an empty list.
     */
    public final LiquidType selectedItem;
    public final Liquid dayInfo;
    public final UnitSystem unitSystem;
    public final HydrationInfo hydrationInfo;
    public final HydrationViewModel viewModel;

    public HydrationFlow(Flow stateFlowHolder, HydrationViewModel hydrationViewModel, Liquid dayInfo, LiquidType liquidType, UnitSystem unitSystem, HydrationInfo hydrationInfo, List list) {
        this.flow = stateFlowHolder;
        this.viewModel = hydrationViewModel;
        this.dayInfo = dayInfo;
        this.selectedItem = liquidType;
        this.unitSystem = unitSystem;
        this.hydrationInfo = hydrationInfo;
        this.items = list;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.flow.collect(new HydrationPairEmitter(flowCollector, this.viewModel, this.dayInfo, this.selectedItem, this.unitSystem, this.hydrationInfo, this.items), continuation);
        // Returns the suspension marker unchanged so that the caller suspends as well. Any other
        // result is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
