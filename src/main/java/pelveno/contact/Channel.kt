/*
 * Describes a channel as type and value strings plus an optional device.
 */
package pelveno.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.torravel.fitapps_pelveno.data.model.ContactApiModel.Channel")
public data class Channel(
    val type: String,
    val value: String,
    val device: Device?
)
