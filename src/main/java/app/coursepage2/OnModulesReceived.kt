/*
 * Screen action that delivers a Course together with a ModulesResponse.
 */
package app.coursepage2

import app.model.Course
import app.model.ModulesResponse

data class OnModulesReceived(val course: Course, val modulesResponse: ModulesResponse) : ScreenAction()
