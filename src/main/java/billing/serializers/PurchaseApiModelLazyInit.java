/*
 * Supplies, as a zero-argument function, a SealedClassSerializer for PurchaseApiModel that picks
 * InAppProductSerializer or SubscriptionSerializer by the value's subclass. One shared instance
 * holds the function, but each invoke builds a new serializer, so callers that want a single copy
 * must cache the result.
 */
package billing.serializers;

import java.lang.annotation.Annotation;

import kn.Lambda;
import kn.Reflection;

import kotlin.jvm.functions.Function0;

import nq.KSerializer;
import nq.SealedClassSerializer;

import rn.KClass;

import tech.torravel.fitapps_billing.subs_manager.model.PurchaseApiModel;

public final class PurchaseApiModelLazyInit extends Lambda implements Function0 {
    public static final PurchaseApiModelLazyInit instance;

    public PurchaseApiModelLazyInit(int arity) {
        super(arity);
    }

    // Builds the polymorphic serializer over the two purchase kinds
    @Override
    public final Object invoke() {
        // The subclass array and the serializer array are paired by position, so InAppProduct must
        // stay first in both and Subscription second.
        return new SealedClassSerializer(
                "tech.torravel.fitapps_billing.subs_manager.model.PurchaseApiModel",
                Reflection.factory.b(PurchaseApiModel.class),
                new KClass[]{
                        Reflection.factory.b(PurchaseApiModel.InAppProduct.class),
                        Reflection.factory.b(PurchaseApiModel.Subscription.class)
                },
                new KSerializer[]{InAppProductSerializer.INSTANCE, SubscriptionSerializer.INSTANCE},
                new Annotation[0]
        );
    }

    static {
        // Arity 0 matches Function0, which takes no arguments.
        instance = new PurchaseApiModelLazyInit(0);
    }
}
