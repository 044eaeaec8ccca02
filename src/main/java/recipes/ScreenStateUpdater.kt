/*
 * A function object whose kind decides its result. Kinds 0 to 5 return Unit, 6 and 7 return the
 * state with an error string resource set, 8 returns null, and 9 and above return a grid span. The
 * companion holds ready-made instances for kinds 6 to 11.
 */
package recipes

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import fasteasy.dailyburn.fastingtracker.R
import mealplan.RecipeListState

class ScreenStateUpdater(private val kind: Int) : (Any?) -> Any? {

    fun withErrorMessage(state: RecipeListState): RecipeListState {
        return when (kind) {
            // Kind 6 sets the connection message, and every other kind, including 7, sets the
            // server error message.
            6 -> state.copy(errorMessageResId = R.string.check_internet_connection)
            else -> state.copy(errorMessageResId = R.string.server_error_message)
        }
    }

    // Item span covering two grid columns.
    fun itemSpan(scope: LazyGridItemSpanScope): GridItemSpan {
        return when (kind) {
            // Every kind yields the same two-column span, so the item fills a full row of a
            // two-column grid.
            9 -> GridItemSpan(2)
            10 -> GridItemSpan(2)
            else -> GridItemSpan(2)
        }
    }

    /**
     * Callers must pass a RecipeListState for kinds 6 and 7 and a LazyGridItemSpanScope for kind 9
     * and above. Any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> withErrorMessage(p1 as RecipeListState)
            7 -> withErrorMessage(p1 as RecipeListState)
            // NO_STATE is this kind-8 instance, which LazyItemsLayout passes as a content type.
            8 -> null
            9 -> itemSpan(p1 as LazyGridItemSpanScope)
            10 -> itemSpan(p1 as LazyGridItemSpanScope)
            else -> itemSpan(p1 as LazyGridItemSpanScope)
        }
    }

    companion object {
        @JvmField
        val CHECK_INTERNET = ScreenStateUpdater(6)

        @JvmField
        val SERVER_ERROR = ScreenStateUpdater(7)

        @JvmField
        val NO_STATE = ScreenStateUpdater(8)

        @JvmField
        val ITEM_SPACING_FIRST = ScreenStateUpdater(9)

        @JvmField
        val ITEM_SPACING_SECOND = ScreenStateUpdater(10)

        @JvmField
        val ITEM_SPACING_THIRD = ScreenStateUpdater(11)
    }
}
