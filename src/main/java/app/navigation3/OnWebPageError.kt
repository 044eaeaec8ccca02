/*
 * UiEvent with an error code and a description, either of which may be null.
 */
package app.navigation3

data class OnWebPageError(val code: Int?, val description: String?): UiEvent()
