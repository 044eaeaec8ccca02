package pelveno.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * appId has no default, so decoding needs it; the fixed serial name survives package moves.
 */
@Serializable
@SerialName("tech.torravel.fitapps_pelveno.data.model.ContactApiModel.Device")
public data class Device(
    val appId: String?,
    val os: String? = null
) {
    // Devices built in code report Android; a decoded device without "os" keeps null.
    constructor(appId: String?) : this(appId, "android")
}
