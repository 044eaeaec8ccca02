package app.onboarding.flow;

/**
 * Injector the activity component implements for OnboardingActivity; its Hilt base casts the component to it.
 */
public interface OnboardingComponent {
}
