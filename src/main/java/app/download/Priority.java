/*
 * Three priority levels declared highest first, plus an EnumEntries list built once from values()
 * and shared by every caller of getEntries.
 */
package app.download;

public enum Priority {
    HIGH,
    MEDIUM,
    LOW;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

}
