package app.fasting.usecase

import app.meal3.ValuePeriod
import app.pedometer.util.rangeOf
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

// The rule behind the hydration screen's stop-fasting question (SaveHydrationTask asks only for ACTUAL):
// where a drink's time falls against the running fast and the day's past fasts.
class FastingDayStateProviderTest {

    private val running = listOf(rangeOf(LocalDateTime.of(2026, 3, 2, 8, 0), LocalDateTime.of(2026, 3, 3, 0, 0)))
    private val past = listOf(rangeOf(LocalDateTime.of(2026, 3, 1, 20, 0), LocalDateTime.of(2026, 3, 2, 12, 0)))

    @Test
    fun theRunningFastBeatsAPastOneAndSecondsDoNotCount() {
        // 10:00 is in both; 00:00:30 is cut to 00:00, the running fast's last minute.
        assertEquals(ValuePeriod.ACTUAL, fastingDayPeriod(running, past, LocalDateTime.of(2026, 3, 2, 10, 0)))
        assertEquals(ValuePeriod.ACTUAL, fastingDayPeriod(running, past, LocalDateTime.of(2026, 3, 3, 0, 0, 30)))
        assertEquals(ValuePeriod.PAST, fastingDayPeriod(running, past, LocalDateTime.of(2026, 3, 2, 7, 59)))
        assertEquals(ValuePeriod.NONE, fastingDayPeriod(emptyList(), past, LocalDateTime.of(2026, 3, 2, 12, 1)))
    }
}
