/*
 * Supplies values for UserFieldFragment on demand. Index 0 builds the input widget for the
 * fragment's field type from its factory's context and providers, and any other index derives that
 * field type from the current onboarding screen. Plain and _a screens map to the same four field
 * types; any other screen, or no screen data, throws.
 */
package app.ui.userfield

import app.flow2.OnboardingQuestion
import app.onboarding.measure.WeightInput
import app.onboarding.measure.BirthYearInput
import app.onboarding.measure.HeightInput
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment
import tech.torravel.fitapps_userfields.model.UserFieldType

internal class UserFieldSupplier(
    private val fragment: UserFieldFragment,
    private val index: Int
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                val factory = fragment.factory
                // Reading fieldType.value must yield a UserFieldType, or this cast fails.
                val fieldType = fragment.fieldType.value as UserFieldType
                val viewModel = fragment.signUpViewModel
                val ctx = factory.context
                val unitsProvider = factory.unitsProvider
                val rangeProvider = factory.rangeProvider
                return when (fieldType) {
                    // Weight passes 1 and target weight passes 0 as the last argument; the age
                    // input gets no units provider.
                    UserFieldType.WEIGHT -> WeightInput(ctx, viewModel, unitsProvider, rangeProvider, 1)
                    UserFieldType.TARGET_WEIGHT -> WeightInput(ctx, viewModel, unitsProvider, rangeProvider, 0)
                    UserFieldType.HEIGHT -> HeightInput(ctx, viewModel, unitsProvider, rangeProvider)
                    UserFieldType.AGE -> BirthYearInput(ctx, viewModel, rangeProvider)
                }
            }
            else -> {
                // Null screen data or a null screen matches no branch below and reaches the throw.
                val screen = fragment.getScreenData()?.screen
                if (screen == OnboardingQuestion.WEIGHT) {
                    return UserFieldType.WEIGHT
                }
                if (screen == OnboardingQuestion.HEIGHT) {
                    return UserFieldType.HEIGHT
                }
                if (screen == OnboardingQuestion.AGE) {
                    return UserFieldType.AGE
                }
                if (screen == OnboardingQuestion.TARGET_WEIGHT) {
                    return UserFieldType.TARGET_WEIGHT
                }
                // The _a steps (onboarding_nav_graph's user_field_*_a) run as this plain field: their own
                // screen, UserFieldAFragment, is declared nowhere.
                when (screen) {
                    OnboardingQuestion.WEIGHT_A -> return UserFieldType.WEIGHT
                    OnboardingQuestion.HEIGHT_A -> return UserFieldType.HEIGHT
                    OnboardingQuestion.AGE_A -> return UserFieldType.AGE
                    OnboardingQuestion.TARGET_WEIGHT_A -> return UserFieldType.TARGET_WEIGHT
                    else -> Unit
                }
                // The message shows the whole screen data, read again from the fragment.
                throw IllegalStateException("Wrong screen - ${this.fragment.getScreenData()}".toString())
            }
        }
    }
}
