/*
 * Loaded screen state with header, button, module entries, lessons and a separate maxLessonsCount.
 */
package app.coursepage2

import app.model.Lesson

data class SuccessState(
    val stateHeader: CoursePageStateHeader,
    val ctaButtonState: CourseButton,
    val modules: List<ModuleUiModel>,
    val lessons: List<Lesson?>,
    val maxLessonsCount: Int,
) : ScreenState() {
    override fun getButton(): CourseButton = ctaButtonState
    override fun getEvent(): CoursePageStateHeader = stateHeader
}
