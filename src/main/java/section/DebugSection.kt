package section

import android.content.Context
import menu.DebugMenuBuilder

/**
 * One section of the debug menu (BaseDebugMenuInitializer.getDebugItems). DebugMenuReceiver finds
 * a command's section by [sectionKey] among the available ones and runs one of the entries
 * [content] adds.
 */
interface DebugSection {
    val sectionKey: String

    /** No section overrides it: every section is available. */
    fun isAvailable(context: Context): Boolean = true

    suspend fun content(builder: DebugMenuBuilder, context: Context)
}
