/*
 * Builds the onboarding step for the target body type on the target selector base class. It shares
 * the same options and option views as the current body type step, but reads and writes
 * targetBodyType. A tap stores the choice only if it changed, then logs the screen view and moves
 * on.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.body_type.target

import android.view.View
import app.ui.targetselector.BaseTargetSelectorFragment
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import app.selector.SingleSelectorCallback
import app.view.bodytype.BodyType
import app.view.bodytype.IconTitleItemView
import app.ui.onboarding.BodyTypeProvider

@AndroidEntryPoint
class TargetBodyTypeFragment : BaseTargetSelectorFragment<BodyType>(), SingleSelectorCallback<BodyType> {
    override val titleRes = R.string.body_type_target_title
    /**
     * Marks this screen as a target step for the base class.
     */
    override val isTargetStep = true

    /**
     * Created lazily, since requireContext fails before the fragment is attached.
     */
    private val bodyTypeSource: BodyTypeProvider by lazy {
        BodyTypeProvider(requireContext())
    }

    /**
     * Recomputed on each read, so the list always comes from the provider.
     */
    override val options: List<BodyType>
        get() = bodyTypeSource.getBodyTypes()

    override fun getSelectedOption(): BodyType? =
        signUpViewModel.currentState.targetBodyType

    override fun onOptionSelected(item: BodyType) {
        // Only writes targetBodyType when the tapped type differs from the stored one.
        if (item != signUpViewModel.currentState.targetBodyType)
            signUpViewModel.updateState(signUpViewModel.currentState.copy(targetBodyType = item))
        // Tracked after the state update, so analytics sees the new target.
        trackScreenView()
        viewModel.openNextScreen()
    }

    override fun createOptionView(item: BodyType): View {
        return IconTitleItemView(requireContext()).apply {
            // Looks up the icon and title resources for this body type.
            val properties = bodyTypeSource[item]

            setIcon(properties.iconRes)
            setTitle(properties.titleRes)
        }
    }

    /**
     * Reports the target body type's key, which is null when none is set.
     */
    override fun getAnalyticsProperties() = mapOf("type" to signUpViewModel.currentState.targetBodyType?.key)
}
