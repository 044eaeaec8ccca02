package app.fasting.model;

/**
 * Represents the summary state of the onboarding process.
 */
public final class SummaryState extends OnboardingState {

    /**
     * Shared instance. The class declares no fields, so every instance behaves the same.
     */
    public static final SummaryState INSTANCE = new SummaryState();
}
