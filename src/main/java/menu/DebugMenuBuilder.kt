package menu

import app.ui.form.DebugMenuEntry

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
}
