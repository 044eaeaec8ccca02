/*
 * Provides five shared lambda instances whose bodies do nothing beyond an optional P() call.
 * invoke routes each call by variant to BoxContent or ColumnContent and casts the receiver to that
 * method's type. P() is called only when the masked changed value equals 16 and B() returns true.
 * Callers reuse the companion instances instead of allocating new lambdas.
 */
package app.ui7

import kotlin.jvm.internal.Lambda

/**
 * Empty composable lambdas shared as singletons; [variant] selects the receiver type.
 */
class SingletonLambdas(@JvmField val variant: Int) : Lambda<Unit>(3), Function3<Any?, w0.n_2, Int, Unit> {

    fun ColumnContent(`$this$null`: e0.w_2, composer: w0.n_2, changed: Int) {
        // All three branches are identical, so variants 2, 3 and 4 behave the same.
        when (variant) {
            2 -> {
                // Bits of changed outside 81 are ignored; for example, changed 17 masks to 17 and
                // skips P().
                if ((changed and 81) == 16) {
                    val composerImpl = composer as w0.r_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                    }
                }
            }
            3 -> {
                if ((changed and 81) == 16) {
                    val composerImpl = composer as w0.r_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                    }
                }
            }
            else -> {
                if ((changed and 81) == 16) {
                    val composerImpl = composer as w0.r_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                    }
                }
            }
        }
    }

    fun BoxContent(`$this$null`: e0.q1_2, composer: w0.n_2, changed: Int) {
        // Variant 0 and every other variant take identical branches.
        when (variant) {
            0 -> {
                if ((changed and 81) == 16) {
                    val composerImpl = composer as w0.r_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                    }
                }
            }
            else -> {
                if ((changed and 81) == 16) {
                    val composerImpl = composer as w0.r_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                    }
                }
            }
        }
    }

    /**
     * Variants 0 and 1 cast p1 to e0.q1_2 and all others cast it to e0.w_2; a receiver of the
     * other type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: w0.n_2, p3: Int): Unit {
        when (variant) {
            0 -> BoxContent(p1 as e0.q1_2, p2, p3)
            1 -> BoxContent(p1 as e0.q1_2, p2, p3)
            2 -> ColumnContent(p1 as e0.w_2, p2, p3)
            3 -> ColumnContent(p1 as e0.w_2, p2, p3)
            else -> ColumnContent(p1 as e0.w_2, p2, p3)
        }
        return Unit
    }

    /**
     * Instances 0–4 cover every variant that invoke routes by name; any other variant value falls
     * through to ColumnContent.
     */
    companion object {
        @JvmField
        val lambda0 = SingletonLambdas(0)

        @JvmField
        val lambda1 = SingletonLambdas(1)

        @JvmField
        val lambda2 = SingletonLambdas(2)

        @JvmField
        val lambda3 = SingletonLambdas(3)

        @JvmField
        val lambda4 = SingletonLambdas(4)
    }
}
