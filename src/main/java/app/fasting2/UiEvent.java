package app.fasting2;

/**
 * Base of every UI event in this package. Each one is also an MVI event (app.state4.UiEvent).
 */
public abstract class UiEvent implements app.state4.UiEvent {}
