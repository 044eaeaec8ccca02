/*
 * Gson model of one lesson inside a module, with an ordering position and a length in seconds
 * taken from the duration key.
 */
package tech.torravel.fastingapp.data.network.model.insights

import com.google.gson.annotations.SerializedName

/**
 * completedAt is null when the JSON omits completed_at or sends null.
 */
data class LessonApi(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("position") val position: Long,
    @SerializedName("cover") val cover: String,
    @SerializedName("color") val color: String,
    @SerializedName("duration") val durationSec: Int,
    @SerializedName("completed_at") val completedAt: String? = null,
    @SerializedName("pages") val pages: List<String>?
)
