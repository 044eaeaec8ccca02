package app.recipe.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.event.OnRecipeSaveUpdate;
import app.recipe2.SaveResult;

public final class ItemStateMapper extends cn.i_2 implements Function2 {
    public Object saveResult;

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ItemStateMapper) s((SaveResult) value, (an.c_2) continuation)).u(Unit.INSTANCE);
    }

    /**
     * Each emitted SaveResult gets its own instance, so the next emission never overwrites a
     * stored value.
     */
    @Override
    public final an.c_2 s(Object saveResult, an.c_2 continuation) {
        ItemStateMapper mapper = new ItemStateMapper(2, continuation);
        mapper.saveResult = saveResult;
        return mapper;
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);

        // Wraps the emitted result in an OnRecipeSaveUpdate event without changing it.
        SaveResult saveResult = (SaveResult) this.saveResult;
        return new OnRecipeSaveUpdate(saveResult);
    }

    public ItemStateMapper(int arity, an.c_2 continuation) {
        super(arity, continuation);
    }
}
