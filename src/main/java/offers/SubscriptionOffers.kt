package offers

import billing2.Subscription

/**
 * Whether the store offers this subscription's first period at an introductory price (SubscriptionOfferMapper keeps
 * one only where the offer has a cheaper paid phase): the unlock card shows it as the "first month" price, then the
 * regular price billed per period.
 */
val Subscription.isTrialAvailable: Boolean
    get() = introductoryPricePeriod != null

/** Whether the store offers this subscription with free trial days first (the "N-day free trial" of the card). */
val Subscription.isIntroOfferAvailable: Boolean
    get() = hasTrial
