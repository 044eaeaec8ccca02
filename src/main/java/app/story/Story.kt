/*
 * Serializable story record; categoryId, cohortId and storyPages may each be null.
 */
package app.story

import java.io.Serializable

data class Story(
    val id: String,
    val color: String,
    val name: String,
    val cover: String,
    val position: Int,
    val categoryId: String?,
    val cohortId: String?,
    val storyPages: List<StoryPage>?,
): Serializable
