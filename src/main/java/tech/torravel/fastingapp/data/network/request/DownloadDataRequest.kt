/*
 * Gson request body with one email, serialized under the JSON key email.
 */
package tech.torravel.fastingapp.data.network.request

import com.google.gson.annotations.SerializedName

data class DownloadDataRequest(
    @SerializedName("email") private val email: String,
)
