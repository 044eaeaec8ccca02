/*
 * Carries the user's feature names as a list of strings under the JSON key "features".
 */
package tech.torravel.fitapps_billing.subs_manager.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserFeaturesApiModel(
    @SerializedName("features") val features: List<String>
)
