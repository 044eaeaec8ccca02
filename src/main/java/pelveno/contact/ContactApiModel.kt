/*
 * Describes a contact for kotlinx.serialization. Channels, fields and groups have no default and
 * must always be supplied, while id, address, addressBookId, time zone and language code fall back
 * to null when omitted.
 */
package pelveno.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.torravel.fitapps_pelveno.data.model.ContactApiModel")
data class ContactApiModel(
    @SerialName("id")
    val id: Long? = null,
    @SerialName("channels")
    val channels: List<Channel>,
    @SerialName("fields")
    val fields: List<Field>,
    @SerialName("groups")
    val groups: List<ContactGroup>,
    @SerialName("address")
    val address: Address? = null,
    @SerialName("addressBookId")
    val addressBookId: Int? = null,
    @SerialName("timeZone")
    val timeZone: String? = null,
    @SerialName("languageCode")
    val languageCode: String? = null,
) {
    /**
     * Secondary constructor for building a new contact: it accepts ArrayList channels and fields
     * and always leaves id, address and addressBookId null.
     */
    constructor(
        channels: ArrayList<Channel>,
        fields: ArrayList<Field>,
        groups: List<ContactGroup>,
        timeZone: String?,
        languageCode: String?
    ) : this(
        id = null,
        channels = channels,
        fields = fields,
        groups = groups,
        address = null,
        addressBookId = null,
        timeZone = timeZone,
        languageCode = languageCode
    )
}
