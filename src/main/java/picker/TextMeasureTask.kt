/*
 * Measures every label for which getLabel returns non-null and keeps the largest width, height and
 * bottom seen. It then stores the three maxima on the picker on the main thread and requests a new
 * layout. Because all three start at 0, a list with no labels yields zeros.
 */
package picker

import android.graphics.Paint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_valuepicker.ValuePicker

suspend fun CoroutineScope.TextMeasureTask(labels: FormState, picker: ValuePicker, paint: Paint) {
    var maxWidth = 0
    var maxHeight = 0
    var maxBottom = 0

    for (i in labels.items.indices) {
        // Cancellation returns before the picker is updated, so partial maxima never reach it.
        if (!isActive) return
        val label = labels.getLabel(i) ?: continue
        val bounds = picker.scrollValue(paint, label)

        if (bounds.width() > maxWidth) {
            maxWidth = bounds.width()
        }

        if (bounds.height() > maxHeight) {
            maxHeight = bounds.height()
        }

        if (bounds.bottom > maxBottom) {
            maxBottom = bounds.bottom
        }
    }

    withContext(Dispatchers.Main) {
        picker.maxTextBottom = maxBottom
        picker.maxTextWidth = maxWidth
        picker.maxTextHeight = maxHeight
        picker.requestLayout()
    }
}
