/*
 * Email channel marker of CourseActionHandlerState, the counterpart of Push.
 */
package pelveno.model

object Email : CourseActionHandlerState
