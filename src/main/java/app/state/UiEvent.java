/*
 * Common base for the events in this package, making each one an app.state4.UiEvent.
 */
package app.state;

public abstract class UiEvent implements app.state4.UiEvent {
}
