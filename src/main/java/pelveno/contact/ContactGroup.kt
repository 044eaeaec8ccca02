package pelveno.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding; name and type fall back to null when absent.
 */
@Serializable
@SerialName("tech.torravel.fitapps_pelveno.data.model.ContactApiModel.Group")
data class ContactGroup(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String? = null,
    @SerialName("type")
    val type: String? = null,
) {
    // Printed under the group's model name rather than the Kotlin class name
    override fun toString(): String = "Group(id=$id, name=$name, type=$type)"
}
