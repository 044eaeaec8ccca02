/*
 * Maps each value sent to this collector into an analytics property map and forwards it to the
 * delegate. The mode, fixed at construction, picks the shape. A User becomes its id, email, name
 * and payment platform key as strings, with empty strings for missing ones. Otherwise an existing
 * map gets device and build fields added.
 */
package app.paging

import app.meal3.User
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsPropertiesMapper<T>(
    private val delegate: FlowCollector<T>,
    private val source: DeviceAndFlowHolder,
    private val mode: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Mode 0 turns a user into its properties, any other mode appends device and build info
        when (mode) {
            0 -> {
                val user = value as User
                val properties = mapOf(
                    "user_id" to user.id.toString(),
                    "email" to (user.email ?: ""),
                    "name" to (user.name ?: ""),
                    "payment_platform" to (user.paymentPlatform?.key ?: ""),
                )
                @Suppress("UNCHECKED_CAST")
                delegate.emit(properties as T)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val original: Map<String, Any?> = value as Map<String, Any?>
                val additions = mapOf(
                    "os_version" to source.deviceAppBuildInfo.osVersion,
                    "app_version" to "1.58.0",
                    "model" to source.deviceAppBuildInfo.model,
                    "locale" to source.deviceAppBuildInfo.localeTag,
                    "source" to "app-android",
                )
                // Keys in additions replace same-named keys of the incoming map, so an incoming
                // "source" always leaves as "app-android".
                @Suppress("UNCHECKED_CAST")
                delegate.emit((original + additions) as T)
            }
        }
    }
}
