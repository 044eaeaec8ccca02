/*
 * Two constants without fields, GET_START and OB_EMAIL; getEntries returns them in this
 * declaration order.
 */
package app.fasting.model;

public enum OnboardingStartAction {

    GET_START,

    OB_EMAIL;

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
