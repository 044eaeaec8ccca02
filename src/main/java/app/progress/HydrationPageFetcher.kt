/*
 * Fetches one page of hydration entries from UserApi and repackages it as the core PagedResponse,
 * copying the page info and mapping the items.
 */
package app.progress

import app.network.api.UserApi
import hydration.model.HydrationEntry
import tech.jalmelio.fasting.core.data.network.PageInfo
import tech.jalmelio.fasting.core.data.network.PagedResponse

class HydrationPageFetcher(
    val apiService: UserApi,
) : PageFetcher<HydrationEntry> {

    override suspend fun fetchPage(page: Int, perPage: Int): PagedResponse<HydrationEntry> {
        // Each call makes one request for the given page and size and holds no state between
        // pages.
        val pagedResponce = apiService.getHydrationPage(page, perPage)
        // The page info is copied field by field into the core PageInfo, and the items go through
        // HydrationMapper.
        return PagedResponse(
            pageInfo = PageInfo(
                page = pagedResponce.pageInfo.page,
                perPage = pagedResponce.pageInfo.perPage,
                totalItems = pagedResponce.pageInfo.totalItems,
                totalPages = pagedResponce.pageInfo.totalPages
            ),
            items = HydrationMapper(pagedResponce.items)
        )
    }
}
