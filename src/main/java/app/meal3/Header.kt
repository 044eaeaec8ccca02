/*
 * Screen item that carries only a title, supplied through a LabelProvider.
 */
package app.meal3

import app.core2.LabelProvider

data class Header(val title: LabelProvider) : ScreenItem()
