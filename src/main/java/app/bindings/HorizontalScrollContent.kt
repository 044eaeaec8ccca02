/*
 * Measures an empty-content Layout through a NestedScrollProvider policy, then works out whether
 * handles show: only when the handle state is not None, the layout coordinates are non-null and
 * pass t(), and input is enabled. A Cursor handle state also calls q_2.h, but only when the field
 * is writable.
 */
package app.bindings

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import kn.q_2

@Composable
fun HorizontalScrollContent(
    textState: o0.x0_2,
    editState: EditState,
    enabled: Boolean,
    readOnly: Boolean,
    onValueChange: (Any) -> Unit,
    scrollerState: r2.z_2,
    transformedTextState: r2.s_2,
    textStyleState: z2.b_2,
    flags: Int) {
    Layout(
        content = {},
        measurePolicy = NestedScrollProvider(editState, onValueChange, scrollerState, transformedTextState, textStyleState, flags),
    )
    val showHandles =
        editState.handleState() != HandleState.None &&
            editState.layoutCoordinates() != null &&
            editState.layoutCoordinates()!!.t() && enabled

    q_2.j(textState, showHandles)

    if (editState.handleState() == HandleState.Cursor && !readOnly && enabled) {
        q_2.h(textState)
    }
}
