package tech.torravel.fastingapp.data.network.model.insights

import gk.b_2

/**
 * A page carries only an id and position; StoryApiModel holds pages as a nullable list.
 */
data class StoryPageApiModel(
    @b_2("id") val id: String,
    @b_2("position") val position: Int,
)
