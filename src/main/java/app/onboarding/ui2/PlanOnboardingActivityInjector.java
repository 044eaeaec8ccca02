package app.onboarding.ui2;

/**
 * Injector the activity component implements for PlanOnboardingActivity; its Hilt base casts the component to it.
 */
public interface PlanOnboardingActivityInjector {
}
