/*
 * Pairs a story with its dashboard flags; only isNew stays mutable.
 */
package app.story

import java.io.Serializable

data class StoryOnDashboard(
    val story: Story,
    val isRead: Boolean,
    val isTriggerBlock: Boolean,
    var isNew: Boolean
): Serializable
