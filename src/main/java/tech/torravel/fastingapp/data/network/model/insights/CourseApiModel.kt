/*
 * Maps a course from JSON via Gson, where some names differ from their keys, such as image from
 * "cover" and progressColor from "secondary_color"; the nested Reviewer holds the reviewer's name
 * parts, job title and image.
 */
package tech.torravel.fastingapp.data.network.model.insights

import com.google.gson.annotations.SerializedName

data class CourseApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cover")
    val image: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("secondary_color")
    val progressColor: String,
    @SerializedName("lessons_completed_num")
    val lessonsCompletedCount: Int,
    @SerializedName("lessons_num")
    val lessonsCount: Int,
    @SerializedName("release_status")
    val status: String,
    @SerializedName("applied_at")
    val appliedAt: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("reviewer")
    val reviewer: Reviewer,
) {
    data class Reviewer(
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("job_title")
        val jobTitle: String,
        @SerializedName("image")
        val image: String,
    ) {
        /**
         * Joined with one space on each access, so "Ann" and "Lee" give "Ann Lee"; it has no
         * backing field, so Gson neither reads nor writes it.
         */
        val fullName: String get() = "$firstName $lastName"
    }
}
