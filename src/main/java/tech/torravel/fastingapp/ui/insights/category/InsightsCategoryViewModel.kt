/*
 * Supplies the category screen with paged stories, a loading flag and an error flow. A Pager
 * builds either the saved-insights or the category paging source from the category id. It caches
 * pages in the view model scope, wraps each PagingData in ContentLoaded and shares the latest one.
 * That stream is combined with the work tagged for bookmark migration, which holds the screen in
 * DefaultCategoryState while any such work is unfinished. The constructor also launches the
 * migration scheduling.
 */
package tech.torravel.fastingapp.ui.insights.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import app.insights.category.ScheduleBookmarkMigration
import app.triggers.PagedStoriesLoader
import app.triggers.SavedStoriesRefresher
import javax.inject.Inject
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.insights.category.ContentLoaded
import app.insights.category.DefaultCategoryState
import app.insights.category.InsightsStateBase
import app.insights.category.SavedInsightsPagingSource
import app.insights.category.StoryByCategoryPagingSource
import errors.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class InsightsCategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getStoryByCategoryInteractor: PagedStoriesLoader,
    private val getSavedInsightsIdListInteractor: SavedStoriesRefresher,
    workManager: androidx.work.WorkManager
) : BaseViewModel() {

    /**
     * Read from saved state on first use. getCategoryId throws if the argument is absent, because
     * the null value fails the cast.
     */
    private val categoryIdLazy = lazy { savedStateHandle.get<String>("arg_category_id") }

    val stories: kotlinx.coroutines.flow.Flow<InsightsStateBase>
    val mutableIsLoading: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    val isLoading: kotlinx.coroutines.flow.StateFlow<Boolean>

    init {
        // The saved articles ("-1") come as one page; a category's stories page by page.
        val pagingFlow = Pager(PagingConfig(pageSize = 5)) { if (getCategoryId() == "-1") SavedInsightsPagingSource(getSavedInsightsIdListInteractor) else StoryByCategoryPagingSource(getStoryByCategoryInteractor, getCategoryId()) }.flow
        val scope = scope()
        // Keeps loaded pages in the view model scope, so a re-collecting view gets them without
        // reloading.
        val cachedFlow = pagingFlow.cachedIn(scope)
        val transformedFlow = cachedFlow.map<androidx.paging.PagingData<Any>, InsightsStateBase> { ContentLoaded(it) }
        // Starts on the first subscriber and stays active. replay 1 hands each new collector the
        // last state at once.
        val storiesState = transformedFlow.shareIn(scope, kotlinx.coroutines.flow.SharingStarted.Lazily, replay = 1)

        // Nothing is emitted until both this and the stories have a value. An empty work list lets
        // each content state through.
        val workInfos = workManager.getWorkInfosByTagLiveData("migrate_insight_bookmarks_id")
        // While the bookmark migration runs the list stays as it is (DefaultCategoryState).
        stories = combine(storiesState, workInfos.asFlow()) { state, infos -> if (infos.any { !it.state.isFinished }) DefaultCategoryState.INSTANCE else state }
        mutableIsLoading = kotlinx.coroutines.flow.MutableStateFlow(false)
        isLoading = mutableIsLoading.asStateFlow()
        // Launched after the flows are set up and runs in the view model's coroutine scope.
        launch { ScheduleBookmarkMigration(workManager, this@InsightsCategoryViewModel)() }
    }

    fun getCategoryId(): String = categoryIdLazy.value as String

    /** The errors the screen shows (InsightsClickAction kind 0); nothing in this view model sends one. */
    private val errors = MutableSharedFlow<AppError>()

    /**
     * Returns the same flow as errorsFlow. A MutableSharedFlow without replay drops emissions made
     * while nobody collects.
     */
    fun getEvents(): Flow<AppError> = errors

    fun errorsFlow(): Flow<AppError> = errors
}
