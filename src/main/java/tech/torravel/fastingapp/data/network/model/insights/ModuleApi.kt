package tech.torravel.fastingapp.data.network.model.insights

import gk.b_2

/**
 * Both fields are non-nullable, so a module always holds a lessons list.
 */
data class ModuleApi(
    @b_2("module_id") val moduleId: String,
    @b_2("lessons") val lessons: List<LessonApi>,
)
