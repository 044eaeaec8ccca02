/*
 * Returns the ErrorApiModelSerializer singleton from the subs_manager model package through an
 * instance method, so every call yields the same object.
 */
package billing.serializers;

import nq.KSerializer;

import org.jetbrains.annotations.NotNull;

import tech.torravel.fitapps_billing.subs_manager.model.ErrorApiModelSerializer;

public final class SubscriptionModelSerializerAccessor {
    public SubscriptionModelSerializerAccessor() {
    }

    @NotNull
    public final KSerializer serializer() {
        return ErrorApiModelSerializer.INSTANCE;
    }
}
