package app.fasting.refresh

import app.pedometer.util.currentDateTime
import app.pedometer.util.today
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * The current date as a flow: today at once, then the new date each time a day begins.
 */
class CurrentDateProvider @Inject constructor() {
    fun currentDateFlow(): Flow<LocalDate> = flow {
        while (true) {
            emit(today())
            val now = currentDateTime()
            delay(Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).toMillis())
        }
    }
}
