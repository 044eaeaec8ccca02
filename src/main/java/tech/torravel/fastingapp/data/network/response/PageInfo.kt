package tech.torravel.fastingapp.data.network.response

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("page")
    val page: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total_items")
    val totalItems: Int,
    @SerializedName("total_pages")
    val totalPages: Int,
) {
    fun getNextPage(): Int? {
        // Page 2 of 5 gives 3; null only when page equals totalPages.
        return if (totalPages != page) page + 1 else null
    }
}
