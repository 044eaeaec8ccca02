/*
 * Loads all saved insights as a single page from the refresher call. Both keys are null, so paging
 * ends after the first load.
 */
package app.insights.category

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.triggers.SavedStoriesRefresher

class SavedInsightsPagingSource(
    private val getSavedInsightsIdListInteractor: SavedStoriesRefresher,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Returns the anchor page's next key minus one. Load always sets nextKey to null, so this
        // yields null and a refresh starts from scratch.
        return anchorPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            LoadResult.Page(
                data = getSavedInsightsIdListInteractor(),
                prevKey = null,
                nextKey = null
            )
        } catch (e: Exception) {
            // Any exception becomes a LoadResult.Error, which the adapter's load states report to
            // LoadStateListener.
            LoadResult.Error(e)
        }
    }
}
