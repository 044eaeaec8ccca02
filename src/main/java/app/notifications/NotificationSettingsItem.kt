/*
 * Debug menu entry that shows a vertical column of checkboxes, one per Spannable value, and
 * reports the values as a joined string. Its id comes from applying toSnakeCase to a fixed string,
 * and the description reuses that id. performAction always throws IllegalStateException through
 * error. checkBoxes holds only the boxes built by the most recent createView call.
 */
package app.notifications

import android.content.Context
import android.text.Spannable
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import app.ui.form.DebugMenuEntry
import fasteasy.dailyburn.fastingtracker.R
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import app.util2.UiHelpers.Companion.toSnakeCase

class NotificationSettingsItem(
    val values: List<Spannable>
) : DebugMenuEntry {

    override fun getId(): String = "Notifications".toSnakeCase()
    override fun getDescription(): String = getId()
    val checkBoxes = ArrayList<CheckBox>()

    override suspend fun evaluate(ss: Array<String>): String? {
        // The ss arguments do not affect the result; joinToString uses its default ", " separator.
        return values.joinToString()
    }

    override fun performAction(vararg args: String): Unit = error("element ${getId()} can't perform an action")

    override fun createView(context: Context, coroutineScope: CoroutineScope): View {
        // Clearing first keeps the list from growing with stale boxes when the view is created
        // again.
        checkBoxes.clear()

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            values.forEach { notificationSetting ->
                val checkBox = CheckBox(context)
                // Text accepts a CharSequence, so the spans of the Spannable are kept.
                checkBox.text = notificationSetting

                // The same padding size in pixels is applied to all four sides.
                val dimen = context.resources.getDimensionPixelSize(R.dimen.space_8)
                checkBox.setPadding(dimen, dimen, dimen, dimen)

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                checkBox.layoutParams = layoutParams
                checkBoxes.add(checkBox)
                addView(checkBox)
            }
        }
    }
}
