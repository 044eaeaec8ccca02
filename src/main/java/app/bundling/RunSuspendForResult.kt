package app.bundling

import android.content.Context
import app.ui.form.DebugMenuEntry
import section.DebugSection
import sections.SectionBuilder

/**
 * Builds [section] for [context] and returns the entries it added.
 */
suspend fun runSuspendForResult(section: DebugSection, context: Context): List<DebugMenuEntry> {
    val builder = SectionBuilder()
    section.buildSection(builder, context)
    return builder.elements
}
