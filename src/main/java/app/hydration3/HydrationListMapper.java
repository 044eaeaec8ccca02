/*
 * Maps a list of liquid types to a HydrationFlow. It picks one type from the list, gets that
 * type's portions as a flow in the captured unit system, and wraps that flow together with the
 * view model, day info, hydration info and list.
 */
package app.hydration3;

import kotlinx.coroutines.flow.FlowKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import hydration.model.Liquid;
import hydration.model.LiquidType;
import app.fasting.events2.HydrationInfo;
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel;
import units.UnitSystem;
import app.util2.HydrationListSelection;

public final class HydrationListMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create with the incoming list; the instance that was originally constructed keeps
     * it null.
     */
    public Object items;
    public final HydrationInfo hydrationInfo;
    public final Liquid dayInfo;
    public final UnitSystem unitSystem;
    public final HydrationViewModel viewModel;

    public HydrationListMapper(HydrationInfo hydrationInfo, HydrationViewModel hydrationViewModel, UnitSystem unitSystem, Liquid liquid, Continuation continuation) {
        super(2, continuation);
        this.hydrationInfo = hydrationInfo;
        this.viewModel = hydrationViewModel;
        this.unitSystem = unitSystem;
        this.dayInfo = liquid;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HydrationListMapper) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each incoming list gets its own instance, so every call works on its own items field.
        HydrationListMapper hydrationListMapper = new HydrationListMapper(this.hydrationInfo, this.viewModel, this.unitSystem, this.dayInfo, continuation);
        hydrationListMapper.items = obj;
        return hydrationListMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        List list = (List) this.items;
        // While the view model's initial-load flag is set, hydrationInfo is passed to
        // selectBestItem; after HydrationPairMapper clears that flag, null is passed instead. The
        // result may be null.
        LiquidType liquidType = (LiquidType) HydrationListSelection.selectBestItem(this.viewModel.getInitialLoad() ? this.hydrationInfo : null, list);
        // With no selected type, the interactor is not queried and flowOf is given an empty list.
        Flow portionsByLiquidTypeFlow = liquidType != null ? this.viewModel.getGetPortionsByLiquidTypeInteractor().portionsForLiquid(liquidType.getLiquidTypeCategoryId(), this.unitSystem) : FlowKt.flowOf(EmptyList.INSTANCE);
        // distinctUntilChanged drops consecutive equal portion values, so downstream reacts only
        // when the portions differ. liquidType may be null here.
        return new HydrationFlow(FlowKt.distinctUntilChanged(portionsByLiquidTypeFlow), this.viewModel, this.dayInfo, liquidType, this.unitSystem, this.hydrationInfo, list);
    }
}
