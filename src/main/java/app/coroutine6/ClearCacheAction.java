/*
 * Two-argument suspend lambda: i makes a fresh copy through s that holds the first argument in
 * cache, then runs u on that copy, which calls c() on the object and clears its a field.
 */
package app.coroutine6;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearCacheAction extends cn.i_2 implements Function2 {
    /**
     * Set only on copies made by s, and read back as s4.b_2 in u.
     */
    public Object cache;

    public ClearCacheAction(int arity, an.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ClearCacheAction) s((s4.b_2) obj, (an.c_2) obj2)).u(Unit.a);
    }

    @Override
    public final an.c_2 s(Object value, an.c_2 completion) {
        ClearCacheAction copy = new ClearCacheAction(2, completion);
        copy.cache = value;
        return copy;
    }

    // Empties every entry of the preferences being edited.
    @Override
    public final Object u(Object $result) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B($result);
        s4.b_2 $this$edit = (s4.b_2) this.cache;
        $this$edit.c();
        $this$edit.a.clear();
        return Unit.a;
    }
}
