/*
 * Event carrying new input text, sent as a BaseTier subtype.
 */
package app.nps

data class OnInputTextChanged(val text: String) : BaseTier()
