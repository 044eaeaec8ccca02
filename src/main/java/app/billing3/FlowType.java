/*
 * Two flow kinds, each tied to a fixed string key returned by getKey, with Kotlin enum entries
 * exposed through getEntries.
 */
package app.billing3;

import app.keys.KeyedValue;
import org.jetbrains.annotations.NotNull;

public enum FlowType implements KeyedValue {
    UPDATE_PLAN("update_plan"),
    CANCELLATION_FLOW("cancellation_flow");
    
    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    FlowType(String key) {
        this.key = key;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    @Override // app.util.keyed.KeyedValue
    @NotNull
    public String getKey() {
        return this.key;
    }
}
