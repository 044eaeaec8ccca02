/*
 * Fetches one category's stories page by page, five per request, starting at page 1. The next key
 * comes from the response's page info, and loading stops once that next page is null.
 */
package app.insights.category

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.triggers.PagedStoriesLoader

class StoryByCategoryPagingSource(
    private val getStoryByCategoryInteractor: PagedStoriesLoader,
    private val categoryId: String,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // If a page loaded with key 2 has nextKey 3, refresh restarts at 3 minus 1, the anchor's
        // page. A null nextKey on the last page yields null, which makes the refresh restart from
        // page 1.
        return anchorPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val currentPage = params.key ?: 1
            val response =
                getStoryByCategoryInteractor(
                    categoryId = categoryId,
                    cohortId = null,
                    pageNumber = currentPage,
                    pageSize = 5
                )
            LoadResult.Page(
                data = response.items,
                prevKey = null,
                nextKey = response.pageInfo.nextPage
            )
        } catch (e: Exception) {
            // Any failure, network errors included, is returned as a LoadResult.Error.
            LoadResult.Error(e)
        }
    }
}
