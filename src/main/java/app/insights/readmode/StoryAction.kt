package app.insights.readmode

import app.state4.Effect

/** The read mode's effects: close it (readmodecontract.CloseScreen) or open the next story ([OpenNextStory]). */
abstract class StoryAction : Effect
