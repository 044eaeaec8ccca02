/*
 * SaveResult variant that pairs an item's id and saved flag with an AppError.
 */
package app.recipe2

import errors.AppError

data class Failure(
  override val id: Int,
  override val isSaved: Boolean,
  val error: AppError
) : SaveResult()
