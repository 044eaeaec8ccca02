/*
 * Lists the purchase screens as FlowStep constants, each with a navigation destination, a global
 * action, an extra in-app action id and a range of product counts. Unlike the onboarding enums,
 * the progress bar and toolbar default to hidden.
 */
package app.flow2

import fasteasy.dailyburn.fastingtracker.R

enum class PurchaseFlow(
    override val id: String,
    override val navId: Int,
    override val actionId: Int,
    val inAppActionId: Int,
    override val withProgress: Boolean = false,
    override val withToolbar: Boolean = false,
    val maxAmountProducts: Int,
    val minAmountProducts: Int = 0,
    override val analyticsId: String = id,
) : FlowStep {

    /**
     * inAppActionId is 0 where no in-app action resource is given, and minAmountProducts and
     * maxAmountProducts here allow 1 to 2 products.
     */
    INTERNAL_UNLOCK_C1(
        id = "internal_unlock_c_1",
        navId = R.id.internal_unlock_c1,
        actionId = R.id.action_global_internal_unlock_c1,
        inAppActionId = 0,
        maxAmountProducts = 2,
        minAmountProducts = 1
    ),

    UNLOCK_C4(
        id = "unlock_c_4",
        navId = R.id.unlock_c4,
        actionId = R.id.action_global_unlock_c4,
        inAppActionId = R.id.action_global_in_app_unlock_c4,
        maxAmountProducts = 4,
        minAmountProducts = 3
    ),

    UPDATE_PLAN(
        id = "upgrade_plan",
        navId = R.id.upgrade_plan,
        actionId = R.id.action_global_upgrade_plan,
        inAppActionId = R.id.action_global_in_app_upgrade_plan,
        maxAmountProducts = 1,
        minAmountProducts = 1
    ),

    PROMO_UNLOCK_C_1(
        id = "promo_unlock_c_1",
        navId = R.id.promo_unlock_c_1,
        actionId = R.id.action_global_promo_unlock_c_1,
        inAppActionId = 0,
        maxAmountProducts = 2,
        minAmountProducts = 1
    ),
    ;

    companion object {

        /**
         * Same linear lookup by id as OnboardingQuestion.findById, returning null for unknown ids.
         */
        fun findById(id: String): PurchaseFlow? {
            return values().firstOrNull { it.id == id }
        }

    }

}
