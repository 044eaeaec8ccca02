package app.recipe.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.event.OnNewUserUnits;
import units.UnitSystem;

public final class ScreenStateMapper extends cn.i_2 implements Function2 {
    public Object unitSystem;

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ScreenStateMapper) s((UnitSystem) value, (an.c_2) continuation)).u(Unit.INSTANCE);
    }

    /**
     * Each emitted UnitSystem gets its own instance, so the next emission never overwrites a
     * stored value.
     */
    @Override
    public final an.c_2 s(Object unitSystem, an.c_2 continuation) {
        ScreenStateMapper mapper = new ScreenStateMapper(2, continuation);
        mapper.unitSystem = unitSystem;
        return mapper;
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);

        // Wraps the emitted units in an OnNewUserUnits event without changing them.
        UnitSystem units = (UnitSystem) this.unitSystem;
        return new OnNewUserUnits(units);
    }

    public ScreenStateMapper(int arity, an.c_2 continuation) {
        super(arity, continuation);
    }
}
