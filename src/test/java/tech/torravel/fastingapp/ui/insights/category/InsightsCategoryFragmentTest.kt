package tech.torravel.fastingapp.ui.insights.category

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.insights4.InsightsFragment
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.workers.MigrateInsightBookmarksIdWorker
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.openInsightsTab

// The insights tab is the start of main_nav_graph in a NavHostFragment of a Hilt activity; a category's "see all"
// opens the category screen (action_insights_to_category), whose Hilt base injects it through the fragment component
// and ViewModelC gives InsightsCategoryViewModel (id 85): it pages the category's stories from the backend served
// here (backend.baseUrl, read when App builds its graph, so the App starts after it is set).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InsightsCategoryFragmentTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        answer("/categories", """[{"id":"c1","name":"Fasting basics","position":0,"stories":[]},
            {"id":"c2","name":"Nutrition","position":1,"stories":[]}]""")
        // The tab shows its list once it has both categories and courses.
        answer("/courses", """{"items":[{"id":"k1","name":"Start fasting","cover":"","color":"#FFFFFF",
            "secondary_color":"#FFFFFF","lessons_completed_num":0,"lessons_num":5,"release_status":"released",
            "applied_at":null,"description":"","reviewer":{"first_name":"A","last_name":"B","job_title":"","image":""}}],
            "_meta":{"page":1,"per_page":20,"total_pages":1,"total_items":1}}""")
        answer("/stories", """{"items":[${story("s1", "Eat slowly")},${story("s2", "Protein first")}],
            "_meta":{"page":1,"per_page":5,"total_pages":1,"total_items":2}}""")
        start()
    }

    private var storiesQuery: String? = null

    private fun story(id: String, name: String) =
        """{"id":"$id","color":"#FFFFFF","name":"$name","cover":"","position":0,"category_id":"c1","cohort_id":null,"pages":[]}"""

    private fun HttpServer.answer(path: String, json: String) = createContext(path) { exchange ->
        if (path == "/stories") storiesQuery = exchange.requestURI.query
        val body = json.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() = closeWithBackend(controller, server)

    // The category's "see all" on the tab opens its screen with the category's name, listing the stories the backend
    // pages for that category.
    @Test
    fun seeAllOpensTheCategoryWithItsStories() {
        val category = openCategory(openInsightsTab())
        val stories = category.binding.recyclerView
        idleUntil(controller.get()) { stories.childCount == 2 }
        val titles = (0 until stories.childCount).map { stories.getChildAt(it).findViewById<TextView>(R.id.txt_title)!!.text.toString() }
        assertEquals(listOf("Eat slowly", "Protein first"), titles)
        assertEquals("Fasting basics", category.binding.collapsingToolbar.title)
        assertEquals(true, storiesQuery!!.contains("category_id=c1"))
    }

    // While the bookmarks' id migration is pending (the work MainLoadingSyncCoroutine enqueues under the tag
    // migrate_insight_bookmarks_id), the category shows its loading and holds its stories; once it ends they show.
    @Test
    fun theStoriesWaitForThePendingBookmarkMigration() {
        val host = openInsightsTab()
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext<App>())
        workManager.enqueue(OneTimeWorkRequest.Builder(MigrateInsightBookmarksIdWorker::class.java)
            .addTag("migrate_insight_bookmarks_id").setInitialDelay(1, TimeUnit.HOURS).build()).result.get()
        val category = openCategory(host)
        val viewModel = ViewModelProvider(category)[InsightsCategoryViewModel::class.java]
        idleUntil(controller.get()) { viewModel.isLoading.value }
        val paged = System.currentTimeMillis() + 2_000
        idleUntil(controller.get()) { System.currentTimeMillis() > paged }
        assertEquals(0, category.binding.recyclerView.childCount)

        workManager.cancelAllWorkByTag("migrate_insight_bookmarks_id").result.get()
        idleUntil(controller.get()) { category.binding.recyclerView.childCount == 2 }
        assertEquals(2, category.binding.recyclerView.childCount)
    }

    // The first category's "see all" on the tab (below the courses block).
    private fun openCategory(host: NavHostFragment): InsightsCategoryFragment {
        val tab = host.childFragmentManager.fragments.single() as InsightsFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil(controller.get()) { list.childCount == 3 }
        list.getChildAt(1).findViewById<TextView>(R.id.tv_see_all)!!.performClick()
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.fragments.single() as InsightsCategoryFragment
    }

    private fun openInsightsTab(): NavHostFragment {
        val (screen, host) = openInsightsTab(server.address.port)
        controller = screen
        return host
    }
}
