package readmodecontract

import app.insights.readmode.StoryAction

/** Closes the read mode. */
data object CloseScreen : StoryAction()
