/*
 * Gson model of one story, with an ordering position, optional category and cohort IDs, and an
 * optional list of pages.
 */
package tech.torravel.fastingapp.data.network.model.insights

import com.google.gson.annotations.SerializedName

/**
 * pages nests StoryPageApiModel entries and is null when the key is missing.
 */
data class StoryApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("color") val color: String,
    @SerializedName("name") val name: String,
    @SerializedName("cover") val cover: String,
    @SerializedName("position") val position: Int,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("cohort_id") val cohortId: String?,
    @SerializedName("pages") val pages: List<StoryPageApiModel>?,
)
