/*
 * Value holder for optional user and device IDs plus user properties.
 */
package app.analytics4

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap()
)
