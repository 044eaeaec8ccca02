/*
 * Gson request body carrying the email to validate under the key email.
 */
package tech.torravel.fastingapp.data.network.request

import com.google.gson.annotations.SerializedName

data class ValidateEmailRequest(
    @SerializedName("email") private val email: String,
)
