/*
 * Common base for screen events, which are UiEvent values.
 */
package app.courses;

import app.state4.UiEvent;

public abstract class ViewEvent implements UiEvent {

}
