/*
 * Gson maps a course JSON object onto this model, renaming several keys, and nests its modules as
 * ModuleApi items that in turn hold LessonApi lessons.
 */
package tech.torravel.fastingapp.data.network.model.insights

import com.google.gson.annotations.SerializedName

/**
 * Only courseId and modules are typed non-null; cover arrives as image, secondary_color as
 * progressColor and release_status as status.
 */
data class CourseModulesApiModel(
    @SerializedName("id") val courseId: String,
    @SerializedName("name") val name: String?,
    @SerializedName("cover") val image: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("secondary_color") val progressColor: String?,
    @SerializedName("lessons_completed_num") val lessonsCompletedCount: Int?,
    @SerializedName("lessons_num") val lessonsCount: Int?,
    @SerializedName("release_status") val status: String?,
    @SerializedName("applied_at") val appliedAt: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("reviewer") val reviewer: CourseApiModel.Reviewer?,
    @SerializedName("modules") val modules: List<ModuleApi>,
)
