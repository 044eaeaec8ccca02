/*
 * Turns paywall flow emissions into side effects, choosing the branch by kind. Kind 0 handles
 * purchase results, kind 1 only type-checks a result and kind 2 handles restore states. Any other
 * kind forwards a billing event to the owner. Kinds 0 to 2 cast owner to BaseUnlockFragment and
 * use its analytics, view models, delegate and selected product, so those flows need an owner of
 * that type; only the last branch works with any PaywallHost. Each branch also casts the value, so
 * a flow must emit only the type its kind expects.
 */
package paywall

import billing.BillingEvent
import app.analytics.events3.PurchaseFailedEvent
import app.analytics.events3.PurchaseProductsEvent
import app.analytics.events3.RestoreProductsEvent
import fasteasy.dailyburn.fastingtracker.R
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import mapping.toAnalyticsProduct
import mapping.toAnalyticsPurchase
import mapping.toAnalyticsUser
import marketing.PurchaseMarketingEvent
import params.CodeParams
import params.StringParams
import billing2.BillingPeriod
import billing2.Subscription
import app.settings.BaseResult
import purchase.PurchaseFailure
import purchase.PurchaseResult
import purchase.PurchaseSuccess
import restore.PurchaseState
import restore.PurchaseStatus
import restore.RestoreError
import restore.RestoreErrorType
import restore.RestoreMode
import app.flow2.PurchaseFlow
import tech.torravel.fastingapp.ui.payment.internal_v1_c.InternalUnlockC1Fragment
import ui.showToast
import app.paywall.ui.BaseUnlockFragment

/**
 * Handles emissions of the paywall flows; [kind] selects which flow is being collected.
 */
class PurchaseEventCollector(
    val owner: PaywallHost,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throws CancellationException if the collecting coroutine was cancelled, so a value that
        // arrives late causes no logging or toasts.
        coroutineContext.ensureActive()
        when (kind) {
            0 -> {
                val t = value as PurchaseResult
                if (t is PurchaseSuccess) {
                    val purchase = t.purchase
                    val fragment = owner as BaseUnlockFragment
                    // Marked before any logging, so the flag is set even if a later analytics call
                    // throws.
                    fragment.isPurchaseCompleted = true
                    val isInternal = fragment is InternalUnlockC1Fragment
                    val user = fragment.signUpViewModel.getUser(isInternal)
                    fragment.analytics.logEvent(
                        PurchaseMarketingEvent(fragment.placement, purchase.toAnalyticsPurchase(), user.toAnalyticsUser())
                    )
                    // These params are read through the StringParams delegate from analyticsSource
                    // and reused below; with +, the right-hand map wins on a duplicate key, so
                    // event_schema_key overrides any same key from purchaseParams.
                    val purchaseParams: Map<String, Any?> by StringParams(fragment.analyticsSource, 0)
                    val eventParams = purchaseParams + (
                        "event_schema_key" to
                            "iglu:com.welltech.fast_easy.android/unlock__any_plan__purchase/jsonschema/1-0-0"
                        )
                    fragment.analytics.logEvent(
                        PurchaseProductsEvent(
                            fragment.screenName,
                            isInternal,
                            fragment.placement,
                            purchase.toAnalyticsPurchase(),
                            fragment.signUpViewModel.getUser(isInternal).toAnalyticsUser(),
                            eventParams
                        )
                    )
                    // A product that is not a Subscription gives null id, trial flag and period,
                    // so subscribeDays also becomes null.
                    val subscription = purchase.product as? Subscription
                    // purchaseParams is added last, so its keys replace product, payment_platform,
                    // is_paid or is_trial if they clash.
                    fragment.analytics.setUserProperties(
                        mapOf(
                            "product" to subscription?.id,
                            "payment_platform" to "android",
                            "is_paid" to true,
                            "is_trial" to subscription?.isTrial
                        ) + purchaseParams
                    )
                    val pelvenoClient = fragment.pelvenoClient
                    val period = subscription?.period
                    // Approximate length of the billing period in days
                    val subscribeDays = if (period != null) {
                        // Rounded to whole days: WEEKLY 7, MONTHLY 30.4167 to 30, THREE_MONTHS
                        // 91.2501 to 91, SIX_MONTHS 182.5002 to 183, YEARLY 365; any other period
                        // gives 1.
                        when (period) {
                            BillingPeriod.WEEKLY -> 7.0
                            BillingPeriod.MONTHLY -> 30.4167
                            BillingPeriod.THREE_MONTHS -> 91.2501
                            BillingPeriod.SIX_MONTHS -> 182.5002
                            BillingPeriod.YEARLY -> 365.0
                            else -> 1.0
                        }.roundToInt()
                    } else {
                        null
                    }
                    // toString on a null price or null subscribeDays sends the text "null" rather
                    // than omitting the key.
                    pelvenoClient.logEvent(
                        "unlock__any_plan__purchase",
                        mapOf(
                            "screen_name" to fragment.screenName,
                            "af_revenue" to subscription?.price.toString(),
                            "af_currency" to subscription?.currency,
                            "product" to subscription?.id,
                            "subscribe_days" to subscribeDays.toString()
                        )
                    )
                    fragment.trackEvent(fragment.analytics, "af_purchase")
                    // Trial purchases log the trial and achievement events; every other purchase,
                    // including a non-Subscription product, logs af_level_achieved.
                    if (subscription != null && subscription.isTrial) {
                        fragment.trackEvent(fragment.analytics, "unlock__any_plan__trial")
                        fragment.trackEvent(fragment.analytics, "af_achievement_unlocked")
                    } else {
                        fragment.trackEvent(fragment.analytics, "af_level_achieved")
                    }
                    // The delegate is told of the success only after all analytics and tracking
                    // calls have run.
                    fragment.paywallDelegate.onPurchaseSuccess(purchase)
                } else if (t is PurchaseFailure) {
                    // A failure without a response code is dropped entirely.
                    val errCode = t.responseCode ?: return
                    // Code 1 is ignored here: no event is logged and no toast is shown.
                    if (errCode != 1) {
                        val fragment = owner as BaseUnlockFragment
                        val codeParams: Map<String, Any?> by CodeParams(errCode, 0)
                        val screenParams: Map<String, Any?> by StringParams(fragment.screenName, 1)
                        val productId = fragment.selectedProductId
                        // With no selected product id, the product is null, so its analytics
                        // fields are null and the price, currency and id logged below read as null
                        // or "null".
                        val product = if (productId != null) {
                            fragment.billingViewModel.getProduct(productId)
                        } else {
                            null
                        }
                        val analyticsProduct = product?.toAnalyticsProduct()
                        // screenParams come second, so they override codeParams on a shared key.
                        val eventParams = codeParams + screenParams
                        val isInternal = fragment is InternalUnlockC1Fragment
                        fragment.analytics.logEvent(
                            PurchaseFailedEvent(
                                fragment.screenName,
                                isInternal,
                                fragment.placement,
                                errCode,
                                analyticsProduct,
                                eventParams
                            )
                        )
                        val pelvenoClient = fragment.pelvenoClient
                        // codeParams are appended last, so they override screen_name, af_revenue,
                        // af_currency or product on a key clash.
                        pelvenoClient.logEvent(
                            "unlock__any_plan__fail",
                            mapOf(
                                "screen_name" to fragment.screenName,
                                "af_revenue" to product?.price.toString(),
                                "af_currency" to product?.currency,
                                "product" to product?.id
                            ) + codeParams
                        )
                        // Only code 7 gets the already-subscribed message; every other code gets
                        // the generic failure toast.
                        if (errCode == 7) {
                            fragment.showToast(R.string.paywall_already_subscribed)
                        } else {
                            fragment.showToast(R.string.paywall_payment_failed)
                        }
                    }
                }
            }
            1 -> {
                // Only the cast does work here; a value of another type throws ClassCastException
                // and ends the collection.
                value as BaseResult
                // The paywall delegate takes no action on this result
                (owner as BaseUnlockFragment).paywallDelegate
            }
            2 -> {
                val t = value as PurchaseState
                val status = t.status
                if (status is PurchaseStatus) {
                    val fragment = owner as BaseUnlockFragment
                    // first() requires at least one purchase in the state; an empty list throws
                    // NoSuchElementException.
                    val purchase = t.purchases.first()
                    val isInternal = fragment is InternalUnlockC1Fragment
                    fragment.analytics.logEvent(
                        RestoreProductsEvent(
                            fragment.screenName,
                            isInternal,
                            fragment.placement,
                            purchase.toAnalyticsPurchase()
                        )
                    )
                    fragment.analytics.setUserProperties(mapOf("payment_platform" to "android"))
                    // The promo unlock screen is marked complete before the delegate resets, so
                    // the onboarding state is updated first.
                    fragment.onboardingViewModel.completeScreen(PurchaseFlow.PROMO_UNLOCK_C_1.id)
                    fragment.paywallDelegate.onReset()
                } else if (status is RestoreError) {
                    val fragment = owner as BaseUnlockFragment
                    // USER_CONFLICT starts another restore in RESTORE_OLD_USER mode instead of
                    // showing a toast; any other error type is ignored.
                    when (status.error) {
                        RestoreErrorType.NO_PURCHASES -> fragment.showToast(R.string.paywall_restore_no_subscriptions)
                        RestoreErrorType.OTHER -> fragment.showToast(R.string.paywall_restore_failed)
                        RestoreErrorType.USER_CONFLICT ->
                            fragment.billingViewModel.startRestore(RestoreMode.RESTORE_OLD_USER)
                        else -> {}
                    }
                }
            }
            else -> {
                // Works with any PaywallHost; the event's two parts are passed to onBillingEvent
                // unchanged.
                val event = value as BillingEvent
                owner.onBillingEvent(event.first, event.second)
            }
        }
    }
}
