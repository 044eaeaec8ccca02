/*
 * Hooks an email-format watcher onto the email field so each edit sends a validity flag into the
 * producer, then suspends until the channel closes and removes the watcher again.
 */
package app.onboarding.email

import app.binding.FragmentEnterEmailBinding
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment

suspend fun emailFieldWatcherCoroutine(uiState: ProducerScope<Boolean>, fragment: EnterEmailFragment)
 = fragment.binding!!.let {
        it as FragmentEnterEmailBinding
        val watcher = EmailTextWatcher(uiState, 0)
        it.etEmail.addTextChangedListener(watcher)
        it.etEmail to watcher
    }.let {
        uiState.awaitClose { it.first.removeTextChangedListener(it.second) }
    }
