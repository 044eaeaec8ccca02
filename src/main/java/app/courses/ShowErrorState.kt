/*
 * Navigation command whose only payload is an AppError for the screen to handle.
 */
package app.courses

import errors.AppError

internal data class ShowErrorState(
    val appError: AppError,
) : NavCommand()
