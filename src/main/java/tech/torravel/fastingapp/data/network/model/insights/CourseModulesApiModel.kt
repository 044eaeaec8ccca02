package tech.torravel.fastingapp.data.network.model.insights

import gk.b_2

/**
 * Only courseId and modules are non-nullable; every other field, including both lesson counts, may
 * be null and needs a fallback.
 */
data class CourseModulesApiModel(
    @b_2("id") val courseId: String,
    @b_2("name") val name: String?,
    @b_2("cover") val image: String?,
    @b_2("color") val color: String?,
    @b_2("secondary_color") val progressColor: String?,
    @b_2("lessons_completed_num") val lessonsCompletedCount: Int?,
    @b_2("lessons_num") val lessonsCount: Int?,
    @b_2("release_status") val status: String?,
    @b_2("applied_at") val appliedAt: String?,
    @b_2("description") val description: String?,
    @b_2("reviewer") val reviewer: CourseApiModel.Reviewer?,
    @b_2("modules") val modules: List<ModuleApi>,
)
