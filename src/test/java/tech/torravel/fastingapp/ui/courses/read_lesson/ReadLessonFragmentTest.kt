package tech.torravel.fastingapp.ui.courses.read_lesson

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
import tech.torravel.fastingapp.ui.courses.details.CoursePageFragment
import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment
import tech.torravel.fastingapp.ui.courses.texts
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil

// From the courses list (as in CoursePageFragmentTest) to a course page, whose tap on a lesson goes through
// CoursePageViewModel's effect (EffectFunction variant 5) to action_course_page_to_read_lesson; the reader's view model
// (ViewModelC id 121) reads the lesson, course and module from the nav args. Paging past the lesson's last page to the
// end card completes the lesson at the backend (backend.baseUrl, a local server), and the next-lesson button opens the
// module's next lesson in a new reader (EffectFunction variant 8).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReadLessonFragmentTest {

    private val requests = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        answer("/categories", """[{"id":"c1","name":"Fasting basics","position":0,"stories":[]}]""")
        answer("/courses", """{"items":[${course("k1", "Start fasting", "released")},${course("k2", "Eat well", "upcoming")}],
            "_meta":{"page":1,"per_page":20,"total_pages":1,"total_items":2}}""")
        answer("/courses/k1", """{"id":"k1","name":"Start fasting","color":"#FFFFFF","release_status":"released","modules":[{"module_id":"m1","lessons":[${lesson("l1", "Why fast", "2024-01-02T10:00:00")}]},
            {"module_id":"m2","lessons":[${lesson("l2", "First fast", null)},${lesson("l3", "Breaking the fast", null)}]}]}""")
        answer("/courses/k1/apply", """{"applied_at":"2024-01-03T10:00:00"}""")
        answer("/lessons", """{"completed_at":"2024-01-03T10:00:00"}""")
        start()
    }

    private fun lesson(id: String, name: String, completedAt: String?) = """{"id":"$id","name":"$name","position":0,
        "cover":"","color":"#FFFFFF","duration":120,"completed_at":${completedAt?.let { "\"$it\"" }},"pages":["$id-page"]}"""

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
    fun pagingToTheEndCompletesTheLessonAndNextOpensTheNextLesson() {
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
        idleUntil(controller.get()) { node(page.requireView(), "First fast") != null }

        click(node(page.requireView(), "First fast")!!)
        idleUntil(controller.get()) { host.childFragmentManager.fragments.lastOrNull() is ReadLessonFragment }
        val reader = host.childFragmentManager.fragments.last() as ReadLessonFragment
        idleUntil(controller.get()) { node(reader.requireView(), "l2-page") != null }
        assertEquals(setOf("X", "l2-page", "1 / 1", ">"), texts(reader.requireView()).toSet())

        click(node(reader.requireView(), ">")!!)
        idleUntil(controller.get()) { "POST /lessons/l2/complete" in requests && node(reader.requireView(), "Lesson next") != null }
        assertEquals(setOf("X", "Lesson helpful", "+", "-", "Lesson next"), texts(reader.requireView()).toSet())
        assertEquals(true, "POST /courses/k1/apply" in requests)

        click(node(reader.requireView(), "Lesson next")!!)
        idleUntil(controller.get()) { host.childFragmentManager.fragments.lastOrNull().let { it is ReadLessonFragment && it !== reader } }
        val next = host.childFragmentManager.fragments.last() as ReadLessonFragment
        idleUntil(controller.get()) { node(next.requireView(), "l3-page") != null }
        assertEquals(setOf("X", "l3-page", "1 / 1", ">"), texts(next.requireView()).toSet())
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
