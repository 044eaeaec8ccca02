package app.fasting.refresh

import app.pedometer.util.currentDateTime
import app.pedometer.util.today
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * The current date as a flow: today at once, then the new date each time a day begins.
 */
class CurrentDateProvider @Inject constructor() {
    fun currentDateFlow(): Flow<LocalDate> = flow {
        while (true) {
            val date = today()
            emit(date)
            // Until the emitted date's next day: a wake a little before midnight (the delay is cut to whole
            // milliseconds) reads the same date, which is not sent again, and waits out the rest.
            delay(Duration.between(currentDateTime(), date.plusDays(1).atStartOfDay()).toMillis())
        }
    }.distinctUntilChanged()
}
