/*
 * Builds a rating feedback payload from seven required fields. Consent, message, locale, email and
 * tags have defaults, so callers may omit them.
 */
package tech.torravel.fitapps_nps.data.network.request

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("app_name") private val appName: String,
    @SerializedName("app_version") private val appVersion: String,
    @SerializedName("period") private val period: Int,
    @SerializedName("rating") private val rating: Int,
    @SerializedName("platform") private val platform: String,
    @SerializedName("type") private val type: String,
    @SerializedName("device_type") private val deviceType: String,
    @SerializedName("consent_received") private val consentReceived: Boolean = false,
    @SerializedName("message") private val message: String = "",
    @SerializedName("local") private val locale: String = "",
    @SerializedName("email") private val email: String? = null,
    @SerializedName("tags") private val tags: List<String>? = null,
)
