/*
 * Column content lambda that draws the score selector for a fixed NpsState, passing a
 * FocusCallback built from focusManager and onAction.
 */
package ui.nps.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import focus.FocusCallback
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.nps.NpsState
import widgets.AppUtils

/** Content of a question block showing the score selector for [state]. */
internal class NpsQuestionBlock(
    private val state: NpsState,
    private val focusManager: FocusManager,
    private val onAction: Function1<*, *>,
) : Lambda<Unit>(3), Function3<Any?, Composer, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Composer, p3: Any?) {
        p1 as ColumnScope
        // The composition is skipped only when the changed mask and 0x51 equals 16 and the
        // composer allows skipping; for example 16 skips, while 17 redraws.
        if (((p3 as Number).toInt() and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // A new FocusCallback is built on every pass that is not skipped; it is not kept in a
            // remembered slot.
            val r0 = FocusCallback(focusManager, 18, onAction); AppUtils.scoreSelector(state, r0, p2, 0)
        }
    }
}
