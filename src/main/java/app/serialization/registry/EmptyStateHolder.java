package app.serialization.registry;

import kotlin.collections.MapsKt;

public abstract class EmptyStateHolder {

    /**
     * Built once when the class loads, from five results of MapsKt.emptyMap(), and shared by every reader
     * of emptyState.
     */
    public static final SerializerRegistry emptyState = new SerializerRegistry(
            MapsKt.emptyMap(),
            MapsKt.emptyMap(),
            MapsKt.emptyMap(),
            MapsKt.emptyMap(),
            MapsKt.emptyMap()
    );
}
