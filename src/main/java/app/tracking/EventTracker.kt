package app.tracking

import app.meal3.AppUpdateType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import updates.AppUpdateStatusStorage

class EventTracker {
    /**
     * Starts at NONE; tracking the same type twice in a row emits nothing new.
     */
    private val bus = MutableStateFlow<AppUpdateType>(AppUpdateType.NONE)
    val queue = bus.asStateFlow()

    val statusStorage = AppUpdateStatusStorage()

    fun track(type: AppUpdateType) {
        bus.value = type
    }
}
