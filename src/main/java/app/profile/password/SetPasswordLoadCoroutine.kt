/*
 * Suspends until the user flow yields its first non-null user, then writes that user once into the
 * view model's result flow.
 */
package app.profile.password

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel

internal suspend fun SetPasswordLoadCoroutine(viewModel: SetPasswordViewModel) {
    val result = viewModel.getResultFlow()
    val source = viewModel.getUserFlow().filterNotNull()
    val value = source.first()
    result.value = value
}
