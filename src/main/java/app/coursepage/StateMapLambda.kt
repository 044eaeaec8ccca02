/*
 * One untyped function whose behavior depends on variant: 0 turns on testTagsAsResourceId, 1
 * returns null, and any other value maps a ScreenState to a LoadingState.
 */
package app.coursepage

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.coursepage2.LoadingState
import app.coursepage2.ScreenState
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The argument must match variant, or the cast throws ClassCastException.
 */
class StateMapLambda(private val variant: Int) : (Any?) -> Any? {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(s: Any?): Any? {
        return when (variant) {
            0 -> {
                (s as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            1 -> null
            else -> {
                val state = s as ScreenState
                // Only event and button carry over into the new LoadingState.
                LoadingState(state.event, state.button)
            }
        }
    }

    companion object {

        val SEMANTICS = StateMapLambda(0)
        val NULL_STATE = StateMapLambda(1)
        val CHANGE_STATE = StateMapLambda(2)
    }
}
