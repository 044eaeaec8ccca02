package billing.serializers;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import kotlin.reflect.KClass;

import tech.torravel.fitapps_billing.subs_manager.model.PurchaseApiModel;

/**
 * Zero-argument function whose invoke builds the PurchaseApiModel serializer; instance is its only
 * shared copy.
 */
public final class PurchaseApiModelLazyInit extends Lambda implements Function0 {
    public static final PurchaseApiModelLazyInit instance;

    public PurchaseApiModelLazyInit(int arity) {
        super(arity);
    }

    // Builds the polymorphic serializer over the two purchase kinds
    @Override
    public final Object invoke() {
        // The subclass and serializer arrays are matched by index, so a new subclass needs both
        // entries at the same position.
        return new SealedClassSerializer(
                "tech.torravel.fitapps_billing.subs_manager.model.PurchaseApiModel",
                Reflection.getOrCreateKotlinClass(PurchaseApiModel.class),
                new KClass[]{
                        Reflection.getOrCreateKotlinClass(PurchaseApiModel.InAppProduct.class),
                        Reflection.getOrCreateKotlinClass(PurchaseApiModel.Subscription.class)
                },
                new KSerializer[]{InAppProductSerializer.INSTANCE, SubscriptionSerializer.INSTANCE},
                new Annotation[0]
        );
    }

    static {
        // Arity 0 matches Function0's no-argument invoke.
        instance = new PurchaseApiModelLazyInit(0);
    }
}
