/*
 * Serializable page reference within a story, carrying an id and a position.
 */
package app.story

import java.io.Serializable

data class StoryPage(
    val id: String,
    val position: Int
): Serializable
