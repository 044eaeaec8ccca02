package tech.torravel.fastingapp.data.remote_config.model

import gk.b_2

/**
 * Only target is nullable; the other three fields are declared non-null.
 */
data class LegalPopupConfigEntity(
    @b_2("updated_at")
    val updatedAt: String,

    @b_2("consent_type")
    val consentType: String,

    @b_2("highlight_url")
    val highlightUrl: String,

    @b_2("target")
    val target: Target?,
)
