package tech.jalmelio.fasting.core.data.network

import gk.b_2

/**
 * One page of results: "_meta" carries the paging numbers and "items" this page's entries.
 */
data class PagedResponse<T>(
    @field:b_2("_meta") val pageInfo: PageInfo,
    @field:b_2("items") val items: List<T>
)
