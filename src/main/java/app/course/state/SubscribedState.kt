/*
 * Loading-state variant holding one Course; only its type sets it apart from NotifyMeState.
 */
package app.course.state

import app.model.Course

data class SubscribedState(
    val course: Course,
) : LoadingState()
