package quasabex

import java.time.LocalDateTime
import kotlinx.coroutines.flow.firstOrNull
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

/**
 * Ends the current fast the way the service's action_end_fast does: records it from its start
 * time to [endTime] (now when null) and emits the saved id. Nothing is recorded when no fasting is
 * loaded or it has no start time.
 */
internal suspend fun QuasaBexBase.stopFastingJob(endTime: LocalDateTime?) {
    val fasting = notificationLazy.value.value.firstOrNull() ?: return
    val startTime = fasting.fastStartTime ?: return
    val result = (this as QuasaBex).fastingRepository.recordFast(startTime, endTime ?: LocalDateTime.now(), fasting.plan.id)
    val id = result.id ?: throw IllegalArgumentException("Required value was null.")
    eventFlow.emit(id)
}
