/*
 * Scans FastingMood values in declaration order and returns the first whose apiKey equals the
 * given string, or null if none matches.
 */
package app.fasting.complete

object ApiKeyLookup {
    @JvmStatic
    fun findByApiKey(apiKey: String): FastingMood? {
        var element: Any?
        val values = FastingMood.values()
        var i = 0
        while (i < values.size) {
            element = values[i]
            if ((element as FastingMood).apiKey == apiKey) {
                return element
            }
            i = i + 1
        }
        return null
    }
}
