/*
 * Holds two reusable state transformers chosen by kind: one modifies a semantics receiver, the
 * other steps a read-mode page position back.
 */
package app.insights

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.insights.readmode.InsightsReadModeState

class StateUpdateFunction(
    private val kind: Int
) : Function1<Any, Any> {

    /**
     * Kind 0 enables resource-id test tags; any other kind copies the state with pagePosition
     * reduced by one, unbounded, so 0 becomes -1.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
            Unit
        }
        else -> (p1 as InsightsReadModeState).copy(pagePosition = p1.pagePosition - 1)
    }

    companion object {
        val SEMANTICS = StateUpdateFunction(0)
        val CHANGE_STATE = StateUpdateFunction(1)
    }
}
