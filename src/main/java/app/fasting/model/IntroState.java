package app.fasting.model;

/**
 * Represents the introductory state of the onboarding process.
 */
public final class IntroState extends OnboardingState {

    /**
     * Shared instance. The class declares no fields, so every instance behaves the same.
     */
    public static final IntroState INSTANCE = new IntroState();
}
