/*
 * Item holding just a course id, passed to TitledItem with the tag "shimmer".
 */
package app.courses

internal data class Shimmer(val courseId: String) : TitledItem(courseId, "shimmer")
