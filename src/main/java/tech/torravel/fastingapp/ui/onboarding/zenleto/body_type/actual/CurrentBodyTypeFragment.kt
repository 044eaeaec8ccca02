/*
 * Builds the onboarding step where the user picks their current body type. The options and each
 * option's icon and title come from BodyTypeProvider. A tap writes currentBodyType into the
 * sign-up state only if it changed, then logs the screen view and opens the next screen.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.body_type.actual

import android.view.View
import ui.selector.SelectorHiltFragment
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import app.selector.SingleSelectorCallback
import app.view.bodytype.BodyType
import app.view.bodytype.IconTitleItemView
import app.ui.onboarding.BodyTypeProvider

@AndroidEntryPoint
class CurrentBodyTypeFragment : SelectorHiltFragment<BodyType>(), SingleSelectorCallback<BodyType> {
    override val titleRes: Int = R.string.body_type_current_title

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val bodyTypeSource: BodyTypeProvider by lazy {
        BodyTypeProvider(requireContext())
    }

    /**
     * A getter, so every read asks the provider for the list again instead of caching it.
     */
    override val options: List<BodyType>
        get() = bodyTypeSource.getBodyTypes()

    override fun getSelectedOption(): BodyType? =
        signUpViewModel.currentState.currentBodyType

    override fun onOptionSelected(item: BodyType) {
        // Skips the state copy when the same body type is tapped again.
        if (item != signUpViewModel.currentState.currentBodyType)
            signUpViewModel.updateState(signUpViewModel.currentState.copy(currentBodyType = item))
        // Comes after the update, so the analytics "type" is the new body type.
        trackScreenView()
        viewModel.openNextScreen()
    }

    override fun createOptionView(item: BodyType): View {
        return IconTitleItemView(requireContext()).apply {
            // Reads the icon and title resources for this body type from the provider's index
            // operator.
            val properties = bodyTypeSource[item]

            setIcon(properties.iconRes)
            setTitle(properties.titleRes)
        }
    }

    /**
     * The key is null while no current body type is chosen.
     */
    override fun getAnalyticsProperties() = mapOf("type" to signUpViewModel.currentState.currentBodyType?.key)
}
