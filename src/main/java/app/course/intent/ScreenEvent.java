/*
 * Abstract marker base for screen events, which are handled as UiEvent values.
 */
package app.course.intent;

import app.state4.UiEvent;

public abstract class ScreenEvent implements UiEvent {

}
