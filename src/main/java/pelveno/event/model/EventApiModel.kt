/*
 * Request body for PelvenoApi.sendEvent.
 */
package pelveno.event.model

import kotlinx.serialization.Serializable

/**
 * Serialized under these exact property names.
 */
@Serializable
data class EventApiModel(
    val eventType: String,
    val externalCustomerId: String,
    val data: List<Param>,
)
