/*
 * Wraps a received push's texts and raw data map.
 */
package pelveno.push

data class PushData(
    val source: String?,
    val title: String?,
    val subtitle: String?,
    val data: Map<String, Any?>,
) {
    fun getNotificationType(): String {
        val type = data["notification_type"] as String? ?: ""
        // A missing or blank notification_type, such as "  ", yields "marketing".
        if (type.isNullOrBlank()) return "marketing"
        return type
    }
}
