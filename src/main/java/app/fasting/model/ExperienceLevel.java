/*
 * Three experience levels, each exposing a lowercase key through getKey, which implements
 * app.keys.KeyedValue; getEntries lists them from BEGINNER to ADVANCED.
 */
package app.fasting.model;

public enum ExperienceLevel implements app.keys.KeyedValue {

    BEGINNER("beginner"),
    INTERMEDIATE("intermediate"),
    ADVANCED("advanced");

    @org.jetbrains.annotations.NotNull
    private final String key;

    ExperienceLevel(String key) {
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
     * Built once from values() when the enum initializes.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
