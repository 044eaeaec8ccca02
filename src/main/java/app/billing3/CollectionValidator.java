package app.billing3;

import app.billing.sync.PurchaseSyncer;
import app.database2.ChannelUtils;
import app.flow.continuation.ValidateBillingProductsInteractor;
import billing2.Subscription;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionValidator extends SubscriptionValidator {
    public CollectionValidator(ValidateBillingProductsInteractor validateBillingProductsInteractor, PurchaseSyncer purchaseSyncer) {
        super(validateBillingProductsInteractor, purchaseSyncer);
    }

    @Override // app.billing3.SubscriptionValidator
    public final Object validateBillingData(List list, kotlin.coroutines.Continuation continuation) {
        ValidationResult validationResult;
        if (list == null || list.isEmpty()) {
            return ValidationResult.INVALIDATE;
        }
        // The first monthly or yearly plan decides the result
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Subscription subscription = (Subscription) it.next();
            if (ChannelUtils.isMonthlyPlan(subscription) || ChannelUtils.isYearlyPlan(subscription)) {
                // Monthly is tested first, so a plan matching both counts as monthly.
                if (ChannelUtils.isMonthlyPlan(subscription)) {
                    validationResult = ValidationResult.VALID;
                } else if (!ChannelUtils.isYearlyPlan(subscription) || list.size() < 2) {
                    validationResult = ValidationResult.INVALIDATE;
                } else {
                    validationResult = ValidationResult.VALID;
                }
                return validationResult;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
