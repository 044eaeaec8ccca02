package tech.torravel.fastingapp.ui.courses.list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.insights4.InsightsFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.courses.texts
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.openInsightsTab
import tech.torravel.fastingapp.ui.main.closeScreen

// The insights tab is the start of main_nav_graph in a NavHostFragment of a Hilt activity; its "see all courses" goes
// through CoursesViewModel's effect (EffectFunction variant 21, action_insights_to_see_all_courses) to the courses
// list, whose Hilt base injects it and ViewModelC gives CoursesListViewModel (id 87): it lists the courses the backend
// served here pages (backend.baseUrl, read when App builds its graph, so the App starts after it is set).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoursesListFragmentTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        answer("/categories", """[{"id":"c1","name":"Fasting basics","position":0,"stories":[]}]""")
        answer("/courses", """{"items":[${course("k1", "Start fasting")},${course("k2", "Eat well")}],
            "_meta":{"page":1,"per_page":20,"total_pages":1,"total_items":2}}""")
        start()
    }

    private fun course(id: String, name: String) = """{"id":"$id","name":"$name","cover":"","color":"#FFFFFF",
        "secondary_color":"#FFFFFF","lessons_completed_num":0,"lessons_num":5,"release_status":"released",
        "applied_at":null,"description":"","reviewer":{"first_name":"A","last_name":"B","job_title":"","image":""}}"""

    private fun HttpServer.answer(path: String, json: String) = createContext(path) { exchange ->
        val body = json.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() {
        closeScreen(controller)
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun seeAllCoursesOpensTheListOfTheLoadedCourses() {
        val host = openInsightsTab()
        val tab = host.childFragmentManager.fragments.single() as InsightsFragment
        idleUntil(controller.get()) { node(tab.requireView(), "Courses see all course") != null }
        node(tab.requireView(), "Courses see all course")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(controller.get()) { host.childFragmentManager.fragments.singleOrNull() is CoursesListFragment }

        val list = host.childFragmentManager.fragments.single() as CoursesListFragment
        idleUntil(controller.get()) { node(list.requireView(), "Eat well") != null }
        assertEquals(listOf("Start fasting", "Eat well"), texts(list.requireView()))
    }

    private fun openInsightsTab(): NavHostFragment {
        val (started, host) = openInsightsTab(server.address.port)
        controller = started
        return host
    }

    // The semantics nodes of the compose views under the given view.
}
