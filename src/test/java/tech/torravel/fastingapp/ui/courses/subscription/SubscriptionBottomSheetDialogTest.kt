package tech.torravel.fastingapp.ui.courses.subscription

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
import tech.torravel.fastingapp.ui.courses.openCoursesList
import tech.torravel.fastingapp.ui.courses.closeWithBackend

// From the insights tab (main_nav_graph's start here, as in CoursesListFragmentTest) to the courses list, whose tap on
// an upcoming course goes through CoursesListViewModel's effect (EffectFunction variant 6) to
// action_to_course_subscription_dialog; the sheet's view model (ViewModelC id 112) reads the course from the nav args,
// and its notify-me button's effect (EffectFunction variant 9) posts key_course_applied_click and closes the sheet: the
// list then applies for the course at the backend (backend.baseUrl, a local server).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriptionBottomSheetDialogTest {

    private val backend = CourseBackend()

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() = closeWithBackend(controller, backend.server)

    @Test
    fun notifyMeOnAnUpcomingCourseAppliesForItAndClosesTheSheet() {
        val screen = openCoursesList(backend).also { controller = it.controller }
        val host = screen.host
        val list = screen.list
        idleUntil(controller.get()) { node(list.requireView(), "Eat well") != null }

        click(node(list.requireView(), "Eat well")!!)
        idleUntil(controller.get()) { host.childFragmentManager.fragments.lastOrNull() is SubscriptionBottomSheetDialog }
        val sheet = host.childFragmentManager.fragments.last() as SubscriptionBottomSheetDialog
        idleUntil(controller.get()) { node(sheet.requireView(), "Course notify me") != null }
        assertEquals(listOf("Eat well", "Course notify me"), texts(sheet.requireView()))

        click(node(sheet.requireView(), "Course notify me")!!)
        idleUntil(controller.get()) { "POST /courses/k2/apply" in backend.requests && host.childFragmentManager.fragments.size == 1 }
        assertEquals(listOf(list), host.childFragmentManager.fragments)
        assertEquals(true, "POST /courses/k2/apply" in backend.requests)
    }
}
