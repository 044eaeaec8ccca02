/*
 * Abstract base that types every subclass as a UiEvent; it declares no members.
 */
package app.ui.legal;

import app.state4.UiEvent;

public abstract class ViewEvent
implements UiEvent {}
