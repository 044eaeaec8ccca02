package pelveno.model

/**
 * Which channel identifies the contact of a Pelveno event: [Push] or [Email].
 */
sealed interface CourseActionHandlerState
