package tech.torravel.fastingapp.data.network.model

import gk.b_2

/**
 * Equality compares every field, including the tags list and the nested group, so a differing
 * group name makes two ingredients unequal.
 */
data class IngredientApiModel(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("service_name")
    val serviceName: String,
    @b_2("tags")
    val tags: List<String>,
    @b_2("cover")
    val cover: String,
    @b_2("ingredient_group")
    val ingredientGroup: IngredientGroup
) {
    data class IngredientGroup(
        @b_2("id")
        val id: Int,
        @b_2("name")
        val name: String,
        @b_2("service_name")
        val serviceName: String,
    )
}
