/*
 * Models an address made of four optional text parts, for kotlinx serialization.
 */
package pelveno.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every part defaults to null, so decoding accepts objects that lack any key.
 */
@Serializable
@SerialName("tech.torravel.fitapps_pelveno.data.model.ContactApiModel.Address")
public data class Address(
    val region: String? = null,
    val town: String? = null,
    val address: String? = null,
    val postcode: String? = null
)
