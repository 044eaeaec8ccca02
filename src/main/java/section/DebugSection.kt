package section

import android.content.Context
import sections.SectionBuilder

/**
 * One section of the debug menu (BaseDebugMenuInitializer.getDebugItems). DebugMenuReceiver finds
 * a command's section by [sectionKey] among the available ones and runs one of the entries
 * [buildSection] adds.
 */
interface DebugSection {
    val sectionKey: String

    /** No section overrides it: every section is available. */
    fun isAvailable(context: Context): Boolean = true

    suspend fun buildSection(builder: SectionBuilder, context: Context)
}
