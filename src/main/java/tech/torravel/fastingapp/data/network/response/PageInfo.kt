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
        // Page 2 of 5 gives 3; null once page reaches or passes totalPages.
        return if (page < totalPages) page + 1 else null
    }
}
