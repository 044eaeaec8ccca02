/*
 * Picks a ValidationResult from the first monthly or yearly plan in the list. A monthly plan is
 * VALID, while a yearly plan is VALID only if the whole list has two or more entries. A null or
 * empty list is INVALIDATE.
 */
package app.billing3;

import app.billing.sync.PurchaseSyncer;
import billing2.BillingPeriod;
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
    public final Object resolveSubscriptions(List list, kotlin.coroutines.Continuation continuation) {
        ValidationResult validationResult;
        if (list == null || list.isEmpty()) {
            return ValidationResult.INVALIDATE;
        }
        // The first monthly or yearly plan decides the result
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Subscription subscription = (Subscription) it.next();
            if (subscription.getBillingPeriod() == BillingPeriod.MONTHLY || subscription.getBillingPeriod() == BillingPeriod.YEARLY) {
                // For example, [MONTHLY] gives VALID and a lone YEARLY gives INVALIDATE. A
                // two-entry list whose first match is YEARLY gives VALID, because the size counts
                // every entry.
                if (subscription.getBillingPeriod() == BillingPeriod.MONTHLY) {
                    validationResult = ValidationResult.VALID;
                } else if (subscription.getBillingPeriod() != BillingPeriod.YEARLY || list.size() < 2) {
                    validationResult = ValidationResult.INVALIDATE;
                } else {
                    validationResult = ValidationResult.VALID;
                }
                return validationResult;
            }
        }
        // Reached only when no entry is monthly or yearly, so such a list throws instead of
        // returning a result.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
