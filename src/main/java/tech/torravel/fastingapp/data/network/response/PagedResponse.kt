/*
 * Generic Gson response that pairs the "_meta" paging data with the page's "items" list.
 */
package tech.torravel.fastingapp.data.network.response

import com.google.gson.annotations.SerializedName

data class PagedResponse<out T>(
    @SerializedName("_meta")
    val pageInfo: PageInfo,

    @SerializedName("items")
    val items: List<T>,
)
