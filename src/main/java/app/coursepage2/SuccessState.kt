package app.coursepage2

import kotlin.collections.List as ImmutableList
import app.model.Lesson

/**
 * lessons may contain null entries; maxLessonsCount is stored separately rather than read from
 * lessons.size.
 */
data class SuccessState(
    val stateHeader: CoursePageStateHeader,
    val ctaButtonState: CourseButton,
    val modules: ImmutableList<ModuleUiModel>,
    val lessons: ImmutableList<Lesson?>,
    val maxLessonsCount: Int,
) : ScreenState() {
    override fun getButton(): CourseButton = ctaButtonState
    override fun getEvent(): CoursePageStateHeader = stateHeader
}
