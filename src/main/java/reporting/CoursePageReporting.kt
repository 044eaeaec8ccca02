package reporting

import app.coursepage2.CourseButton
import errors.AppError

// The course page's analytics values, written from CoursePageViewModel's delegated reads: the call-to-action's
// event (as the decompiled SwitchCallback kind 2 names them) and a load failure's params.

fun ctaButtonAnalyticsEvent(ctaButtonState: CourseButton): Lazy<String> = lazy {
    when (ctaButtonState) {
        CourseButton.START -> "course__start__click"
        CourseButton.CONTINUE -> "course__continue__click"
        CourseButton.SEE_ALL -> "course__see_all_courses__click"
    }
}

fun AppError.toAnalyticsParams(): Lazy<HashMap<String, Any>> = lazy {
    hashMapOf<String, Any>("error" to (cause?.message ?: javaClass.simpleName))
}
