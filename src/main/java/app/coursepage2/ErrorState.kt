/*
 * Error screen state that returns its header and button from getEvent and getButton, and adds a
 * string resource id for the message.
 */
package app.coursepage2

import androidx.annotation.StringRes

data class ErrorState(
    val stateHeader: CoursePageStateHeader,
    val ctaButtonState: CourseButton,
    @StringRes val messageId: Int,
) : ScreenState() {
    override fun getEvent(): CoursePageStateHeader = stateHeader
    override fun getButton(): CourseButton = ctaButtonState
}
