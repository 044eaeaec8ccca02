package tech.torravel.fastingapp.data.network.request

import serialization.SerializedName

/**
 * Carries the email to validate under the "email" key.
 */
data class ValidateEmailRequest(
    @SerializedName("email") private val email: String,
)
