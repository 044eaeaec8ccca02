package tech.torravel.fastingapp.ui.courses

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import app.insights4.InsightsFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.main.openAuthActivity
import tech.torravel.fastingapp.ui.main.hostMainGraph
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.courses.details.CoursePageFragment

// How the course screens' tests serve the backend, open the courses list, and read, tap and wait for the Compose
// screens they drive.

// The semantics nodes of the Compose views under view (merged: a clickable row's texts on the row, as a user sees it).
internal fun nodes(view: View, merged: Boolean = true): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(merged)
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it), merged) }
    else -> emptyList()
}

// The texts on screen, in no particular order (the semantics tree lists nodes as they were created).
internal fun texts(view: View, merged: Boolean = true) = nodes(view, merged).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

internal fun node(view: View, text: String, merged: Boolean = true) =
    nodes(view, merged).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

internal fun taggedNode(view: View, tag: String) = nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

// Clicks the node or, where the text sits inside a clickable row, the nearest clickable parent.
internal fun click(node: SemanticsNode) {
    var n: SemanticsNode? = node
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    n!!.config[SemanticsActions.OnClick].action!!.invoke()
}

private fun measureComposeRoots(view: View) {
    if (view is ViewRootForTest) view.requestLayout()
    if (view is ViewGroup) (0 until view.childCount).forEach { measureComposeRoots(view.getChildAt(it)) }
}

// How long a wait gives what it waits for: on a busy machine (CI beside other runs) the app's work comes late.
private const val WAIT_MILLIS = 60_000L

// Fails the test where a wait ran out, rather than letting it go on without what it waited for.
private fun ranOut(): Nothing = throw AssertionError("The wait ran out after ${WAIT_MILLIS / 1000} s")

// Robolectric draws nothing, so a view invalidated once is not invalidated again: Compose's remeasure of a lazy
// list whose items arrive after the first layout would wait for a draw that never comes. Each round asks the
// window's Compose roots for a layout, as a frame would on a device. Fails the test if done does not come in time.
internal fun idleUntil(activity: Activity, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + WAIT_MILLIS
    var met = false
    while (!done().also { met = it } && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
        measureComposeRoots(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }
    return met || ranOut()
}

// Lets the main looper run (its clock moving) until done, for screens without a lazy list to lay out; fails the test
// if it does not come in time.
internal fun idleUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + WAIT_MILLIS
    var met = false
    while (!done().also { met = it } && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    return met || ranOut()
}

// Lets the main looper run what is due, its clock still (moveClock: moving, as idleUntil), while work on other threads
// goes on, until done; fails the test if it does not come in time.
internal fun waitUntil(moveClock: Boolean = false, done: () -> Boolean): Boolean {
    if (moveClock) return idleUntil(done)
    val deadline = System.currentTimeMillis() + WAIT_MILLIS
    var met = false
    while (!done().also { met = it } && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return met || ranOut()
}

// As waitUntil, until find gives a value, which it returns.
internal fun <T> await(moveClock: Boolean = false, find: () -> T?): T? {
    var found: T? = null
    waitUntil(moveClock) { find().also { found = it } != null }
    return found
}

// The view of host's screen of kind T once it shows text (await).
internal inline fun <reified T : Fragment> shownView(host: Fragment, text: String, moveClock: Boolean = false): View? =
    await(moveClock) { host.childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.view?.takeIf { node(it, text) != null } }

// Clicks the node of the text (clickText) or test tag (clickTag) under view once it shows (await), and lets the main
// looper run what the click posted.
internal fun clickText(view: View, text: String, moveClock: Boolean = false) = click(await(moveClock) { node(view, text) }!!).also { shadowOf(Looper.getMainLooper()).idle() }

internal fun clickTag(view: View, tag: String) = click(await { taggedNode(view, tag) }!!).also { shadowOf(Looper.getMainLooper()).idle() }

// Ends a screen served by a local backend (closeScreen) and the server, and clears backend.baseUrl.
internal fun closeWithBackend(controller: ActivityController<*>, server: HttpServer) {
    closeScreen(controller)
    server.stop(0)
    System.clearProperty("backend.baseUrl")
}

// The backend (a local server): the insights' categories, a released and an upcoming course, the released one's two
// modules (a lesson's one page reads "<lesson id>-page"), and the answers to applying and completing; requests keeps
// each call as "METHOD path".
internal class CourseBackend {
    val requests = CopyOnWriteArrayList<String>()

    val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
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
}

internal class CoursesListScreen(val controller: ActivityController<AuthActivity>, val host: NavHostFragment, val list: CoursesListFragment)

// AuthActivity with a nav host on main_nav_graph whose start is the insights tab, as the main tabs show it
// (backend.baseUrl set first, to the local server on port).
internal fun openInsightsTab(port: Int): Pair<ActivityController<AuthActivity>, NavHostFragment> {
    System.setProperty("backend.baseUrl", "http://127.0.0.1:$port/")
    val controller = openAuthActivity()
    return controller to hostMainGraph(controller.get(), startClass = InsightsFragment::class.java)
}

// The insights tab (openInsightsTab); its see-all opens the courses list, returned once it shows the backend's first
// course.
internal fun openCoursesList(backend: CourseBackend): CoursesListScreen {
    val (controller, host) = openInsightsTab(backend.server.address.port)
    val insights = host.childFragmentManager.fragments.single() as InsightsFragment
    idleUntil(controller.get()) { node(insights.requireView(), "Courses see all course") != null }
    click(node(insights.requireView(), "Courses see all course")!!)
    idleUntil(controller.get()) { host.childFragmentManager.fragments.lastOrNull() is CoursesListFragment }
    val list = host.childFragmentManager.fragments.last() as CoursesListFragment
    idleUntil(controller.get()) { node(list.requireView(), "Start fasting") != null }
    return CoursesListScreen(controller, host, list)
}

// The courses list (openCoursesList) and, tapped there, the released course's page, returned once it shows text.
internal fun openCoursePage(backend: CourseBackend, text: String): Pair<CoursesListScreen, CoursePageFragment> {
    val screen = openCoursesList(backend)
    click(node(screen.list.requireView(), "Start fasting")!!)
    idleUntil(screen.controller.get()) { screen.host.childFragmentManager.fragments.lastOrNull() is CoursePageFragment }
    val page = screen.host.childFragmentManager.fragments.last() as CoursePageFragment
    idleUntil(screen.controller.get()) { node(page.requireView(), text) != null }
    return screen to page
}
