/*
 * One page of a course listing: the items on it plus paging counters read from the _meta key.
 */
package tech.torravel.fastingapp.data.network.model.insights

import com.google.gson.annotations.SerializedName

data class CoursesApiModel(
    @SerializedName("items") val items: List<CourseApiModel>,
    @SerializedName("_meta") val info: Info
) {
    /**
     * Paging counters from the _meta object, read in the same response as items.
     */
    data class Info(
        @SerializedName("page") val page: Int,
        @SerializedName("per_page") val perPage: Int,
        @SerializedName("total_pages") val totalPages: Int,
        @SerializedName("total_items") val totalItems: Int,
    )
}
