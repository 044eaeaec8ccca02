/*
 * Returns the BillingModelSerializer singleton through an instance method, so every call yields
 * the same object.
 */
package billing.serializers;

import nq.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BillingModelSerializerAccessor {
    public BillingModelSerializerAccessor() {
    }

    @NotNull
    public final KSerializer serializer() {
        return BillingModelSerializer.INSTANCE;
    }
}
