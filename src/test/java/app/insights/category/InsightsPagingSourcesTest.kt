/*
 * Runs both paging sources against a local HttpServer reached through a Retrofit StoryApi, whose
 * converter parses every body with Gson, and an in-memory PersistenceDatabase. Both sources read
 * through one CacheService and one StoryMapper. The category source goes through
 * PagedStoriesLoader and the saved source through SavedStoriesRefresher. Every request's path and
 * query is recorded, and the test runs the category load first, then stores saved ids and runs the
 * saved load.
 */
package app.insights.category

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.entity.SavedInsightsContentfulIdEntity
import app.insights.mapper.StoryMapper
import app.insights.mapper.StoryPageMapper
import app.network.api.StoryApi
import app.recipe.CacheService
import app.story.Story
import app.triggers.PagedStoriesLoader
import app.triggers.SavedStoriesRefresher
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.Retrofit
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

/**
 * The insights category screen's two paging sources: a category's stories page by page from the
 * API, and the saved stories (ids from Room, stories from the API) in saved order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsightsPagingSourcesTest {

    /**
     * Filled on the server's handler side and read by the test after each load to see the exact
     * request sent.
     */
    private val queries = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port. server.address.port gives the one chosen, which the
     * Retrofit base URL then uses.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            queries += "${exchange.requestURI.path}?${exchange.requestURI.query}"
            // Paths ending in bulk get a bare JSON array of s1 and s2. Any other path gets a
            // wrapped page whose _meta says page 1 of total_pages 2, holding only s1.
            val body = if (exchange.requestURI.path.endsWith("bulk")) "[${story("s1")},${story("s2")}]"
            else """{"_meta":{"page":1,"per_page":5,"total_items":6,"total_pages":2},"items":[${story("s1")}]}"""
            val bytes = body.toByteArray()
            // The length passed is the byte count of the encoded body, which is what HttpServer
            // expects for a fixed-length response.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // The server is started in the field initializer, so it is listening before api is built
        // and before any test runs.
        start()
    }
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(object : Converter.Factory() {
            // Gson parses each body into whatever type Retrofit asks for, so StoryApi's declared
            // return types decide the parsed shapes. body.use closes the response body once it is
            // read.
            override fun responseBodyConverter(type: java.lang.reflect.Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                Converter<ResponseBody, Any?> { body -> body.use { Gson().fromJson<Any?>(it.charStream(), type) } }
        }).build().create(StoryApi::class.java)
    // As the app's: no query on the main thread, where Paging loads the saved list.
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersistenceDatabase::class.java).build()
    /**
     * The cache takes both the API and the database: the saved source needs its ids from Room and
     * its stories from the API.
     */
    private val cache = CacheService(api, db)
    private val mapper = StoryMapper(StoryPageMapper())

    @After
    fun close() {
        db.close()
        // The database is closed first, then the server. stop(0) does not wait for open exchanges
        // to finish.
        server.stop(0)
    }

    @Test
    fun categoryAndSavedStoriesLoadThroughCacheService() = runBlocking {
        // A refresh with no key and load size 5. The recorded query shows category cat-1, page 1
        // and per_page 5 were requested.
        val page = StoryByCategoryPagingSource(PagedStoriesLoader(cache, mapper), "cat-1")
            .load(PagingSource.LoadParams.Refresh(null, 5, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("s1"), page.data.map { (it as Story).id })
        // The server reported page 1 of total_pages 2, and the source offers 2 as the next key.
        assertEquals(2, page.nextKey)
        assertEquals("/stories?category_id=cat-1&page=1&per_page=5", queries.last())

        // Both ids are stored with isNew true, s1 before s2.
        db.saveInsightsContentfulIdDao().insertAll(listOf(SavedInsightsContentfulIdEntity(storiesId = "s1", isNew = true),
            SavedInsightsContentfulIdEntity(storiesId = "s2", isNew = true)))
        val saved = SavedInsightsPagingSource(SavedStoriesRefresher(cache, mapper))
            .load(PagingSource.LoadParams.Refresh(null, 5, false)) as PagingSource.LoadResult.Page
        // The last saved story comes first, and opening the list clears the is_new flags.
        assertEquals(listOf("s2", "s1"), saved.data.map { (it as Story).id })
        // Reads the table with raw SQL instead of through the DAO, to count rows still flagged
        // is_new = 1.
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM save_insights_contentful_id WHERE is_new = 1").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }

    /**
     * A minimal story JSON: only the id and name differ between stories, and pages is empty.
     */
    private fun story(id: String) =
        """{"id":"$id","color":"#fff","name":"Story $id","cover":"c.png","position":0,"category_id":null,"cohort_id":null,"pages":[]}"""
}
