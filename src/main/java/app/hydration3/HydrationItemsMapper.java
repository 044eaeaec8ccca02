/*
 * Suspend mapper that turns a list into an OnUpdateSelectedLiquidType event, paired with the
 * liquid type captured at construction. invoke creates a fresh copy for each list through create
 * and runs it to completion without suspending.
 */
package app.hydration3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import hydration.model.LiquidType;
import app.fasting.events2.OnUpdateSelectedLiquidType;

public final class HydrationItemsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on copies made by create; the instance that was originally constructed keeps it
     * null.
     */
    public Object items;
    public final LiquidType selectedItem;

    public HydrationItemsMapper(LiquidType liquidType, Continuation continuation) {
        super(2, continuation);
        this.selectedItem = liquidType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HydrationItemsMapper) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HydrationItemsMapper hydrationItemsMapper = new HydrationItemsMapper(this.selectedItem, continuation);
        hydrationItemsMapper.items = obj;
        return hydrationItemsMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the value is a failure result. invoke always passes Unit, so on that path
        // the check has no effect.
        kotlin.ResultKt.throwOnFailure(result);
        return new OnUpdateSelectedLiquidType(this.selectedItem, (List) this.items);
    }
}
