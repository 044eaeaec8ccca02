/*
 * Calendar event that carries a recipe save result; its class body is empty.
 */
package app.calendar.events

import app.recipe2.SaveResult

data class OnRecipeSaveUpdate(val status: SaveResult) : CalendarEvent() {

}
