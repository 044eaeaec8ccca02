/*
 * Common supertype for the UiEvent actions in this package, such as OnInit and OnFastingBreak.
 */
package app.ui.events;

import app.state4.UiEvent;

public abstract class ScreenAction implements UiEvent {}
