/*
 * Push channel marker; the logEvent extension passes it for every event.
 */
package pelveno.model

object Push : CourseActionHandlerState
