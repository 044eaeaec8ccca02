/*
 * Gson request body wrapping free-form feedback text under the JSON key text.
 */
package tech.torravel.fastingapp.data.network.request

import com.google.gson.annotations.SerializedName

data class UserFeedbackRequest(
    @SerializedName("text") private val text: String,
)
