package app.util.format

/**
 * Writes a map for the analytics log: one "key: value" line per entry, nested maps indented one step
 * further.
 */
object MapFormatter {
    fun appendMap(builder: StringBuilder, map: Map<*, *>, indent: Int) {
        for ((key, value) in map) {
            builder.append("  ".repeat(indent)).append(key).append(": ")
            if (value is Map<*, *>) {
                builder.append("\n")
                appendMap(builder, value, indent + 1)
            } else {
                builder.append(value).append("\n")
            }
        }
    }
}
