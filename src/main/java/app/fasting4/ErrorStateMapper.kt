/*
 * Builds a copy of an ingredients-configuration state that carries an error message resource.
 * NO_INTERNET sets the connection message, while SERVER_ERROR, like any kind other than 0, sets
 * the server message.
 */
package app.fasting4

import app.ingredient.IngredientsConfigurationsState
import fasteasy.dailyburn.fastingtracker.R

internal class ErrorStateMapper private constructor(private val kind: Int) :
    (IngredientsConfigurationsState) -> IngredientsConfigurationsState {
    override fun invoke(value: IngredientsConfigurationsState): IngredientsConfigurationsState {
        return when (kind) {
            0 -> {
                value.copy(errorMessageResId = R.string.check_internet_connection)
            }

            else -> {
                value.copy(errorMessageResId = R.string.server_error_message)
            }
        }
    }

    companion object {
        /**
         * The constructor is private, so these two shared instances are the only mappers.
         */
        val NO_INTERNET = ErrorStateMapper(0)
        val SERVER_ERROR = ErrorStateMapper(1)
    }
}
