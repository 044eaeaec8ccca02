/*
 * Two exit choices, CANCEL and LIBRARY, each exposing a lowercase key through getKey as its
 * app.keys.KeyedValue implementation.
 */
package app.fasting.model;

public enum ProfileExitChoice implements app.keys.KeyedValue {

    CANCEL("cancel"),
    LIBRARY("library");

    @org.jetbrains.annotations.NotNull
    private final String key;

    ProfileExitChoice(String key) {
        this.key = key;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getKey() {
        return this.key;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), with CANCEL first and LIBRARY second.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
