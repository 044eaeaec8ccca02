/*
 * Adapts a two-argument Kotlin function to Java's BiConsumer, passing both arguments straight
 * through and dropping the function's result.
 */
package app.fasting.picker

import java.util.function.BiConsumer

internal class Function2Consumer(
    private val action: Function2<Any?, Any?, *>,
    private val kind: Int,
) : BiConsumer<Any?, Any?> {

    override fun accept(t: Any?, u: Any?) {
        when (kind) {
            0 -> action.invoke(t, u)
            1 -> action.invoke(t, u)
            2 -> action.invoke(t, u)
            else -> action.invoke(t, u)
        }
    }

}
