/*
 * Pairs the screen to show with the one before it, null for the first screen.
 */
package onboarding

import app.meal3.ScreenData

data class ShowScreenData(
    val previousScreen: ScreenData?,
    val currentScreen: ScreenData,
)
