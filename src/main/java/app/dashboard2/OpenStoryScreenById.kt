package app.dashboard2

/**
 * TabAction that identifies the story to open only by its String id.
 */
data class OpenStoryScreenById(
    val storyId: String,
) : TabAction()
