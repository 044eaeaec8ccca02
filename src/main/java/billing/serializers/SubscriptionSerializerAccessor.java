/*
 * Returns the SubscriptionSerializer singleton through an instance method, so every call yields
 * the same object.
 */
package billing.serializers;

import nq.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionSerializerAccessor {
    public SubscriptionSerializerAccessor() {
    }

    @NotNull
    public final KSerializer serializer() {
        return SubscriptionSerializer.INSTANCE;
    }
}
