/*
 * Four message kinds whose declaration order fixes the ordinals read by MessageTypeOrdinalMap.
 */
package app.message;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum MessageType {
    MESSAGE,
    BIG_MESSAGE,
    COMPOSE_MESSAGE,
    BIG_COMPOSE_MESSAGE;

    /**
     * Created once at class load, so getEntries returns the same list on every call.
     */
    private static final EnumEntries<MessageType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MessageType> getEntries() {
        return $ENTRIES;
    }
}
