/*
 * One recipe step: its position, stored as a String, and its text.
 */
package app.recipe2

data class Steps(
  val position: String,
  val text: String,
)
