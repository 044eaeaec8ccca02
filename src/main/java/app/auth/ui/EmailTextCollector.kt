package app.auth.ui

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.onboarding.email.EmailTextWatcher

/**
 * Sends the login email field's changes into a producer scope through an EmailTextWatcher built
 * with 3, then suspends until that scope closes.
 */
internal class EmailTextCollector(
    private val fragment: LoginFragment
) {
    suspend operator fun invoke(collector: ProducerScope<String>) {
        fragment.binding!!.editEmail.apply {
            addTextChangedListener(EmailTextWatcher(collector, 3))
            collector.awaitClose()
        }
    }
}
