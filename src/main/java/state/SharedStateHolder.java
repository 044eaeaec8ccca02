package state;

import coroutine.core.l0_2;
import coroutine.core.u0_2;

public final class SharedStateHolder {

    /**
     * Single process-wide instance whose state is created once at class initialization.
     */
    public static final SharedStateHolder shared = new SharedStateHolder();

    public final fq.a_2 state = l0_2.G(kb.a_2.M(u0_2.a), new BaseViewModel(2, null));
}
