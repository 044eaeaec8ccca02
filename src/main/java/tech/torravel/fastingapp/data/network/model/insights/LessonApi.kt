package tech.torravel.fastingapp.data.network.model.insights

import gk.b_2

/**
 * completedAt defaults to null so it can be omitted; pages may also be null.
 */
data class LessonApi(
    @b_2("id") val id: String,
    @b_2("name") val name: String,
    @b_2("position") val position: Long,
    @b_2("cover") val cover: String,
    @b_2("color") val color: String,
    @b_2("duration") val durationSec: Int,
    @b_2("completed_at") val completedAt: String? = null,
    @b_2("pages") val pages: List<String>?
)
