/*
 * Declares the Retrofit endpoints for stories, story categories, courses, lessons and their pages,
 * each as a suspend call that returns the decoded body. Stories are read in pages, by id lists or
 * by cohort. Pages are addressed either by story or by course and lesson. Two POST calls record
 * lesson completion and course enrollment.
 */
package app.network.api

import tech.torravel.fastingapp.data.network.model.insights.StoryPageApiModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tech.jalmelio.fasting.core.data.network.PagedResponse
import tech.torravel.fastingapp.data.network.model.insights.ApplyAtApiModel
import tech.torravel.fastingapp.data.network.model.insights.CategoryApiModel
import tech.torravel.fastingapp.data.network.model.insights.CourseModulesApiModel
import tech.torravel.fastingapp.data.network.model.insights.CoursesApiModel
import tech.torravel.fastingapp.data.network.model.insights.StoryApiModel

interface StoryApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so either category filter can be
     * sent alone or both can be omitted.
     */
    @GET("stories")
    suspend fun getStories(
        @Query("category_id") categoryId: String?,
        @Query("category_slug") categorySlug: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): PagedResponse<StoryApiModel>

    /**
     * The cohorts string is sent unchanged in the "ab-value" header, the same header
     * getCohortStories uses.
     */
    @GET("categories")
    suspend fun getCategories(@Header("ab-value") cohorts: String, @Query("limit") limit: Int): List<CategoryApiModel>

    /**
     * With a leading slash, Retrofit resolves this path from the host root and drops any path of
     * the base URL, unlike relative paths such as "stories".
     */
    @GET("/stories/{id}")
    suspend fun getStory(@Path("id") id: String): StoryApiModel

    /**
     * A list query is repeated once per element, so ids [3, 7] become id=3&id=7. Integer ids go in
     * and string ids come back, which fits the input of getStoriesBulk.
     */
    @GET("/stories/ids")
    suspend fun getStoryIds(@Query("id") storiesIds: List<Int>): List<String>

    @GET("stories/bulk")
    suspend fun getStoriesBulk(@Query("id") storiesIds: List<String>): List<StoryApiModel>

    @GET("stories/triggers")
    suspend fun getTriggeredStories(@Query("id") storiesIds: List<String>): List<StoryApiModel>

    @GET("/stories/{story_id}/pages/{page_id}")
    suspend fun getStoryPage(
        @Path("story_id") storyId: String,
        @Path("page_id") pageId: String
    ): StoryPageApiModel

    @GET("courses")
    suspend fun getCourses(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): CoursesApiModel

    @GET("courses/{course_id}")
    suspend fun getCourseModules(
        @Path("course_id") courseId: String
    ): CourseModulesApiModel

    /**
     * Lesson pages share the StoryPageApiModel shape with getStoryPage, so the same page handling
     * can serve both.
     */
    @GET("courses/{course_id}/lessons/{lesson_id}/pages/{page_id}")
    suspend fun getLessonPage(
        @Path("course_id") courseId: String,
        @Path("lesson_id") lessonId: String,
        @Path("page_id") pageId: String
    ): StoryPageApiModel

    @POST("lessons/{lesson_id}/complete")
    suspend fun completeLesson(
        @Path("lesson_id") lessonId: String
    ): ApplyAtApiModel

    @POST("courses/{course_id}/apply")
    suspend fun applyToCourse(
        @Path("course_id") courseId: String
    ): ApplyAtApiModel

    @GET("stories/cohorts/{index}")
    suspend fun getCohortStories(
        @Header("ab-value") abValue: String,
        @Path("index") index: Int,
        @Query("fasting_plan") fastingPlan: String
    ): List<StoryApiModel>
}
