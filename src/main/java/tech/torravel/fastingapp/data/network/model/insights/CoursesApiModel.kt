package tech.torravel.fastingapp.data.network.model.insights

import gk.b_2

data class CoursesApiModel(
    @b_2("items") val items: List<CourseApiModel>,
    @b_2("_meta") val info: Info
) {
    /**
     * Paging counters; all four are non-nullable Ints, unlike most course fields.
     */
    data class Info(
        @b_2("page") val page: Int,
        @b_2("per_page") val perPage: Int,
        @b_2("total_pages") val totalPages: Int,
        @b_2("total_items") val totalItems: Int,
    )
}
