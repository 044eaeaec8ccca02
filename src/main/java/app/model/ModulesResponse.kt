/*
 * Carries a course's modules together with the next module and lesson indexes and two course
 * flags.
 */
package app.model

data class ModulesResponse(
    val nextModuleIndex: Int,
    val nextLessonIndex: Int,
    val courseCompleted: Boolean,
    val courseNew: Boolean,
    val modules: List<Module>,
)
