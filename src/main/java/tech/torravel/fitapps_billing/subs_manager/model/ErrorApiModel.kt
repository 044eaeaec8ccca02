/*
 * Describes an error response body: an "error" object with a message and an optional map of string
 * keys to string values under "data", annotated for both Gson and kotlinx.serialization.
 */
package tech.torravel.fitapps_billing.subs_manager.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorApiModel(
    @SerializedName("error")
    val error: Error,
) {
    @Serializable
    data class Error(
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val data: Map<String, String>?,
    )
}
