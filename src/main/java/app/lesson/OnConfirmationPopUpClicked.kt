/*
 * A ContentScrollEvent that carries one type string; two instances are equal when their strings
 * match.
 */
package app.lesson

data class OnConfirmationPopUpClicked(val type: String): ContentScrollEvent()
