package app.fasting.model;

/**
 * Represents the finished state of the onboarding process.
 */
public final class FinishState extends OnboardingState {

    /**
     * Shared instance. The class declares no fields, so every instance behaves the same.
     */
    public static final FinishState INSTANCE = new FinishState();
}
