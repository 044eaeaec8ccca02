package menu

import app.ui.form.CheckboxElement
import app.ui.form.ConfigurableElement
import app.util2.UiHelpers.Companion.toSnakeCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// The entries the sections add through DebugMenuBuilder (from their callers). They become members
// of DebugMenuBuilder, with the static addToggle(builder, ..) the Java sections call in its
// companion, once app.ui.form's elements compile.

/** A fixed "title: value" row. */
fun DebugMenuBuilder.addInfo(title: String, value: String) {
    elements.add(ConfigurableElement(title, flowOf(value), null, title.toSnakeCase()))
}

/** A "title: value" row that follows [value]. */
fun DebugMenuBuilder.addValue(title: String, value: Flow<CharSequence?>) {
    elements.add(ConfigurableElement(title, value, null, title.toSnakeCase()))
}

fun DebugMenuBuilder.addToggle(key: String, initialValue: Boolean, onValueChanged: (Boolean) -> Unit) {
    elements.add(CheckboxElement(key, initialValue, onValueChanged, key.toSnakeCase()))
}

fun DebugMenuBuilder.addButton(buttonTitle: String, onButtonClick: () -> Unit) {
    elements.add(ConfigurableElement(buttonTitle, onButtonClick, buttonTitle.toSnakeCase(), null))
}
