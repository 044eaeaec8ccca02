package tech.torravel.fitapps_billing.subs_manager.model

import gk.b_2
import kotlinx.serialization.Serializable

/**
 * The token is non-null.
 */
@Serializable
internal data class TokenApiModel(
    @b_2("token") val token: String,
)
