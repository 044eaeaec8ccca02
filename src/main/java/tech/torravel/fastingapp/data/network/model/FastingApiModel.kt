/*
 * Gson shape of one fasting record. Start and finish dates stay unparsed strings, and
 * finish_feeling is the only nullable field.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

data class FastingApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("finish_date") val finishDate: String,
    @SerializedName("finish_feeling") val finishFeeling: String?,
    @SerializedName("plan") val plan: String,
)
