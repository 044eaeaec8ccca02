/*
 * Common base that lets every onboarding UI action travel as a UiEvent.
 */
package app.launch;

import app.state4.UiEvent;

public abstract class OnboardingAction implements UiEvent {}
