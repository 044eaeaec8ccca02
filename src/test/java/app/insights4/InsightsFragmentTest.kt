package app.insights4

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.courses.openInsightsTab

// The insights tab as the main tabs show it (openInsightsTab); the real InsightsFragment
// (its Hilt base injects it through the fragment component) gets InsightsViewModel (ViewModelC id 24) and
// CoursesViewModel (id 25), which load the categories and the courses from the backend served here
// (backend.baseUrl, read when App builds its graph, so the App starts after it is set).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InsightsFragmentTest {

    init { printUncaughtExceptions() }

    // While set, the categories are answered with a server error.
    private var categoriesFail = false

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        answer("/categories", """[{"id":"c1","name":"Fasting basics","position":0,"stories":[]},
            {"id":"c2","name":"Nutrition","position":1,"stories":[]},{"id":"c3","name":"Sleep","position":2,"stories":[]}]""")
        answer("/courses", """{"items":[{"id":"k1","name":"Start fasting","cover":"","color":"#FFFFFF",
            "secondary_color":"#FFFFFF","lessons_completed_num":0,"lessons_num":5,"release_status":"released",
            "applied_at":null,"description":"","reviewer":{"first_name":"A","last_name":"B","job_title":"","image":""}}],
            "_meta":{"page":1,"per_page":20,"total_pages":1,"total_items":1}}""")
        start()
    }

    private fun HttpServer.answer(path: String, json: String) = createContext(path) { exchange ->
        if (path == "/categories" && categoriesFail) return@createContext exchange.sendResponseHeaders(500, -1).also { exchange.close() }
        val body = json.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() = closeWithBackend(controller, server)

    // Once both the categories and the courses are in, the list replaces the shimmer: the first row is the courses
    // block (CoursesAdapter's first view type), then every category by name, the first among them.
    @Test
    fun theInsightsTabListsTheCategoriesItLoads() {
        val list = openInsightsTab().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil(controller.get()) { list.childCount == 4 }
        val names = (1..3).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_category_name)!!.text.toString() }
        assertEquals(listOf("Fasting basics", "Nutrition", "Sleep"), names)
        // A category's stories scroll sideways, each sized by the block's ratios (InsightBlockLayoutManager).
        val row = list.getChildAt(1).findViewById<RecyclerView>(R.id.rv_block_list)!!
        assertEquals(RecyclerView.HORIZONTAL, (row.layoutManager as LinearLayoutManager).orientation)
    }

    // The categories fail with a server error: InsightsViewModel's loadingError reaches the error container (observer 1,
    // ReducerLambda kind 26), which shows the server-error message while the network is up; its retry (ActionRunner kind
    // 6) loads them again, and the list replaces the error.
    @Test
    fun aServerErrorShowsTheErrorContainerWhoseRetryReloads() {
        categoriesFail = true
        val view = openInsightsTab().requireView()
        idleUntil(controller.get()) { node(view, "Server error message") != null }
        categoriesFail = false
        click(node(view, "Retry")!!)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil(controller.get()) { list.childCount == 4 }
        assertEquals(4, list.childCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.error_container)!!.visibility)
    }

    private fun openInsightsTab(): InsightsFragment {
        val (screen, host) = openInsightsTab(server.address.port)
        controller = screen
        return host.childFragmentManager.fragments.single() as InsightsFragment
    }
}
