package tech.torravel.fastingapp.ui.courses.list

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.courses.texts
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.CourseBackend
import tech.torravel.fastingapp.ui.courses.openCoursesList
import tech.torravel.fastingapp.ui.courses.closeWithBackend

// The insights tab is the start of main_nav_graph in a NavHostFragment of a Hilt activity; its "see all courses" goes
// through CoursesViewModel's effect (EffectFunction variant 21, action_insights_to_see_all_courses) to the courses
// list, whose Hilt base injects it and ViewModelC gives CoursesListViewModel (id 87): it lists the courses the backend
// served here pages (backend.baseUrl, read when App builds its graph, so the App starts after it is set).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoursesListFragmentTest {

    private val backend = CourseBackend()

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() = closeWithBackend(controller, backend.server)

    @Test
    fun seeAllCoursesOpensTheListOfTheLoadedCourses() {
        val list = openCoursesList(backend).also { controller = it.controller }.list
        idleUntil(controller.get()) { node(list.requireView(), "Eat well") != null }
        assertEquals(listOf("Start fasting", "Eat well"), texts(list.requireView()))
    }
}
