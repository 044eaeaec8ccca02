/*
 * Abstract base for UiEvent types; FastingStateIdle extends it.
 */
package app.fasting.state;

import app.state4.UiEvent;

public abstract class FastingStateActive implements UiEvent {}
