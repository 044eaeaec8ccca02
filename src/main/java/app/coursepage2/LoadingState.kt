/*
 * Loading screen state with only a header and a button, which getEvent and getButton return
 * unchanged.
 */
package app.coursepage2

data class LoadingState(
    val stateHeader: CoursePageStateHeader,
    val ctaButtonState: CourseButton,
) : ScreenState() {
    override fun getEvent(): CoursePageStateHeader = stateHeader
    override fun getButton(): CourseButton = ctaButtonState
}
