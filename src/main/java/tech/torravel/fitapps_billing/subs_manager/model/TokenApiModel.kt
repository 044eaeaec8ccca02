/*
 * Holds a single token string, stored under the JSON key "token".
 */
package tech.torravel.fitapps_billing.subs_manager.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class TokenApiModel(
    @SerializedName("token") val token: String,
)
