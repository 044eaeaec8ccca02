package tech.torravel.fastingapp.data.network.model.insights

import gk.b_2

/**
 * position is an Int here, while LessonApi uses Long; categoryId, cohortId and pages may be null.
 */
data class StoryApiModel(
    @b_2("id") val id: String,
    @b_2("color") val color: String,
    @b_2("name") val name: String,
    @b_2("cover") val cover: String,
    @b_2("position") val position: Int,
    @b_2("category_id") val categoryId: String?,
    @b_2("cohort_id") val cohortId: String?,
    @b_2("pages") val pages: List<StoryPageApiModel>?,
)
