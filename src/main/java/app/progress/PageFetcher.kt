/*
 * Loads one page of items, given its page number and page size.
 */
package app.progress

import tech.jalmelio.fasting.core.data.network.PagedResponse

interface PageFetcher<T> {
    suspend fun fetchPage(page: Int, perPage: Int): PagedResponse<T>
}
