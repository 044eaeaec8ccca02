/*
 * Provides three shared lambdas for a lazy grid: kind 0 returns the item's hash code, kind 1
 * returns its class simple name, and any other kind returns a span of 2.
 */
package fasting.plans.support

import androidx.compose.foundation.lazy.grid.GridItemSpan

class ItemKeyLambda(private val kind: Int) : Function1<Any, Any> {
    companion object {
        val hashKeyLambda = ItemKeyLambda(0)
        val simpleNameKeyLambda = ItemKeyLambda(1)
        val spanLambda = ItemKeyLambda(2)
    }

    override fun invoke(item: Any): Any {
        return when (kind) {
            0 -> item.hashCode()
            1 -> item.javaClass.simpleName
            else -> GridItemSpan(2)
        }
    }
}
