/*
 * Abstract parent with no members that ties this package's event classes to UiEvent.
 */
package app.recipes.mvi;

import app.state4.UiEvent;

public abstract class ViewEvent implements UiEvent {
}
