/*
 * Provides a debug menu entry that updates or reads one remote config value by key. Both write
 * paths, the performAction arguments and the update button, end in the onUpdateAction callback,
 * while evaluate reads through readValue. createView builds a caption, a row holding key and value
 * fields, and a full-width button whose listener holds this entry and both fields.
 */
package app.debugmenu2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.form.DebugMenuEntry
import dimens.dpToPx
import kotlinx.coroutines.CoroutineScope
import theme.resolveColorAttr
import extensions.setMargins

internal class RemoteConfigValueItem(
    val onUpdateAction: (k: String, v: String) -> Unit,
    val readValue: suspend (k: String) -> String,
) : DebugMenuEntry {
    /**
     * Needs exactly two arguments, a key and a new value; any other count throws
     * IllegalArgumentException before the callback runs. For example, ("body.text", "hi") calls
     * onUpdateAction("body.text", "hi").
     */
    override fun performAction(vararg args: String) {
        if (args.size != 2) {
            throw IllegalArgumentException(
                "Caused by element update_remote_config_value: You must provide 2 arguments: first is key, second is a new value for update remote config value. Note: you can update embedded values using `.` as key-delimiter. For example to update `text` in the following json\n{\n    \"body\": {\n        \"text\": \"some_text\"\n    }\n}\nyou should pass `body.text` as key",
            )
        }
        val key = args[0]
        val newValue = args[1]

        onUpdateAction(key, newValue)
    }

    /**
     * Takes exactly one parameter, the key, and returns whatever readValue yields for it. Zero or
     * several params throw.
     */
    override suspend fun evaluate(params: Array<String>): String {
        if (params.size != 1) {
            throw IllegalArgumentException(
                "You must specify the key of the field you want to read",
            )
        }
        val key = params[0]
        return readValue(key)
    }

    override fun getDescription(): String = "update remote config value"

    override fun getId(): String = "update_remote_config_value"

    override fun createView(
        context: Context,
        scope: CoroutineScope,
    ): View {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL

        val captionTextView = TextView(context)
        // If the theme attribute can't be resolved, the caption keeps TextView's default text
        // color.
        context.resolveColorAttr(android.R.attr.textColorPrimary)?.let {
            captionTextView.setTextColor(it.toInt())
        }

        captionTextView.text = "Updating remote config value"
        // Both fields share these params with weight 1, so they take equal shares of the row's
        // spare width while each stays at least 56 dp wide.
        val childParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        childParams.weight = 1f
        val keyEditText = EditText(context)
        keyEditText.gravity = Gravity.CENTER_HORIZONTAL
        keyEditText.minWidth = dpToPx(56f).toInt()
        keyEditText.hint = "key"

        val valueEditText = EditText(context)
        valueEditText.gravity = Gravity.CENTER_HORIZONTAL
        valueEditText.minWidth = dpToPx(56f).toInt()
        valueEditText.hint = "value"

        val fieldsRow = LinearLayout(context)
        fieldsRow.orientation = LinearLayout.HORIZONTAL
        fieldsRow.setVerticalGravity(Gravity.CENTER_VERTICAL)
        fieldsRow.addView(keyEditText, childParams)
        fieldsRow.addView(valueEditText, childParams)
        valueEditText.setMargins(left = dpToPx(8f).toInt())

        val updateButton = Button(context)
        updateButton.text = "update value"
        // The field text is read when the button is clicked, not when the view is built.
        updateButton.setOnClickListener(UpdateValueClickListener(this, keyEditText, valueEditText))

        container.addView(captionTextView)
        container.addView(fieldsRow)
        container.addView(updateButton, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return container
    }
}
