/*
 * Exposes two values and checks two enum arguments against them by equality.
 */
package app.content

interface PairMatcher {

    fun first(): Any?
    fun second(): Any?

    fun matches(firstValue: Enum<*>?, secondValue: Enum<*>?): Boolean =
        firstValue == first() && secondValue == second()
}
