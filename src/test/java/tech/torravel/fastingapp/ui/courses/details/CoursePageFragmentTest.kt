package tech.torravel.fastingapp.ui.courses.details

import host.HostContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.ui.courses.texts
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.CourseBackend
import tech.torravel.fastingapp.ui.courses.openCoursePage
import tech.torravel.fastingapp.ui.courses.CoursesListScreen
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import app.deeplink.DeeplinkAction
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openMainActivity
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonFragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.util.ReflectionHelpers

// From the insights tab (main_nav_graph's start here, as in CoursesListFragmentTest) to the courses list, whose tap on a
// released course goes through EffectFunction variant 6 to action_courses_see_all_to_course_page; the page's view model
// (ViewModelC id 120) reads the course from the nav args, loads its modules from the backend (backend.baseUrl, a local
// server) and shows the lessons of the module its next lesson is in; a tap on another module shows that module's lessons.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class CoursePageFragmentTest {

    private val backend = CourseBackend()

    private lateinit var controller: ActivityController<*>

    @After
    fun close() = closeWithBackend(controller, backend.server)

    @Test
    fun theCoursePageShowsTheLessonsOfTheNextModuleAndOfAModuleTapped() {
        val page = openCoursePage(backend, "Breaking the fast").also { controller = it.first.controller }.second
        assertEquals(setOf("Start fasting", "✓ 1", "2", "First fast", "Breaking the fast", "Courses start the course"), texts(page.requireView()).toSet())

        click(node(page.requireView(), "✓ 1")!!)
        idleUntil(controller.get()) { node(page.requireView(), "✓ Why fast") != null }
        assertEquals(setOf("Start fasting", "✓ 1", "2", "✓ Why fast", "Courses start the course"), texts(page.requireView()).toSet())
    }

    // A lesson read to its end (ReadLessonFragmentTest's path) is completed through the modules cache the page's modules
    // flow follows: back on the page, the course (applied as the lesson opened) shows continue, which opens the lesson
    // after it; the read one is marked on the page, and the page applies no more.
    @Test
    fun aLessonReadToItsEndShowsOnTheCoursePageWhichAppliesOnce() {
        val (screen, page) = openCoursePage(backend, "First fast").also { controller = it.first.controller }
        readFirstLesson(screen, page)

        assertEquals(true, idleUntil(controller.get()) { page.view?.let { node(it, "Continue") } != null })
        assertNotNull(node(page.requireView(), "✓ First fast"))
        click(node(page.requireView(), "Continue")!!)
        assertEquals(true, idleUntil(controller.get()) { (screen.host.childFragmentManager.fragments.lastOrNull() as? ReadLessonFragment)?.view?.let { node(it, "l3-page") } != null })
        assertEquals(1, backend.requests.count { it == "POST /courses/k1/apply" })
    }

    // A course started on its page and a lesson read (as above) is applied in the app's one courses cache, which pushes
    // it to the list loaded before the start: its page opened again from the list shows continue, and applies no more.
    @Test
    fun aCourseStartedOnItsPageShowsContinueWhenOpenedAgainFromTheList() {
        val (screen, page) = openCoursePage(backend, "First fast").also { controller = it.first.controller }
        readFirstLesson(screen, page)
        idleUntil(controller.get()) { page.view?.let { node(it, "Continue") } != null }
        screen.host.navController.popBackStack()
        idleUntil(controller.get()) { screen.list.view?.let { node(it, "Start fasting") } != null }

        click(node(screen.list.requireView(), "Start fasting")!!)
        assertEquals(true, idleUntil(controller.get()) { (screen.host.childFragmentManager.fragments.lastOrNull() as? CoursePageFragment)?.takeIf { it !== page }?.view?.let { node(it, "Continue") } != null })
        assertEquals(1, backend.requests.count { it == "POST /courses/k1/apply" })
    }

    // A course link: MainActivity's OpenCourse launch action opens the main tabs on the insights tab, whose
    // CoursesViewModel (ViewModelEffectLambda kind 7) fetches the linked course by its id and opens its page.
    @Test
    fun aCourseLinkOpensItsCoursePage() {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${backend.server.address.port}/")
        val main = openMainActivity(DeeplinkAction.OpenCourse("k1")).also { controller = it }
        val host = mainHost(main)

        assertEquals(true, idleUntil(main.get()) { (host.childFragmentManager.primaryNavigationFragment as? CoursePageFragment)?.view?.let { node(it, "Start fasting") } != null })
    }

    // Starts the course with its first lesson and reads it to its end, then goes back to the page.
    private fun readFirstLesson(screen: CoursesListScreen, page: CoursePageFragment) {
        click(node(page.requireView(), "First fast")!!)
        // The page pairs its modules with its course as applied (the apply's answer) when they come: read once it is.
        val course = ReflectionHelpers.getField<MutableStateFlow<app.model.Course>>(ViewModelProvider(page)[CoursePageViewModel::class.java], "courseFlow")
        idleUntil(controller.get()) { course.value.isApplied && (screen.host.childFragmentManager.fragments.lastOrNull() as? ReadLessonFragment)?.view?.let { node(it, ">") } != null }
        click(node(screen.host.childFragmentManager.fragments.last().requireView(), ">")!!)
        idleUntil(controller.get()) { "POST /lessons/l2/complete" in backend.requests }
        screen.controller.get().onBackPressedDispatcher.onBackPressed()
    }
}
