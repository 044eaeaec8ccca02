package tech.torravel.fastingapp.ui.courses.subscription

/** The sheet's nav argument: the course, under the key the courses list and insights tab navigate with. */
object StartSubscriptionArgs {
    const val COURSE_NAV_ARG = "arg_course"
}
