/*
 * Serializable pair of an integer id and a string value, both required.
 */
package pelveno.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.torravel.fitapps_pelveno.data.model.ContactApiModel.Field")
public data class Field(
    val id: Int,
    val value: String
)
