/*
 * One named event value, listed in EventApiModel.data.
 */
package pelveno.event.model

import kotlinx.serialization.Serializable

/**
 * Both fields are non-null strings.
 */
@Serializable
data class Param(val name: String, val value: String)
