/*
 * Re-renders a label row on each emission by passing the value to
 * ConfigurableElement.bindLabelValue, which rebuilds the title-and-value text and hides the view
 * on null. With enabled true, consecutive equal values are dropped first; with false, every value
 * is rendered.
 */
package app.ui.form

import android.content.Context
import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class LabelStateCollector(
    private val flow: Flow<CharSequence?>,
    private val enabled: Boolean,
    private val view: TextView,
    private val element: ConfigurableElement,
    private val context: Context,
) {
    suspend fun collectState() {
        if (enabled) {
            flow.distinctUntilChanged().collect { value ->
                ConfigurableElement.bindLabelValue(view, element, context, value)
            }
        } else {
            flow.collect { value ->
                ConfigurableElement.bindLabelValue(view, element, context, value)
            }
        }
    }
}
