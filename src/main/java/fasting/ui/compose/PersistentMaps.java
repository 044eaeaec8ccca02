/*
 * Holds the shared empty EntryTable, which has size zero and empty arrays.
 */
package fasting.ui.compose;

public abstract class PersistentMaps {
    public static final EntryTable EMPTY = new EntryTable(0, new long[0], new Object[0]);
}
