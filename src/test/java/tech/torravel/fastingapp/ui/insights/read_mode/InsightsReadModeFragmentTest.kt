package tech.torravel.fastingapp.ui.insights.read_mode

import android.widget.TextView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingPreferences
import app.insights4.InsightsFragment
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import app.flow.jsonServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.openInsightsTab
import tech.torravel.fastingapp.ui.courses.texts

// A paid user (the subscription's main feature stored as the subscriptions sync stores it) taps a story on a
// category screen reached from the insights tab in main_nav_graph: the insights gate lets the story through
// (ActionRunner kind 8, action_insights_category_to_read_mode) to InsightsReadModeFragment, whose Hilt base injects
// it through the fragment component, with InsightsReadModeViewModel from ViewModelC (id 86) over the backend served
// here (backend.baseUrl) and the app's insights database.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InsightsReadModeFragmentTest {

    private val server = jsonServer(
        "/categories" to """[{"id":"c1","name":"Fasting basics","position":0,"stories":[]},
            {"id":"c2","name":"Nutrition","position":1,"stories":[]}]""",
        "/courses" to """{"items":[{"id":"k1","name":"Start fasting","cover":"","color":"#FFFFFF",
            "secondary_color":"#FFFFFF","lessons_completed_num":0,"lessons_num":5,"release_status":"released",
            "applied_at":null,"description":"","reviewer":{"first_name":"A","last_name":"B","job_title":"","image":""}}],
            "_meta":{"page":1,"per_page":20,"total_pages":1,"total_items":1}}""",
        "/stories/s1" to story("s1", "Eat slowly"),
        "/stories/s2" to story("s2", "Drink water"),
        "/stories" to """{"items":[${story("s1", "Eat slowly")},${story("s2", "Drink water")}],"_meta":{"page":1,"per_page":5,"total_pages":1,"total_items":2}}""",
    )

    private fun story(id: String, name: String) = """{"id":"$id","color":"#FFEEDD","name":"$name","cover":"","position":0,
        "category_id":"c1","cohort_id":null,"pages":[{"id":"p1","position":0},{"id":"p2","position":1}]}"""

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun close() = closeWithBackend(controller, server)

    // The story opens on its first page of the two the backend gives; saving it bookmarks it.
    @Test
    fun aStoryOpensInReadModeAndIsSaved() {
        val readMode = openStory()
        assertEquals(true, texts(readMode.requireView()).contains("1 / 2"))
        click(node(readMode.requireView(), "Save")!!)
        idleUntil(controller.get()) { texts(readMode.requireView()).contains("Saved") }
        assertEquals(true, texts(readMode.requireView()).contains("Saved"))
    }

    // The time the story was on screen counts from the fragment's resume to its pause (the close event's "time").
    @Test
    fun thePausedStoryCountsItsReadingTime() {
        val readMode = openStory()
        Thread.sleep(50)
        controller.pause()
        assertEquals(true, readMode.viewModel.storyViewTime >= 50)
    }

    // The category's story tapped: its read mode, once it shows the first page.
    private fun openStory(): InsightsReadModeFragment {
        val host = openCategory()
        val stories = (host.childFragmentManager.fragments.single() as InsightsCategoryFragment).binding.recyclerView
        idleUntil(controller.get()) { stories.childCount == 2 }
        stories.getChildAt(0).performClick()
        host.childFragmentManager.executePendingTransactions()
        val readMode = host.childFragmentManager.fragments.single() as InsightsReadModeFragment
        idleUntil(controller.get()) { texts(readMode.requireView()).contains("1 / 2") }
        return readMode
    }

    // "Next story" (OpenNextStory) opens, by action_read_to_read, the list's next story after the one just read.
    @Test
    fun nextStoryOpensTheFollowingStoryOfTheList() {
        val readMode = openStory()
        val fragments = readMode.parentFragmentManager
        click(node(readMode.requireView(), controller.get().getString(R.string.insights_read_mode_next_story))!!)
        idleUntil(controller.get()) { fragments.fragments.singleOrNull().let { it is InsightsReadModeFragment && it !== readMode } }
        val next = fragments.fragments.single() as InsightsReadModeFragment
        assertEquals("s2", next.viewModel.getArticleId())
    }

    private fun openCategory(): NavHostFragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app: App = ApplicationProvider.getApplicationContext()
        runBlocking {
            val scope = CoroutineScope(Dispatchers.IO + Job())
            PreferenceDataStoreFactory.create(scope = scope) { app.preferencesDataStoreFile("prefs_billing") }
                .edit { it[BillingPreferences.KEY_USER_FEATURES] = setOf("main") }
            scope.coroutineContext[Job]!!.cancelAndJoin()
        }
        val (screen, host) = openInsightsTab(server.address.port)
        controller = screen
        val list = (host.childFragmentManager.fragments.single() as InsightsFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil(controller.get()) { list.childCount == 3 }
        list.getChildAt(1).findViewById<TextView>(R.id.tv_see_all)!!.performClick()
        host.childFragmentManager.executePendingTransactions()
        return host
    }
}
