package menu

import app.ui.form.CheckboxElement
import app.ui.form.ConfigurableElement
import app.ui.form.DebugMenuEntry
import app.util2.UiHelpers.Companion.toSnakeCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Collects the entries a debug-menu section adds in content.
 */
class DebugMenuBuilder {
    val elements: MutableList<DebugMenuEntry> = ArrayList()

    operator fun plusAssign(entry: DebugMenuEntry) {
        elements.add(entry)
    }

    fun add(entry: DebugMenuEntry) {
        elements.add(entry)
    }

    /** A fixed "title: value" row. */
    fun addInfo(title: String, value: String) {
        elements.add(ConfigurableElement(title, flowOf(value), null, title.toSnakeCase()))
    }

    /** A "title: value" row that follows [value]. */
    fun addValue(title: String, value: Flow<CharSequence?>) {
        elements.add(ConfigurableElement(title, value, null, title.toSnakeCase()))
    }

    fun addToggle(key: String, initialValue: Boolean, onValueChanged: (Boolean) -> Unit) {
        elements.add(CheckboxElement(key, initialValue, onValueChanged, key.toSnakeCase()))
    }

    fun addButton(buttonTitle: String, onButtonClick: () -> Unit) {
        elements.add(ConfigurableElement(buttonTitle, onButtonClick, buttonTitle.toSnakeCase(), null))
    }

    companion object {
        /** The Java sections call the toggle in this static form. */
        @JvmStatic
        fun addToggle(builder: DebugMenuBuilder, key: String, initialValue: Boolean, onValueChanged: (Boolean) -> Unit) {
            builder.addToggle(key, initialValue, onValueChanged)
        }
    }
}
