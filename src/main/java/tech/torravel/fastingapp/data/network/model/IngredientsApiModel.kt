/*
 * Gson shape of an ingredient group listing its members under ingredients.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * position is kept as a raw String, so sorting on it compares text, e.g. "10" before "9".
 */
data class IngredientsApiModel(
    @SerializedName("group_id")
    val groupId: Int,
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("group_service_name")
    val groupServiceName: String,
    @SerializedName("position")
    val position: String,
    @SerializedName("ingredients")
    val ingredients: List<Ingredients>
) {
    /**
     * The JSON name key is read into title here.
     */
    data class Ingredients(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val title: String,
        @SerializedName("service_name")
        val serviceName: String,
        @SerializedName("tags")
        val tags: List<String>,
        @SerializedName("cover")
        val cover: String
    )
}
