package tech.torravel.fitapps_nps.data.network.request

import gk.b_2

data class FeedbackRequest(
    @b_2("app_name") private val appName: String,
    @b_2("app_version") private val appVersion: String,
    @b_2("period") private val period: Int,
    @b_2("rating") private val rating: Int,
    @b_2("platform") private val platform: String,
    @b_2("type") private val type: String,
    @b_2("device_type") private val deviceType: String,
    @b_2("consent_received") private val consentReceived: Boolean = false,
    @b_2("message") private val message: String = "",
    @b_2("local") private val locale: String = "",
    @b_2("email") private val email: String? = null,
    @b_2("tags") private val tags: List<String>? = null,
)
