/*
 * Loads the data for one screen, picked by a flag and a remote config version, and checks that it
 * describes a purchase screen with an allowed number of products. It then validates those
 * products. Only when every check passes does it put a one-screen flow into UnlockFlowHolder. At
 * each failed step it returns without changing anything.
 */
package app.zenleto.flow2

import app.debug.flags.InternalUnlockScreenIdConfig
import app.debug.flags.FeatureFlag
import app.enummap.ScreenDataMapper
import app.flow.continuation.ValidateBillingProductsInteractor
import app.flow2.OnboardingQuestion
import app.flow2.PurchaseFlow
import app.meal3.OnboardingFlow
import app.zenleto.flow.ZenletoRepository
import zenleto.FlowRepository
import app.unlock.UnlockFlowHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ZenletoUnlockChecker(
    /** Репозиторий тестании */
    private val zenleto: FlowRepository,
    private val validateBillingProductsInteractor: ValidateBillingProductsInteractor,
    private val screenMapper: ScreenDataMapper
) {

    /** Проверка и распаковка полученных данных */
    suspend fun checkAndUnlock() {
        // Any exception here, including a failed cast to ZenletoRepository, ends the check
        // silently with nothing unlocked.
        val data = try {
            (zenleto as ZenletoRepository).loadScreenData(
                screenIdentifier = InternalUnlockScreenIdConfig.INSTANCE.readString(),
                screenVersion = FirebaseRemoteConfig.getInstance().getLong(FeatureFlag.INTERNAL_UNLOCK_SCREEN_VERSION.key).toInt()
            )
        } catch (e: Exception) {
            null
        } ?: return

        // The identifier is looked up among onboarding questions first and then among purchase
        // steps. An onboarding question match makes isValidData false below.
        val flowStep = OnboardingQuestion.findById(data.identifier)
            ?: PurchaseFlow.findById(data.identifier)
            ?: return

        // Количество продуктов экрана покупки должно попадать в допустимые границы
        val productsCount = data.products?.size
        // A minimum of 0 means the count must equal the maximum exactly, so with min 0 and max 3
        // only 3 passes. With min 1 and max 3, any count from 1 to 3 passes. A null list passes
        // neither check.
        val isValidData = (flowStep is PurchaseFlow) && if (flowStep.minAmountProducts == 0) {
            productsCount == flowStep.maxAmountProducts
        } else {
            productsCount in flowStep.minAmountProducts..flowStep.maxAmountProducts
        }

        if (!isValidData) return

        // Проверка на невалидные продукты
        val onbBillingProducts = requireNotNull(data.products?.toSet())
        val isProductsValid = validateBillingProductsInteractor.validate(onbBillingProducts)

        if (isProductsValid) {
            // This is a shared holder, so any flow set in it earlier is replaced.
            UnlockFlowHolder
                .flow = OnboardingFlow(
                flowName = "internal_unlock_flow",
                data = arrayListOf(screenMapper.map(data))
            )
        }
    }
}
