package app.coursepage;

import app.coursepage2.OnModulesReceived;
import app.model.Course;
import app.model.ModulesResponse;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairMapper extends cn.i_2 implements Function2 {
    public Object pair;

    public PairMapper(int i, an.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh PairMapper through s, so concurrent calls never share the pair
        // field.
        return ((PairMapper) s((Pair) obj, (an.c_2) obj2)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        PairMapper pairMapper = new PairMapper(2, continuation);
        pairMapper.pair = obj;
        return pairMapper;
    }

    @Override
    public final Object u(Object obj) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        Pair pair = (Pair) this.pair;
        // The pair must hold a Course first and a ModulesResponse second; other types throw on the
        // casts.
        return new OnModulesReceived((Course) pair.getFirst(), (ModulesResponse) pair.getSecond());
    }
}
