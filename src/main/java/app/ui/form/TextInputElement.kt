/*
 * A debug-menu entry that shows a fixed title beside a length-limited text field. Edits go through
 * a text watcher built with this element, and performAction passes its first argument to
 * onNewValue. evaluate reports the value given at construction, not what has been typed since.
 */
package app.ui.form

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.accountsettings.FieldTextWatcher
import dimens.dpToPx
import kotlinx.coroutines.CoroutineScope
import theme.resolveColorAttr

class TextInputElement(
    private val value: String?,
    private val maxLength: Int,
    val onNewValue: (String) -> Unit,
    private val id: String,
) : DebugMenuEntry {
    private val title = "Load flow with name"
    private val description = title.toString()

    override suspend fun evaluate(ss: Array<String>): String? = value

    override fun createView(context: Context, scope: CoroutineScope): View = LinearLayout(context).apply {
        setVerticalGravity(Gravity.CENTER_VERTICAL)
        orientation = LinearLayout.HORIZONTAL
        addView(
            TextView(context).apply {
                context.resolveColorAttr(android.R.attr.textColorPrimary)
                    ?.let { setTextColor(it.toInt()) }
                text = "$title:"
            },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1.0f
            },
        )
        addView(
            EditText(context).apply {
                // Appends the limit to the field's existing filters instead of replacing them;
                // typed or pasted text beyond maxLength characters is cut off.
                filters = filters + InputFilter.LengthFilter(maxLength)
                gravity = Gravity.CENTER_HORIZONTAL
                // The field's width is kept between 56 and 200 dp, converted to pixels.
                minWidth = dpToPx(56).toInt()
                maxWidth = dpToPx(200).toInt()
                // Null, empty or whitespace-only values show the "N/A" hint instead of text.
                if (value.isNullOrBlank())
                    hint = "N/A"
                else
                    setText(value)
                addTextChangedListener(FieldTextWatcher(4, this@TextInputElement))
            }
        )
    }

    override fun performAction(vararg args: String) {
        // Any first argument is accepted, including an empty string; only a missing argument
        // throws.
        onNewValue(args.firstOrNull() ?: throw IllegalStateException("element $id required one text argument"))
    }

    override fun getDescription(): String = description
    override fun getId(): String = id
}
