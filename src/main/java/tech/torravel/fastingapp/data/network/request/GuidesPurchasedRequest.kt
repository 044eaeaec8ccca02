/*
 * Gson body holding one email; Gson reads the private field by reflection.
 */
package tech.torravel.fastingapp.data.network.request

import com.google.gson.annotations.SerializedName

data class GuidesPurchasedRequest(
    @SerializedName("email") private val email: String,
)
