package app.coursepage2

import app.collections.ImmutableList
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
    override val button: CourseButton
        get() = ctaButtonState
    override val event: CoursePageStateHeader
        get() = stateHeader
}
