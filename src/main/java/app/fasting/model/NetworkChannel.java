/*
 * Enum with a single constant, NETWORK, whose getKey returns "network" as its app.keys.KeyedValue
 * implementation.
 */
package app.fasting.model;

public enum NetworkChannel implements app.keys.KeyedValue {

    NETWORK("network");


    @org.jetbrains.annotations.NotNull
    private final String key;

    NetworkChannel(String key) {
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
     * Holds only NETWORK and is built once from values() when the class initializes.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
