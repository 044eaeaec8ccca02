package section

/**
 * Subclasses supply the key that DebugSection requires, and a title kept private to this class.
 */
abstract class BaseSection(override val sectionKey: String, private val title: String) : DebugSection {
}
