/*
 * Loads the insight categories for the insights tab and reports load failures as AppError values.
 * On creation it starts the category load and clears the modules cache in separate coroutines, and
 * loadInsights repeats the load on demand. Both loads send exceptions to handleError, which maps
 * timeouts and unresolved hosts to NetworkError and wraps anything else in Generic. The tab reads
 * the results from categories, loadingError and hasNewSavedInsights.
 */
package tech.torravel.fastingapp.ui.insights

import errors.AppError
import errors.AppError.ServerError as Generic
import viewmodel.BaseViewModel
import coursesdomain.InvalidateModulesCacheInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import app.triggers.CategoryLoader as GetInsightsCategoryInteractor
import insightsdomain.HasNewSavedInsightsInteractor
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.fasting.model.Gender
import app.user2.UserFlowInteractor
import app.story.Category

@HiltViewModel
class InsightsViewModel @Inject constructor(
    getUserFlowInteractor: UserFlowInteractor,
    hasNewSavedInsightsInteractor: HasNewSavedInsightsInteractor,
    internal val insightsCategoryInteractor: GetInsightsCategoryInteractor,
    internal val invalidateModulesCacheInteractor: InvalidateModulesCacheInteractor,
) : BaseViewModel() {

    init {
        getUserFlowInteractor.observeUser()
            .map { user -> user?.gender ?: Gender.FEMALE }
            .stateIn(scope(), SharingStarted.Lazily, Gender.FEMALE)
    }

    /**
     * Starts empty, so the tab sees no categories until the first load succeeds; a failed load
     * leaves the previous list in place.
     */
    internal val categoriesState = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = categoriesState.asStateFlow()
    /**
     * Backed by a state flow, so a new collector gets the latest error, or null, at once.
     * Resetting to null before a retry means a repeated failure of the same kind still arrives as
     * a new value.
     */
    private val loadingErrorState = MutableStateFlow<AppError?>(null)
    val loadingError: SharedFlow<AppError?> = loadingErrorState.asSharedFlow()

    val hasNewSavedInsights: StateFlow<Boolean> = hasNewSavedInsightsInteractor()
        .stateIn(scope(), SharingStarted.Lazily, false)

    init {
        // Runs on creation, so the categories start loading before the tab asks for them.
        launch(errorHandler = ::handleError) {
            categoriesState.value = insightsCategoryInteractor()
        }
        launch {
            invalidateModulesCacheInteractor.manager.clear()
        }
    }

    /**
     * Loads the categories again (the tab's error container retries with it, ActionRunner kind 6). The last error is
     * cleared first, as the tab leaves its list hidden while one stands (InsightsFlowCollector); a failure comes back
     * through handleError.
     */
    fun loadInsights() {
        loadingErrorState.value = null
        launch(errorHandler = ::handleError) {
            categoriesState.value = insightsCategoryInteractor()
        }
    }

    internal suspend fun handleError(e: Exception): Boolean {
        // Example: a lookup with no reachable DNS throws UnknownHostException and a stalled read
        // throws SocketTimeoutException, and both map to NetworkError. Any other exception, such
        // as an IllegalStateException, is wrapped in Generic.
        loadingErrorState.emit(
            when (e) {
                is SocketTimeoutException -> AppError.NetworkError
                is UnknownHostException -> AppError.NetworkError
                else -> Generic(e)
            }
        )
        // Returns true for every exception passed in.
        return true
    }
}
