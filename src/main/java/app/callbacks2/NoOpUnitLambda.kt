package app.callbacks2

import kotlin.jvm.internal.Lambda
import l2.g0_2

class NoOpUnitLambda(arity: Int) : Lambda<Unit>(arity), (g0_2) -> Unit {
    override fun invoke(p1: g0_2) {
        // Ignores the value.
    }

    companion object {
        /**
         * Shared one-argument instance; invoking it has no effect.
         */
        val Instance = NoOpUnitLambda(arity = 1)
    }
}
