/*
 * Maps one prompt button from JSON, reading title and action strings by key.
 */
package tech.torravel.fastingapp.data.network.model.in_app_coach

import com.google.gson.annotations.SerializedName

data class PromptButtonApiModel(
    @SerializedName("title") val title: String,
    @SerializedName("action") val action: String,
)
