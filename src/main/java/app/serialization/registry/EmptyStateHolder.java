/*
 * Holds one shared SerializerRegistry, built once when the class loads from five z0_2.f() results.
 */
package app.serialization.registry;

import kotlin.collections.z0_2;

public abstract class EmptyStateHolder {

    public static final SerializerRegistry emptyState = new SerializerRegistry(
            z0_2.f(),
            z0_2.f(),
            z0_2.f(),
            z0_2.f(),
            z0_2.f()
    );
}
