/*
 * Common base that makes each statistics-log event a `UiEvent`.
 */
package app.statistics.log;

import app.state4.UiEvent;

public abstract class TrackerEvent implements UiEvent {
}
