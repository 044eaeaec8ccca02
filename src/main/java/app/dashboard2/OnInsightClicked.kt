/*
 * UiEvent carrying the StoryOnDashboard whose insight was clicked.
 */
package app.dashboard2

import app.story.StoryOnDashboard

data class OnInsightClicked(
    val storyOnDashboard: StoryOnDashboard,
) : UiEvent()
