/*
 * Reads a timestamp string from "applied_at", or from "completed_at" when the JSON uses that key.
 */
package tech.torravel.fastingapp.data.network.model.insights

import com.google.gson.annotations.SerializedName

data class ApplyAtApiModel(
    @SerializedName(value = "applied_at", alternate = ["completed_at"])
    val dataTimeStr: String,
)
