/*
 * Converts a course from the network model into the app's Course, copying most fields directly and
 * renaming image and color to imageUrl and backgroundColor.
 */
package app.mappers.insights

import app.model.Course
import app.model.ReleaseStatus
import app.model.Reviewer
import tech.torravel.fastingapp.data.network.model.insights.CourseApiModel

fun CourseApiModel.toCourse(): Course {
    // isApplied is true only when appliedAt is present and not blank; an unknown status key falls
    // back to the first declared ReleaseStatus constant.
    return Course(
        id = id,
        name = name,
        description = description,
        lessonsCount = lessonsCount,
        lessonsCompletedCount = lessonsCompletedCount,
        imageUrl = image,
        backgroundColor = color,
        progressColor = progressColor,
        isApplied = appliedAt?.isNotBlank() ?: false,
        reviewer = reviewer.let {
            Reviewer(
                fullName = it.fullName,
                jobTitle = it.jobTitle,
                image = it.image
            )
        },
        status = status.let { status ->
            ReleaseStatus.values().firstOrNull { it.key == status } ?: ReleaseStatus.values().get(
                0
            )
        }
    )
}
