package state;

import coroutine.core.l0_2;
import kotlinx.coroutines.Dispatchers;

public final class SharedStateHolder {

    /**
     * Single process-wide instance whose state is created once at class initialization.
     */
    public static final SharedStateHolder shared = new SharedStateHolder();

    public final fq.a_2 state = l0_2.G(kb.a_2.M(Dispatchers.getDefault()), new BaseViewModel(2, null));
}
