/*
 * Resolves a trigger key to the key of that trigger's next story, or returns null. It reads the
 * stored trigger story keys and the trigger's counters. When a story exists for the next count, it
 * inserts a trigger block for that story, increments the trigger's current count and prepends the
 * key to the stored list. Otherwise nothing is changed.
 */
package app.triggers

import app.entity.TriggerEntity
import app.insights.mapper.StoryPreviewMapper
import app.recipe.CacheService
import app.recipe.TriggersRepository

class TriggerStoryResolver(
    private val repository: CacheService,
    private val triggerRepository: TriggersRepository,
    private val mapper: StoryPreviewMapper,
    private val propertyTriggersInteractor: PrefsInsightsStore
) {

    suspend operator fun invoke(triggerKey: String): String? {
        val storedTriggers = propertyTriggersInteractor.read()
        val trigger = triggerRepository.getTrigger(triggerKey)
        // Story keys carry the next count: trigger "x" at current count 1 looks up "x-2".
        val triggerKeyWithCount = "${trigger.triggerKey}-${trigger.currentCount + 1}"

        // Nothing to show once the trigger is used up, its story is already stored, or three are stored
        return if (trigger.currentCount >= trigger.maxCount || storedTriggers?.let {
                it.any { element -> element == triggerKeyWithCount } || it.size >= 3
            } == true) {
            null
        } else {
            val story = repository.fetchInsightsByKeys(listOf(triggerKeyWithCount)).firstOrNull()
            if (story != null) {
                repository.insertTriggerBlock(mapper.map(story))
                val newTriggerEntity = TriggerEntity(
                    triggerKey = trigger.triggerKey,
                    maxCount = trigger.maxCount,
                    currentCount = trigger.currentCount + 1
                )
                triggerRepository.upsertTrigger(newTriggerEntity)
                val storedTriggers = if (storedTriggers == null) {
                    listOf(triggerKeyWithCount)
                } else {
                    // Writes happen only while fewer than three keys are stored, so the list holds
                    // at most three, newest first.
                    listOf(triggerKeyWithCount) + storedTriggers
                }
                propertyTriggersInteractor.write(storedTriggers)
                triggerKeyWithCount
            } else {
                null
            }
        }
    }
}
