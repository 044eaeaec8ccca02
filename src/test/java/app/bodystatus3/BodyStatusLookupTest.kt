package app.bodystatus3

import org.junit.Assert.assertEquals
import org.junit.Test

class BodyStatusLookupTest {

    // The stage shown for a fasting hour: each stage starts at its beginTime (0, 3, 6, 12, 13, 14).
    @Test
    fun stageChangesAtEachStageBeginHour() {
        assertEquals(BodyStatus.GLUCOSE_AND_INSULIN_INCREASE, BodyStatusLookup.statusForHour(0))
        assertEquals(BodyStatus.GLUCOSE_AND_INSULIN_INCREASE, BodyStatusLookup.statusForHour(2))
        assertEquals(BodyStatus.GLUCOSE_AND_INSULIN_DECREASE, BodyStatusLookup.statusForHour(3))
        assertEquals(BodyStatus.GLUCOSE_AND_INSULIN_DECREASE, BodyStatusLookup.statusForHour(5))
        assertEquals(BodyStatus.ACIDS_INCREASE, BodyStatusLookup.statusForHour(6))
        assertEquals(BodyStatus.ACIDS_INCREASE, BodyStatusLookup.statusForHour(11))
        assertEquals(BodyStatus.KETOSIS, BodyStatusLookup.statusForHour(12))
        assertEquals(BodyStatus.HORMONE_INCREASE, BodyStatusLookup.statusForHour(13))
        assertEquals(BodyStatus.REPAIRING_PROCESSES, BodyStatusLookup.statusForHour(14))
        assertEquals(BodyStatus.REPAIRING_PROCESSES, BodyStatusLookup.statusForHour(72))
        // Each stage's hour range in the enum agrees with the lookup.
        for (status in BodyStatus.values().filter { it != BodyStatus.REPAIRING_PROCESSES }) {
            assertEquals(status, BodyStatusLookup.statusForHour(status.beginTime))
            assertEquals(status, BodyStatusLookup.statusForHour(status.beginTime + status.duration - 1))
        }
    }

    // A negative hour (a start time in the future) falls through to the last stage.
    @Test
    fun negativeHourGivesTheLastStage() {
        assertEquals(BodyStatus.REPAIRING_PROCESSES, BodyStatusLookup.statusForHour(-1))
    }
}
