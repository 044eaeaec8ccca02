/*
 * Reads a JSON reply into a boolean result plus a message that may be null.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

data class ValidateEmailApiModel(
    @SerializedName("result") val result: Boolean,
    @SerializedName("message") val message: String?
)
