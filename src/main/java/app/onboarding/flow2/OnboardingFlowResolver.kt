/*
 * Decides how to react to a push by loading the flow it names and returning a FlowAction that
 * either ignores the push or shows a flow. Flows holding an UPDATE_PLAN or INTERNAL_UNLOCK_C1
 * screen go through a billing validator. The result decides whether the flow is shown as loaded,
 * shown with fixed fallback products, or dropped. The validate methods set currentFlowType before
 * validating, and toFlow reads it afterwards to choose which screen to patch, so that field links
 * the two steps.
 */
package app.onboarding.flow2

import app.billing3.BillingDependencies
import app.billing3.CollectionValidator
import app.billing3.FlowType
import app.billing3.ValidationResult
import app.billing3.YearlyDiscountValidator
import app.flow2.PurchaseFlow
import app.meal3.OnboardingFlow
import app.meal3.ScreenData
import app.meal3.User
import pelveno.push.Pelveno
import app.zenleto.flow2.ZenletoFlowLoader

class OnboardingFlowResolver(
    private val validatorFactory: BillingDependencies,
    private val getFilteredZenletoFlowInteractor: ZenletoFlowLoader
) {

    /**
     * Holds the type of the validation in progress. Each validate method sets it at its start, and
     * runValidator and toFlow read it, so it reflects only the latest call.
     */
    private var currentFlowType: FlowType = FlowType.UPDATE_PLAN

    /**
     * Returns null when the flow has no screen list; with a list but no matching id, first throws
     * NoSuchElementException.
     */
    private fun OnboardingFlow.findScreenById(screen: PurchaseFlow): ScreenData? {
        return this.data?.first { it.screen.id == screen.id }
    }

    private fun OnboardingFlow.hasScreen(screen: PurchaseFlow): Boolean {
        // A null screen list counts as having no screens, so this returns false.
        return this.data?.map { it.screen.id }?.contains(screen.id) ?: false
    }

    // Replaces the screen's products in place in the flow's own screen list
    private fun OnboardingFlow.replaceScreenProducts(screen: PurchaseFlow, products: List<String>): OnboardingFlow {
        val oldScreen = requireNotNull(this.findScreenById(screen))
        val screenIndex = requireNotNull(this.data?.indexOf(oldScreen))
        val newScreenData = oldScreen.copy(products = products)
        // apply returns the same list, so the new flow and the receiver share it and both see the
        // replacement.
        val newFlowScreens = this.data?.apply {
            this[screenIndex] = newScreenData
        }
        return OnboardingFlow(
            flowName = this.flowName,
            data = newFlowScreens
        )
    }

    private suspend fun OnboardingFlow.validateUnlockProducts(user: User): FlowAction {
        currentFlowType = FlowType.CANCELLATION_FLOW
        // Only reached after resolveFlow has found this screen, so findScreenById does not throw
        // here.
        val products = this.findScreenById(PurchaseFlow.INTERNAL_UNLOCK_C1)?.products

        return when {
            // Paid users and screens without products get no unlock flow.
            user.isPaid -> IgnorePush.INSTANCE
            products.isNullOrEmpty() -> IgnorePush.INSTANCE
            else -> {
                val flowState = runValidator(currentFlowType, products.toSet())
                this.toFlow(flowState)
            }
        }
    }

    private suspend fun OnboardingFlow.validateUpdatePlan(user: User): FlowAction {
        currentFlowType = FlowType.UPDATE_PLAN
        val screen = this.findScreenById(PurchaseFlow.UPDATE_PLAN)

        // Only paid users with a non-empty UPDATE_PLAN screen are validated. For example, products
        // ["a"] become the set {"a", fixed id}, and a repeat of that id collapses in the set.
        return if (user.isPaid && screen != null && !screen.products.isNullOrEmpty()) {
            val products = screen.products
                .toMutableSet().apply {
                    add("fasteasy.android.sub.year.11.99")
                }
            val flowState = runValidator(currentFlowType, products)
            this.toFlow(flowState)
        } else {
            IgnorePush.INSTANCE
        }
    }

    private fun OnboardingFlow.toFlow(validationState: ValidationResult): FlowAction {
        return when (validationState) {
            ValidationResult.VALID -> ShowOnboardingFlow(this)
            ValidationResult.DEFAULT_FLOW -> IgnorePush.INSTANCE
            // The products failed validation, but the flow is still shown, with the screen chosen
            // by currentFlowType refilled with fixed product ids.
            ValidationResult.INVALIDATE -> {
                // Fall back to a fixed set of products on the purchase screen
                val newFlowScreen: OnboardingFlow =
                    if (currentFlowType == FlowType.UPDATE_PLAN) {
                        this.replaceScreenProducts(
                            screen = PurchaseFlow.UPDATE_PLAN,
                            products = listOf("fasteasy.android.sub.year.11.99")
                        )
                    } else {
                        this.replaceScreenProducts(
                            screen = PurchaseFlow.UNLOCK_C4,
                            products = listOf(
                                "fasteasy.andr.sub.month.0.99.month.13.99",
                                "fasteasy.android.sub.year.11.99",
                                "fasteasy.android.sub.3.month.16.99"
                            )
                        )
                    }
                ShowOnboardingFlow(newFlowScreen)
            }
        }
    }

    private suspend fun runValidator(
        type: FlowType,
        products: Set<String>
    ): ValidationResult {
        // A new validator is built on each call from the shared billing dependencies.
        val validator = when (type) {
            FlowType.UPDATE_PLAN -> {
                YearlyDiscountValidator(
                    validateBillingProductsInteractor = validatorFactory.validateProductsInteractor,
                    paymentHelper = validatorFactory.paymentHelper
                )
            }
            FlowType.CANCELLATION_FLOW-> {
                CollectionValidator(
                    validatorFactory.validateProductsInteractor,
                    validatorFactory.paymentHelper
                )
            }
        }
        return validator.validateAndGetState(products)
    }

    suspend fun resolveFlow(pushData: Pelveno, user: User?): FlowAction {
        // The flow is loaded with needClearCache set, and a null result ignores the push.
        val zenletoFlow = getFilteredZenletoFlowInteractor.loadFlow(
            flowName = pushData.zenletoProjectId,
            screenIdsFilter = pushData.zenletoScreenIdList,
            needClearCache = true
        ) ?: return IgnorePush.INSTANCE

        return when (user) {
            null -> {
                // Without a user, flows with a purchase screen are dropped, since validation needs
                // the user's paid state.
                if (!zenletoFlow.hasScreen(PurchaseFlow.UPDATE_PLAN) && !zenletoFlow.hasScreen(PurchaseFlow.INTERNAL_UNLOCK_C1)) {
                    ShowOnboardingFlow(zenletoFlow)
                } else {
                    IgnorePush.INSTANCE
                }
            }
            else -> {
                when {
                    // UPDATE_PLAN is checked first, so a flow with both purchase screens is
                    // validated as an update plan.
                    zenletoFlow.hasScreen(PurchaseFlow.UPDATE_PLAN) -> {
                        zenletoFlow.validateUpdatePlan(user)
                    }
                    zenletoFlow.hasScreen(PurchaseFlow.INTERNAL_UNLOCK_C1) -> {
                        zenletoFlow.validateUnlockProducts(user)
                    }
                    else -> {
                        ShowOnboardingFlow(zenletoFlow)
                    }
                }
            }
        }
    }
}
