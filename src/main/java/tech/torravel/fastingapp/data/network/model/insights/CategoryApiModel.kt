/*
 * Maps a category from JSON with its id, name, position and the StoryApiModel entries it contains.
 */
package tech.torravel.fastingapp.data.network.model.insights

import com.google.gson.annotations.SerializedName

data class CategoryApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("stories")
    val stories: List<StoryApiModel> = emptyList(),
)
