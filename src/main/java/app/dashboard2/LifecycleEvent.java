/*
 * Abstract base for lifecycle events, implementing the state4 UiEvent interface rather than
 * dashboard2's.
 */
package app.dashboard2;

public abstract class LifecycleEvent implements app.state4.UiEvent {
}
