/*
 * Common parent type that lets lesson scroll events travel as a UiEvent.
 */
package app.lesson;

import app.state4.UiEvent;

public abstract class ContentScrollEvent implements UiEvent {
}
