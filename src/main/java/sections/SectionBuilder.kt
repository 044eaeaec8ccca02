package sections

import app.ui.form.DebugMenuEntry

/**
 * Collects the entries a debug-menu section adds in buildSection.
 */
class SectionBuilder {
    val elements: MutableList<DebugMenuEntry> = ArrayList()
}
