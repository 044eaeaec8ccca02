/*
 * Groups the lessons of one module under its module_id key.
 */
package tech.torravel.fastingapp.data.network.model.insights

import com.google.gson.annotations.SerializedName

/**
 * Reached through CourseModulesApiModel.modules.
 */
data class ModuleApi(
    @SerializedName("module_id") val moduleId: String,
    @SerializedName("lessons") val lessons: List<LessonApi>,
)
