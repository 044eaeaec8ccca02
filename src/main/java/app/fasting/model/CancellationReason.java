/*
 * Lists the reasons a user can pick when cancelling, each pairing the string key the API uses with
 * the string resource of its title. toString returns that key, so converting a reason to a string
 * yields the API key rather than the constant name.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

public enum CancellationReason {

    /**
     * API used key: `not_using`
     */
    NOT_USING(
            "not_using",
            R.string.cancellation_have_not_using_app
    ),

    /**
     * API used key: `too_expensive`
     */
    TOO_EXPENSIVE(
            "too_expensive",
            R.string.cancellation_too_expensive
    ),

    /**
     * API used key: `just_try`
     */
    JUST_TRY(
            "just_try",
            R.string.cancellation_wanted_try_out
    ),

    /**
     * API used key: `no_value`
     */
    NO_VALUE(
            "no_value",
            R.string.cancellation_no_product_value
    ),

    /**
     * API used key: `tech_problem`
     */
    TECH_PROBLEM(
            "tech_problem",
            R.string.cancellation_technical_problem
    ),

    /**
     * API used key: `another_app`
     */
    ANOTHER_APP(
            "another_app",
            R.string.cancellation_another_app
    ),

    /**
     * API used key: `other`
     */
    OTHER(
            "other",
            R.string.cancellation_other
    );

    @org.jetbrains.annotations.NotNull
    private final String apiKey;

    /**
     * Android string resource id of the title shown for the reason.
     */
    private final int titleRes;

    @org.jetbrains.annotations.NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    CancellationReason(String apiKey, int titleRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public String toString() {
        // For example, TOO_EXPENSIVE prints as "too_expensive"; call name() when the constant name
        // itself is needed.
        return this.apiKey;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), in declaration order from NOT_USING to OTHER.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
