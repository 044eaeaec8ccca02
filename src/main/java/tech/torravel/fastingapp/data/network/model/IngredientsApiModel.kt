package tech.torravel.fastingapp.data.network.model

import gk.b_2

/**
 * position is a String, so comparing two positions orders them as text: "10" sorts before "2".
 */
data class IngredientsApiModel(
    @b_2("group_id")
    val groupId: Int,
    @b_2("group_name")
    val groupName: String,
    @b_2("group_service_name")
    val groupServiceName: String,
    @b_2("position")
    val position: String,
    @b_2("ingredients")
    val ingredients: List<Ingredients>
) {
    /**
     * The property is named title although its annotation string is "name"; the two names do not
     * have to match.
     */
    data class Ingredients(
        @b_2("id")
        val id: Int,
        @b_2("name")
        val title: String,
        @b_2("service_name")
        val serviceName: String,
        @b_2("tags")
        val tags: List<String>,
        @b_2("cover")
        val cover: String
    )
}
