package tech.torravel.fastingapp.ui.courses.read_lesson

/** The reader's nav arguments, under the keys SharedHelpers.lessonArgs puts them (the course page and the next lesson). */
object StartArgs {
    const val START_LESSON_NAV_ARG = "arg_lesson"
    const val COURSE_ID = "arg_course_id"
    const val MODULE_ID = "arg_module_id"
}
