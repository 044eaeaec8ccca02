/*
 * Gson shape of one paged reply: a `_meta` PageInfo plus its `items` list.
 */
package tech.jalmelio.fasting.core.data.network

import com.google.gson.annotations.SerializedName

data class PagedResponse<T>(
    @field:SerializedName("_meta") val pageInfo: PageInfo,
    @field:SerializedName("items") val items: List<T>
)
