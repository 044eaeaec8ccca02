/*
 * A debug-menu entry shown as a material switch. The switch's listener and performAction both lead
 * to the onChecked callback, while evaluate and the description report values fixed at
 * construction.
 */
package app.ui.form

import android.content.Context
import android.view.View
import app.ui.listeners.CheckedChangeListener
import kotlinx.coroutines.CoroutineScope
import theme.resolveColorAttr
import com.google.android.material.switchmaterial.SwitchMaterial

class CheckboxElement(
    private val text: String,
    private val checked: Boolean,
    val onChecked: (Boolean) -> Unit,
    private val id: String,
) : DebugMenuEntry {
    private val description = text.toString()

    /**
     * Returns the checked value passed in, as "true" or "false". Toggling the switch never changes
     * it, because checked is immutable.
     */
    override suspend fun evaluate(ss: Array<String>): String? = checked.toString()

    override fun createView(context: Context, scope: CoroutineScope): View = SwitchMaterial(context, null).apply {
        setText(this@CheckboxElement.text)
        isChecked = checked
        context.resolveColorAttr(android.R.attr.textColorPrimary)
            ?.let { setTextColor(it.toInt()) }
        setOnCheckedChangeListener(CheckedChangeListener(3, this@CheckboxElement))
    }

    override fun performAction(vararg args: String) {
        // Only the exact strings "true" and "false" parse, so "TRUE", "1" or a missing argument
        // throws.
        onChecked(args.firstOrNull()?.toBooleanStrictOrNull() ?: throw IllegalStateException("element $id require one argument with value true or false"))
    }

    override fun getDescription(): String = description
    override fun getId(): String = id
}
