package tech.torravel.fastingapp.ui.courses.details

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.insights4.InsightsFragment
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment
import tech.torravel.fastingapp.ui.courses.texts
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil

// From the insights tab (main_nav_graph's start here, as in CoursesListFragmentTest) to the courses list, whose tap on a
// released course goes through EffectFunction variant 6 to action_courses_see_all_to_course_page; the page's view model
// (ViewModelC id 120) reads the course from the nav args, loads its modules from the backend (backend.baseUrl, a local
// server) and shows the lessons of the module its next lesson is in; a tap on another module shows that module's lessons.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoursePageFragmentTest {

    private val requests = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        answer("/categories", """[{"id":"c1","name":"Fasting basics","position":0,"stories":[]}]""")
        answer("/courses", """{"items":[${course("k1", "Start fasting", "released")},${course("k2", "Eat well", "upcoming")}],
            "_meta":{"page":1,"per_page":20,"total_pages":1,"total_items":2}}""")
        answer("/courses/k1", """{"id":"k1","name":"Start fasting","color":"#FFFFFF","release_status":"released","modules":[{"module_id":"m1","lessons":[${lesson("l1", "Why fast", "2024-01-02T10:00:00")}]},
            {"module_id":"m2","lessons":[${lesson("l2", "First fast", null)},${lesson("l3", "Breaking the fast", null)}]}]}""")
        start()
    }

    private fun lesson(id: String, name: String, completedAt: String?) = """{"id":"$id","name":"$name","position":0,
        "cover":"","color":"#FFFFFF","duration":120,"completed_at":${completedAt?.let { "\"$it\"" }},"pages":["p1"]}"""

    private fun course(id: String, name: String, status: String) = """{"id":"$id","name":"$name","cover":"",
        "color":"#FFFFFF","secondary_color":"#FFFFFF","lessons_completed_num":0,"lessons_num":5,"release_status":"$status",
        "applied_at":null,"description":"","reviewer":{"first_name":"A","last_name":"B","job_title":"","image":""}}"""

    private fun HttpServer.answer(path: String, json: String) = createContext(path) { exchange ->
        requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
        val body = json.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private lateinit var controller: ActivityController<AuthActivity>

    // Ends the activity and lets Compose's queued work finish (see MainActivityStartTest).
    @After
    fun close() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun theCoursePageShowsTheLessonsOfTheNextModuleAndOfAModuleTapped() {
        val host = openInsightsTab()
        val tab = host.childFragmentManager.fragments.single() as InsightsFragment
        idleUntil(controller.get()) { node(tab.requireView(), "Courses see all course") != null }
        click(node(tab.requireView(), "Courses see all course")!!)
        idleUntil(controller.get()) { host.childFragmentManager.fragments.lastOrNull() is CoursesListFragment }
        val list = host.childFragmentManager.fragments.last() as CoursesListFragment
        idleUntil(controller.get()) { node(list.requireView(), "Start fasting") != null }

        click(node(list.requireView(), "Start fasting")!!)
        idleUntil(controller.get()) { host.childFragmentManager.fragments.lastOrNull() is CoursePageFragment }
        val page = host.childFragmentManager.fragments.last() as CoursePageFragment
        idleUntil(controller.get()) { node(page.requireView(), "Breaking the fast") != null }
        assertEquals(setOf("Start fasting", "1", "2", "First fast", "Breaking the fast", "Courses start the course"), texts(page.requireView()).toSet())

        click(node(page.requireView(), "1")!!)
        idleUntil(controller.get()) { node(page.requireView(), "Why fast") != null }
        assertEquals(setOf("Start fasting", "1", "2", "Why fast", "Courses start the course"), texts(page.requireView()).toSet())
    }

    private fun openInsightsTab(): NavHostFragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val host = NavHostFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
        val tab = FragmentNavigator.Destination(host.navController.navigatorProvider).apply {
            id = View.generateViewId()
            setClassName(InsightsFragment::class.java.name)
        }
        graph.addDestination(tab)
        graph.setStartDestination(tab.id)
        host.navController.setGraph(graph, null)
        host.childFragmentManager.executePendingTransactions()
        return host
    }
}
