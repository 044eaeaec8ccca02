/*
 * An abstract base for this package's UI events; it implements app.state4.UiEvent, which shares
 * its simple name.
 */
package app.navigation3;

public abstract class UiEvent implements app.state4.UiEvent {
}
