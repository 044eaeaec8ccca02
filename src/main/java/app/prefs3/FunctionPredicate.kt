package app.prefs3

import app.ui.collectors.SubscriptionMatcher
import java.util.function.Predicate

/**
 * Adapter from [Function1] to [java.util.function.Predicate].
 */
class FunctionPredicate<T>(
    val variant: Int,
    function: SubscriptionMatcher
) : Predicate<T> {
    val predicate: (Any?) -> Any? = function

    // Every variant invokes the wrapped function.
    override fun test(obj: T): Boolean = when (variant) {
        // The function's result is cast, so a non-Boolean or null result throws
        // ClassCastException.
        0 -> predicate.invoke(obj) as Boolean
        else -> predicate.invoke(obj) as Boolean
    }
}
