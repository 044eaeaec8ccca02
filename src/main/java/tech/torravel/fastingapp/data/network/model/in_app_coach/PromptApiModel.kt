/*
 * Maps a prompt from JSON via Gson, with each field reading its annotated key; only id and
 * contentId may be null, and buttons keeps the order of the JSON array.
 */
package tech.torravel.fastingapp.data.network.model.in_app_coach

import com.google.gson.annotations.SerializedName

data class PromptApiModel(
    @SerializedName("id") val id: String?,
    @SerializedName("user_stage") val stage: Int,
    @SerializedName("prompt_type") val promptType: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("content_id") val contentId: String?,
    @SerializedName("buttons") val buttons: List<PromptButtonApiModel>,
)
