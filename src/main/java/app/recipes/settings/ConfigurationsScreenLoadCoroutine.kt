/*
 * Reports the recipes configurations screen load to the fragment's analytics tracker.
 */
package app.recipes.settings

import tech.torravel.fastingapp.ui.recipes.settings.ConfigurationsFragment

internal suspend fun loadConfigurationsScreen(fragment: ConfigurationsFragment){
    fragment.analyticsTracker.track("recipes_configurations__screen__load")
}
