package app.fasting.model;

/**
 * Base class of the states of the onboarding process.
 */
public abstract class OnboardingState {
}
