package app.coursepage2;

import app.state4.UiEvent;

/**
 * Common UiEvent supertype of Init, OnBackClicked and the other screen actions.
 */
public abstract class ScreenAction implements UiEvent {}
