/*
 * Abstract DebugSection base that exposes the given section id as its key.
 */
package section

abstract class BaseSection(sectionId: String, private val displayName: String) : DebugSection {
    override val sectionKey: String = sectionId
}
