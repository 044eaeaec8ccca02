/*
 * Base type that groups this screen's UI events under the shared UiEvent contract.
 */
package app.diet.mvi;

import app.state4.UiEvent;

public abstract class Event implements UiEvent {
}
