package app.course.progress

import app.course.cache.CourseStore

/**
 * Gives the main screen the courses cache it clears at startup.
 */
class InvalidateCourseCacheInteractor(val manager: CourseStore)
