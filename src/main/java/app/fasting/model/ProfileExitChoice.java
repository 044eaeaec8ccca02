package app.fasting.model;

/**
 * Two exit choices keyed "cancel" and "library". getKey returns that string, not name().
 */
public enum ProfileExitChoice implements keys.KeyedValue {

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
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ dn.a_2 $ENTRIES = cf.a_2.F(values());
}
