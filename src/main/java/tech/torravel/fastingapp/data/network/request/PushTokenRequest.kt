/*
 * Gson request body pairing a device_id with a push_token, both non-null strings.
 */
package tech.torravel.fastingapp.data.network.request

import com.google.gson.annotations.SerializedName

data class PushTokenRequest(
    @SerializedName("device_id") private val deviceId: String,
    @SerializedName("push_token") private val pushToken: String,
)
