/*
 * Pushes local reminder settings to the remote config, sending only the keys whose values differ.
 * The latest local batch comes from buildReminderFlow, and the remote config is flattened into the
 * same key space. The differing entries go to saveReminders in one call, and nothing is sent when
 * every local key matches.
 */
package app.reminders

import app.ui4.toReminderMap
import calendar.toDayKey
import coroutine.core.RemindersConfigParsers
import kotlinx.coroutines.flow.first
import java.time.DayOfWeek
import reminders.config.RemindersConfig

class RemindersConfigSync(
    private val getLatestRemindersConfigBatchFlowInteractor: ReminderUpdatesFlowProvider,
    private val getRemoteRemindersConfigInteractor: RemindersRepositoryHolder,
    private val updateRemoteRemindersConfigInteractor: RemindersMapSaver,
) {
    suspend fun syncRemoteConfig(): Unit {
        val latestMap = getLatestRemindersConfigBatchFlowInteractor.buildReminderFlow()
            .first() as Map<String, Any?>

        val remoteConfig: RemindersConfig? = getRemoteRemindersConfigInteractor.remindersRepository
            .getRemindersConfig()

        // A missing remote config becomes an empty map, so every non-null local value counts as
        // changed. Local null values match the absent key and are skipped.
        val remoteMap: Map<String, Any?> = remoteConfig?.let { config ->
            mapOf("fasting_days" to config.fastingDays?.map { d -> (d as DayOfWeek).toDayKey() }) +
                    mapOf("fasting_plan" to (config.fastingPlan)) +
                    config.oneHourBeforeFast.toReminderMap() +
                    config.fastingStart.toReminderMap() +
                    config.fastingGoalReached.toReminderMap() +
                    config.fastingLastHour.toReminderMap() +
                    config.fastingGoalExceeded.toReminderMap() +
                    config.dailyInsights.toReminderMap() +
                    config.hydration.toReminderMap() +
                    config.weight.toReminderMap() +
                    config.steps.toReminderMap()
        } ?: emptyMap()

        val diffMap = mutableMapOf<String, Any?>()
        for ((key, newValue) in latestMap) {
            // Keys present only in the remote map are never visited, so they are neither sent nor
            // removed.
            val oldValue = remoteMap[key]
            when (key) {
                "steps_reminder_time" -> {
                    // The steps time is compared by hour only. For example, 21:05 against 21:40
                    // gives 21 on both sides and is skipped, while 21:55 against 22:10 is sent. An
                    // unparsable value on both sides also compares equal.
                    val oldParsed = RemindersConfigParsers.parseLocalTime("$oldValue")?.hour
                    val newParsed = RemindersConfigParsers.parseLocalTime("$newValue")?.hour
                    if (oldParsed != newParsed) {
                        diffMap[key] = newValue
                    }
                }

                else -> if (newValue != oldValue) {
                    diffMap[key] = newValue
                }
            }
        }

        if (diffMap.isEmpty()) {
            return
        }

        updateRemoteRemindersConfigInteractor
            .saveReminders(diffMap)
    }
}
