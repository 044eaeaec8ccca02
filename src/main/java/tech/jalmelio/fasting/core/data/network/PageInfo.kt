package tech.jalmelio.fasting.core.data.network

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @field:SerializedName("page") val page: Int,
    @field:SerializedName("per_page") val perPage: Int,
    @field:SerializedName("total_items") val totalItems: Int,
    @field:SerializedName("total_pages") val totalPages: Int,
) {
    // The page after this one, or null once page reaches or passes totalPages
    val nextPage: Int?
        get() = if (page < totalPages) page + 1 else null

    /**
     * All-zero placeholder; its nextPage is null because page equals totalPages.
     */
    companion object {
        val EMPTY = PageInfo(
            page = 0,
            perPage = 0,
            totalItems = 0,
            totalPages = 0
        )
    }
}
