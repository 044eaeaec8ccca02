/*
 * Returns the ManagerModelSerializer singleton through an instance method, so every call yields
 * the same object.
 */
package billing.serializers;

import nq.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ManagerModelSerializerAccessor {
    public ManagerModelSerializerAccessor() {
    }

    @NotNull
    public final KSerializer serializer() {
        return ManagerModelSerializer.INSTANCE;
    }
}
