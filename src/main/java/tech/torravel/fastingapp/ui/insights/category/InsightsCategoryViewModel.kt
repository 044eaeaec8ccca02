package tech.torravel.fastingapp.ui.insights.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import app.insights.category.ObserveContentCoroutine
import app.triggers.PagedStoriesLoader
import app.triggers.SavedStoriesRefresher
import javax.inject.Inject
import paging.StoriesPagingSourceFactory
import savedstate.SavedStateValueProvider
import transforms.InsightsFlowTransforms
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
     * Index 9 picks the category id out of saved state, and getCategoryId casts it to String.
     */
    private val categoryIdLazy = lazy(SavedStateValueProvider(savedStateHandle, 9))

    val stories: kotlinx.coroutines.flow.Flow<Any?>
    val mutableIsLoading: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    val isLoading: kotlinx.coroutines.flow.StateFlow<Boolean>

    init {
        val pagingFlow = da.c_2(q7.a3_2(), StoriesPagingSourceFactory(18, this)).e
        val scope = getCoroutineScope()
        val cachedFlow = q7.l0_2.a(pagingFlow, q7.s_2(null, scope, 0))
        val transformedFlow = gq.m_2(q7.f0_2(cachedFlow, InsightsFlowTransforms(1, null), null))
        val startedFlow = gq.a0_2(q7.t_2(2, null), p0.j4_2(transformedFlow, 2))
        val storiesState = (gq.y_2(startedFlow, u0.b3_2(null, null, 1))).shareIn(scope, kotlinx.coroutines.flow.SharingStarted.Lazily)

        // The stories exposed here depend on both the cached stories state and the work infos for
        // migrate_insight_bookmarks_id.
        val workInfos = workManager.getWorkInfosForUniqueWorkLiveData("migrate_insight_bookmarks_id")
        stories = combine(storiesState, workInfos.asFlow(), InsightsFlowTransforms(6, null))
        // Loading starts false. isLoading wraps this same mutableIsLoading.
        mutableIsLoading = kotlinx.coroutines.flow.MutableStateFlow(false)
        isLoading = mutableIsLoading.asStateFlow()
        launch(block = ObserveContentCoroutine(workManager, this, null))
    }

    fun getCategoryId(): String = categoryIdLazy.value as String
}
