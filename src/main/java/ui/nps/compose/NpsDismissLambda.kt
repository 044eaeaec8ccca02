/*
 * One-argument lambda that requires a KeyboardActionScope and then clears focus on the given
 * FocusManager.
 */
package ui.nps.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Keyboard action that clears the focus. */
internal class NpsDismissLambda(private val focusManager: FocusManager, private val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * An argument of any other type fails the cast before focus is cleared.
     */
    override fun invoke(p1: Any?) { p1 as KeyboardActionScope; this.focusManager.clearFocus() }
}
