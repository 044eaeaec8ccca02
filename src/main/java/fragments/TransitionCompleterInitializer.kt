package fragments

import app.viewmodel.factory.OrderedRegistry

/**
 * Each call gives a new completer; set completeTransition before it is cleared.
 */
private val TransitionCompleterInitializer: OrderedRegistry.() -> TransitionCompleter = { TransitionCompleter() }
