/*
 * Screen action that carries the CourseButton state for a button click.
 */
package app.coursepage2

data class OnCtaButtonClicked(val ctaButtonState: CourseButton) : ScreenAction()
