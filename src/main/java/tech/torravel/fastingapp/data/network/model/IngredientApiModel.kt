/*
 * Gson shape of one ingredient; SerializedName ties each property to its JSON key, and the group
 * is nested as an object under ingredient_group.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

data class IngredientApiModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("service_name")
    val serviceName: String,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("ingredient_group")
    val ingredientGroup: IngredientGroup
) {
    /**
     * Group details arrive inline with each ingredient, not as a bare id.
     */
    data class IngredientGroup(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("service_name")
        val serviceName: String,
    )
}
