/*
 * Turns a pair of lists into an OnUpdateSelectedLiquid event for the captured day info. On the
 * first pair after an initial load, it also tracks a load event and clears the view model's
 * initial-load flag.
 */
package app.hydration3;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import hydration.model.Liquid;
import app.fasting.events2.OnUpdateSelectedLiquid;
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel;
import app.ui.compose2.BaseNetworkViewModel;

public final class HydrationPairMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create with the incoming pair; the instance that was originally constructed keeps
     * it null.
     */
    public Object pair;
    public final Liquid dayInfo;
    public final HydrationViewModel viewModel;

    public HydrationPairMapper(HydrationViewModel hydrationViewModel, Liquid liquid, Continuation continuation) {
        super(2, continuation);
        this.viewModel = hydrationViewModel;
        this.dayInfo = liquid;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HydrationPairMapper) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HydrationPairMapper hydrationPairMapper = new HydrationPairMapper(this.viewModel, this.dayInfo, continuation);
        hydrationPairMapper.pair = obj;
        return hydrationPairMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Pair pair = (Pair) this.pair;
        // Both halves are cast to List; a pair holding other types throws ClassCastException.
        List list = (List) pair.getFirst();
        List list2 = (List) pair.getSecond();
        HydrationViewModel hydrationViewModel = this.viewModel;
        // Clearing the flag right after tracking sends the event once per initial load, and later
        // pairs skip this block. HydrationListMapper reads the same flag, so from then on it
        // passes null to selectBestItem.
        if (hydrationViewModel.getInitialLoad()) {
            hydrationViewModel.trackEvent("hydration__popup__load", null, false, null);
            hydrationViewModel.setInitialLoad(false);
        }
        return new OnUpdateSelectedLiquid(this.dayInfo, list, list2);
    }
}
