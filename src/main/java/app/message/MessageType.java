package app.message;

import org.jetbrains.annotations.NotNull;

import resolvers.ActivityClassResolver;
import kotlin.enums.EnumEntries;

public enum MessageType {
    MESSAGE,
    BIG_MESSAGE,
    COMPOSE_MESSAGE,
    BIG_COMPOSE_MESSAGE;

    /**
     * Built once at class load; getEntries returns this same instance on every call.
     */
    private static final EnumEntries<MessageType> $ENTRIES = ActivityClassResolver.enumEntries(values());

    @NotNull
    public static EnumEntries<MessageType> getEntries() {
        return $ENTRIES;
    }
}
