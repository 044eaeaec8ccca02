package tech.torravel.fitapps_billing.subs_manager.model

import gk.b_2
import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorApiModel(
    @b_2("error")
    val error: Error,
) {
    @Serializable
    data class Error(
        @b_2("message")
        val message: String,
        @b_2("data")
        val data: Map<String, String>?,
    )
}
