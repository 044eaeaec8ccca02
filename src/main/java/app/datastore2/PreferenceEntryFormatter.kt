/*
 * Renders one map entry as an indented name = value line; the key must be a PreferenceKey.
 */
package app.datastore2

class PreferenceEntryFormatter : Function1<Map.Entry<*, *>, CharSequence> {
    override fun invoke(entry: Map.Entry<*, *>): CharSequence =
        "  ${(entry.key as PreferenceKey<*>).name} = ${entry.value}"

    companion object {
        val FORMATTER = PreferenceEntryFormatter()
    }
}
