package app.dashboard2

import app.story.Story

/**
 * TabAction carrying the Story to open along with a list of stories.
 */
data class OpenStoryScreen(
    val story: Story,
    val storiesList: List<Story>,
) : TabAction()
