/*
 * Converts a network lesson into Lesson, with isLast supplied by the caller.
 */
package app.mappers.insights

import app.model.Lesson
import app.pedometer.util.DATE_TIME_FORMATTER
import app.pedometer.util.toLocalZone
import java.time.LocalDateTime
import tech.torravel.fastingapp.data.network.model.insights.LessonApi

fun LessonApi.toLesson(isLastLesson: Boolean): Lesson {
    // durationMin uses integer division, so 150 seconds gives 2 and under 60 gives 0; null pages
    // become an empty list, and null or blank pages are dropped.
    return Lesson(
        id = id,
        name = name,
        position = position,
        cover = cover,
        color = color,
        durationMin = durationSec / 60,
        completedAt = completedAt?.let {
            LocalDateTime
                .parse(it, DATE_TIME_FORMATTER)
                .toLocalZone()
        },
        pages = pages?.filter { !it.isNullOrBlank() } ?: emptyList(),
        isLast = isLastLesson,
    )
}
