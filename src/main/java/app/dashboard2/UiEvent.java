/*
 * Local abstract UiEvent base that implements the state4 interface of the same name.
 */
package app.dashboard2;

public abstract class UiEvent implements app.state4.UiEvent {
}
