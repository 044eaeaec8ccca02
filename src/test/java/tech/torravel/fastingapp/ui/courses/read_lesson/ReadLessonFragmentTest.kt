package tech.torravel.fastingapp.ui.courses.read_lesson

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
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.CourseBackend
import tech.torravel.fastingapp.ui.courses.openCoursePage
import tech.torravel.fastingapp.ui.courses.closeWithBackend

// From the courses list (as in CoursePageFragmentTest) to a course page, whose tap on a lesson goes through
// CoursePageViewModel's effect (EffectFunction variant 5) to action_course_page_to_read_lesson; the reader's view model
// (ViewModelC id 121) reads the lesson, course and module from the nav args. Paging past the lesson's last page to the
// end card completes the lesson at the backend (backend.baseUrl, a local server), and the next-lesson button opens the
// module's next lesson in a new reader (EffectFunction variant 8) in the reader's place.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReadLessonFragmentTest {

    private val backend = CourseBackend()

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() = closeWithBackend(controller, backend.server)

    @Test
    fun pagingToTheEndCompletesTheLessonAndNextOpensTheNextLesson() {
        val (screen, page) = openCoursePage(backend, "First fast").also { controller = it.first.controller }
        val host = screen.host

        click(node(page.requireView(), "First fast")!!)
        idleUntil(controller.get()) { host.childFragmentManager.fragments.lastOrNull() is ReadLessonFragment }
        val reader = host.childFragmentManager.fragments.last() as ReadLessonFragment
        idleUntil(controller.get()) { node(reader.requireView(), "l2-page") != null }
        assertEquals(setOf("X", "l2-page", "1 / 1", ">"), texts(reader.requireView()).toSet())

        click(node(reader.requireView(), ">")!!)
        idleUntil(controller.get()) { "POST /lessons/l2/complete" in backend.requests && node(reader.requireView(), "Lesson next") != null }
        assertEquals(setOf("X", "Lesson helpful", "+", "-", "Lesson next"), texts(reader.requireView()).toSet())
        assertEquals(true, "POST /courses/k1/apply" in backend.requests)

        click(node(reader.requireView(), "Lesson next")!!)
        idleUntil(controller.get()) { host.childFragmentManager.fragments.lastOrNull().let { it is ReadLessonFragment && it !== reader } }
        val next = host.childFragmentManager.fragments.last() as ReadLessonFragment
        idleUntil(controller.get()) { node(next.requireView(), "l3-page") != null }
        assertEquals(setOf("X", "l3-page", "1 / 1", ">"), texts(next.requireView()).toSet())
        // The next lesson's reader takes the reader's place: its close returns to the course.
        assertEquals(1, androidx.navigation.fragment.NavHostFragment.findNavController(next).currentBackStack.value.count { it.destination.id == fasteasy.dailyburn.fastingtracker.R.id.read_lesson })
    }
}
