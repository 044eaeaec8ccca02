package ui.selector.api

/** Told by the controller whether an option is selected, which enables the continue button. */
interface SelectorListener {
    fun setContinueEnabled(enabled: Boolean)
}
