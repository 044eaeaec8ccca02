package app.debug3

import section.DebugSection
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer

/**
 * The sections of the owner's debug menu, read anew on each call (DebugMenuReceiver looks a
 * command's section up in them).
 */
class SectionsFunction(private val owner: BaseDebugMenuInitializer<*>) : () -> List<DebugSection> {

    override fun invoke(): List<DebugSection> = owner.getDebugItems()
}
