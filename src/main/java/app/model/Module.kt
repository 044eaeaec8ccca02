/*
 * Groups lessons into a module; isCompleted is true only when every lesson has completedAt, and it
 * is also true for an empty list.
 */
package app.model

data class Module(
    val id: String,
    val name: String,
    val lessons: List<Lesson>,
) {
    val isCompleted: Boolean
        get() = lessons.all { it.completedAt != null }
}
