/*
 * Returns the InAppProductSerializer singleton through an instance method, so every call yields
 * the same object.
 */
package billing.serializers;

import nq.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InAppProductSerializerAccessor {
    public InAppProductSerializerAccessor() {
    }

    @NotNull
    public final KSerializer serializer() {
        return InAppProductSerializer.INSTANCE;
    }
}
