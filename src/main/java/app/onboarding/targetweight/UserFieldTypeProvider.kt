/*
 * Either builds one of four input classes from the fragment's factory and view model, or maps the
 * fragment's current onboarding question to a UserFieldType. Both results come back as Any, so a
 * caller must cast to the type it expects for the id it passed.
 */
package app.onboarding.targetweight

import app.flow2.OnboardingQuestion
import app.onboarding.input.TargetWeightInputField
import app.onboarding.input.WeightInputField
import app.onboarding.measure.BirthYearInput
import app.onboarding.measure.HeightInput
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.UserFieldAFragment

/**
 * With [id] 0 creates the input for the fragment's field type,
 * with any other value resolves the field type from the current screen.
 */
internal class ObUserFieldTypeProvider(
    val fragment: UserFieldAFragment,
    private val id: Int,
) : () -> Any {

    /**
     * The Any return type is what lets the two id branches return unrelated types.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                val factory = fragment.factory
                val type = fragment.fieldType
                val viewModel = fragment.viewModel
                val unitsFormatter = factory.unitsFormatter
                val valueValidator = factory.valueValidator
                val context = factory.context
                // Branches follow the declaration order of UserFieldType.
                when (type.ordinal) {
                    2 -> HeightInput(context, viewModel, unitsFormatter, valueValidator)
                    3 -> BirthYearInput(context, viewModel, valueValidator)
                    0 -> WeightInputField(context, viewModel, unitsFormatter, valueValidator)
                    1 -> TargetWeightInputField(context, viewModel, unitsFormatter, valueValidator)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> when (fragment.screenData?.screen) {
                // A null screenData, or any screen other than these four, reaches the error
                // branch, which throws IllegalStateException carrying the screenData text.
                OnboardingQuestion.AGE_A -> {
                    UserFieldType.AGE_A
                }
                OnboardingQuestion.HEIGHT_A -> {
                    UserFieldType.HEIGHT_A
                }
                OnboardingQuestion.WEIGHT_A -> {
                    UserFieldType.WEIGHT_A
                }
                OnboardingQuestion.TARGET_WEIGHT_A -> {
                    UserFieldType.TARGET_WEIGHT_A
                }
                else -> error("Wrong screen - ${fragment.screenData}")
            }
        }
    }
}
