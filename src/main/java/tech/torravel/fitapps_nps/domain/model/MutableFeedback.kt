/*
 * Carries one feedback submission's values as vals; each Gson annotation fixes the JSON key, and
 * some keys differ from the property names, such as consent_received.
 */
package tech.torravel.fitapps_nps.domain.model

import feedback.FeedbackType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so callers may set only what they know; type starts as NPS.
 */
data class MutableFeedback(
    @SerializedName("consent_received")
    val consentReceived: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("rating")
    val rating: Int = 0,

    @SerializedName("appName")
    val appName: String = "",
    @SerializedName("type")
    val type: FeedbackType = FeedbackType.NPS,
    @SerializedName("period")
    val period: Int = 0,
    @SerializedName("tags")
    val tags: List<String>? = null,
) : Serializable
