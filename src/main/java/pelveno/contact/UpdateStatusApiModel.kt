/*
 * Serializable status update; token is nullable but, like status and time, has no default, so
 * every constructor call must pass all three.
 */
package pelveno.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.torravel.fitapps_pelveno.data.model.UpdateStatusApiModel")
data class UpdateStatusApiModel(
    @SerialName("token")
    val token: String?,
    @SerialName("status")
    val status: String,
    @SerialName("time")
    val time: String,
)
