/*
 * Builds the insights list for the selected fasting plan. It reads the active-day count, fetches
 * insights for the lowercase variant key, that day count and the plan key, and maps them against
 * the IDs of stories already read. A first-time call returns only those stories, and later calls
 * append the trigger block items after them. With no selected plan the result is empty.
 */
package app.triggers

import app.coroutines.GetSelectedFastingPlanInteractor
import app.flags.Variant
import app.insights.mapper.StoryListMapper
import app.insights.mapper.StoryMapper
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import app.recipe.CacheService
import extensions.toPlanKey

class MyInsightsLoader(
    private val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    private val repository: CacheService,
    private val prefsManager: CaloriesPreferences,
    private val contentTestState: Variant,
    private val getTriggerBlockListInteractor: LoadTriggerBlockItemsUseCase,
    storyMapper: StoryMapper
) {
    private val mapper = StoryListMapper(storyMapper)

    suspend operator fun invoke(firstTime: Boolean): List<Any> {
        val fastingPlan = getSelectedFastingPlanInteractor.getSelectedPlan()
        fastingPlan?.let { plan ->
            val activeDays = if (!firstTime) {
                // Calls that are not first-time query one day earlier: a stored count of 5 fetches
                // insights for day 4.
                prefsManager.countActiveDays.getValue() - 1
            } else {
                prefsManager.countActiveDays.getValue()
            }
            val savedInsightsList = repository.getReadStoryIds()
            val planName = plan.toPlanKey()
            val insightsList = repository.fetchInsights(contentTestState.key.lowercase(), activeDays, planName)
            if (firstTime) {
                return mapper.mapStories(insightsList, savedInsightsList)
            } else {
                return mapper.mapStories(insightsList, savedInsightsList) + (getTriggerBlockListInteractor.loadTriggerBlockItems() as List<Any>)
            }


        }

        return emptyList()
    }
}
