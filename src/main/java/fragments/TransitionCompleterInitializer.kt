/*
 * Factory lambda that builds a fresh TransitionCompleter, ignoring the creation extras.
 */
package fragments

import androidx.lifecycle.viewmodel.CreationExtras

private val TransitionCompleterInitializer: CreationExtras.() -> TransitionCompleter = { TransitionCompleter() }
