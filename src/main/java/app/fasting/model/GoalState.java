package app.fasting.model;

/**
 * Represents the target weight state of the onboarding process.
 */
public final class GoalState extends OnboardingState {

    /**
     * Shared instance. The class declares no fields, so every instance behaves the same.
     */
    public static final GoalState INSTANCE = new GoalState();
}
