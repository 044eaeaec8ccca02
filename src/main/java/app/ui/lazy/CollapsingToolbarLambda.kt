/*
 * One callback class with two shared instances. Kind 0 ignores its argument, and any other kind
 * treats the argument as a LazyListScope and adds one item showing MealPlanToolbarItems.content.
 */
package app.ui.lazy

import androidx.compose.foundation.lazy.LazyListScope

class CollapsingToolbarLambda(
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke2()
            else -> invoke3(p1 as LazyListScope)
        }
    }

    private fun invoke3(scope: LazyListScope) {
        scope.item(content = MealPlanToolbarItems.content)
    }

    private fun invoke2() = Unit

    companion object {
        @JvmField
        val ignoreEvent = CollapsingToolbarLambda(0)

        @JvmField
        val toolbarContent = CollapsingToolbarLambda(1)
    }
}
