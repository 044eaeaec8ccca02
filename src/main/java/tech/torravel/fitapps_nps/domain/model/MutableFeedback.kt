package tech.torravel.fitapps_nps.domain.model

import feedback.FeedbackType
import gk.b_2
import java.io.Serializable

/**
 * Implements java.io.Serializable, so every field type, including FeedbackType, must itself stay
 * serializable.
 */
data class MutableFeedback(
    @b_2("consent_received")
    val consentReceived: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("email")
    val email: String? = null,
    @b_2("rating")
    val rating: Int = 0,

    @b_2("appName")
    val appName: String = "",
    @b_2("type")
    val type: FeedbackType = FeedbackType.NPS,
    @b_2("period")
    val period: Int = 0,
    @b_2("tags")
    val tags: List<String>? = null,
) : Serializable
