/*
 * Writes each string the flow emits into the button's text. With enabled true, consecutive equal
 * strings are skipped; otherwise every emission is written, including null.
 */
package app.ui.form

import android.widget.Button
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ButtonStateCollector(
    private val flow: Flow<String?>,
    private val enabled: Boolean,
    private val button: Button
) {
    suspend fun collectState() {
        if (enabled) {
            flow.distinctUntilChanged().collect { eventFlow ->
                button.text = eventFlow
            }
        } else {
            flow.collect { eventFlow ->
                button.text = eventFlow
            }
        }
    }
}
