package app.profile.password

import coroutine.core.l0_2
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel

internal suspend fun SetPasswordLoadCoroutine(viewModel: SetPasswordViewModel) {
    val result = viewModel.getResultFlow()
    val source = l0_2.z0(viewModel.getUserFlow())
    val value = l0_2.C0(source)
    // The result flow's current value is replaced, not combined with the old one.
    result.value = value
}
