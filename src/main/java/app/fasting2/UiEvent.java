package app.fasting2;

/**
 * Base of every UI event in this package. Each one is also an mvi.Event.
 */
public abstract class UiEvent implements mvi.Event {}
