package app.fasting.model;

/**
 * Two ways to start onboarding. They carry no API key, so only name() or ordinal identifies them.
 */
public enum OnboardingStartAction {

    GET_START,

    OB_EMAIL;

    @org.jetbrains.annotations.NotNull
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ dn.a_2 $ENTRIES = cf.a_2.F(values());
}
