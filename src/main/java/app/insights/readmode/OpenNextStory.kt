/*
 * Asks to open storyId; openFrom holds the source tab or null.
 */
package app.insights.readmode

import app.insights.InsightsTab

data class OpenNextStory(val storyId: String, val openFrom: InsightsTab?) : StoryAction()
