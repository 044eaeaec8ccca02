package app.bundling

import android.content.Context
import app.ui.form.DebugMenuEntry
import section.DebugSection
import menu.DebugMenuBuilder

/**
 * Builds [section] for [context] and returns the entries it added.
 */
suspend fun runSuspendForResult(section: DebugSection, context: Context): List<DebugMenuEntry> {
    val builder = DebugMenuBuilder()
    section.content(builder, context)
    return builder.elements
}
