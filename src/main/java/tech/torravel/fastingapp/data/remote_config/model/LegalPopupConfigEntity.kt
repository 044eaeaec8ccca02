/*
 * Gson-mapped legal popup config with three string fields and an optional nested Target that stays
 * null when the JSON has no "target" object.
 */
package tech.torravel.fastingapp.data.remote_config.model

import com.google.gson.annotations.SerializedName

data class LegalPopupConfigEntity(
    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("consent_type")
    val consentType: String,

    @SerializedName("highlight_url")
    val highlightUrl: String,

    @SerializedName("target")
    val target: Target?,
)
