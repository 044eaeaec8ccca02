/*
 * Gson-mapped targeting filter for the legal popup in which every field is nullable, so any key
 * missing from the JSON stays null.
 */
package tech.torravel.fastingapp.data.remote_config.model

import com.google.gson.annotations.SerializedName

data class Target(
    @SerializedName("created_on")
    val createdOn: List<String>?,

    @SerializedName("client_platform")
    val clientPlatform: List<String>?,

    @SerializedName("payment_platform")
    val paymentPlatform: List<String>?,

    @SerializedName("is_paid")
    val isPaid: Boolean?,
)
