/*
 * Onboarding steps, each with a fixed string key that getKey returns for KeyedValue. getEntries
 * returns the EnumEntries list built once from values() when the class loads, in declaration
 * order.
 */
package app.onboarding;

import app.keys.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum OnboardingStep implements KeyedValue {
    PRODUCT_TOUR("product_tour"),
    SKIP_INTERNAL_ONBOARDING("skip_internal_onboarding"),
    LEGAL_POPUP("legal_popup");

    private final static kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    OnboardingStep(String str) {
        this.key = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
