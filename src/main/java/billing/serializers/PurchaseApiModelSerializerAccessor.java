/*
 * Returns the PurchaseApiModel serializer held in the model's cachedSerializer field, reading its
 * value on each call and casting it to KSerializer.
 */
package billing.serializers;

import nq.KSerializer;

import org.jetbrains.annotations.NotNull;

import tech.torravel.fitapps_billing.subs_manager.model.PurchaseApiModel;

public final class PurchaseApiModelSerializerAccessor {
    public PurchaseApiModelSerializerAccessor() {
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)PurchaseApiModel.cachedSerializer.getValue();
    }
}
