package contract

import androidx.compose.ui.graphics.Color
import app.coursepage2.CourseButton
import app.coursepage2.CoursePageStateHeader
import app.model.Course
import app.model.ModulesResponse

// The course page's header, written from CoursePageViewModel's calls: the course as the header shows it, and the
// call-to-action its modules call for (see all once the course is completed, continue once applied, else start).

fun courseHeader(course: Course, response: ModulesResponse): Pair<CoursePageStateHeader, CourseButton> {
    val button = when {
        response.courseCompleted -> CourseButton.SEE_ALL
        course.isApplied -> CourseButton.CONTINUE
        else -> CourseButton.START
    }
    return course.toStateHeader() to button
}

fun Course.toStateHeader(): CoursePageStateHeader = CoursePageStateHeader(
    id = id,
    name = name,
    description = description,
    imageUrl = imageUrl,
    backgroundColor = Color(android.graphics.Color.parseColor(backgroundColor)),
    reviewer = reviewer,
    progress = progressPercent,
    progressF = progress,
    isApplied = isApplied,
)
