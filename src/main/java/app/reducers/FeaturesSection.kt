/*
 * Debug section whose options are the onboarding step keys, letting the menu turn the product
 * tour, legal popup and internal onboarding skip on or off through the view model.
 * collectEnabledKeys reads the current state back from preferences and stores it in selectedKeys,
 * which the base class maps into the rendered options. Each setter re-reads the preferences after
 * writing instead of using the requested value. The section has no switch, so isSwitchOn throws
 * and createView forces the switch state on.
 */
package app.reducers

import android.content.Context
import android.view.View
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import app.reducers.DebugSectionGroup as FeatureGroup
import app.onboarding.OnboardingStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class FeaturesSection(
    private val actions: DebugMenuViewModel,
) : DebugSection(
    id = "features",
    section = FeatureGroup.Features,
    optionsKeys = OnboardingStep.entries.mapTo(arrayListOf()) { it.key },
    hasSwitch = false,
) {
    override fun isSwitchOn() = error("Section doesn't have a switch")
    override fun isAllEnabled(): Boolean = OnboardingStep.entries.all { step ->
        collectEnabledKeys(actions).contains(step.key)
    }

    override suspend fun setAll(enabled: Boolean) {
        OnboardingStep.entries.forEach { step -> applyOption(step.key, enabled) }
        runBlocking { selectedKeys.value = collectEnabledKeys(actions) }
    }

    override suspend fun setOption(key: String, enabled: Boolean) {
        applyOption(key, enabled)
        runBlocking { selectedKeys.value = collectEnabledKeys(actions) }
    }

    override fun createView(context: Context, coroutineScope: CoroutineScope): View {
        coroutineScope.launch { selectedKeys.value = collectEnabledKeys(actions) }
        // The section has no switch, so its options are always shown.
        coroutineScope.launch { setSwitch(true) }
        return super.createView(context, coroutineScope)
    }

    private fun applyOption(key: String, enabled: Boolean) {
        when (key) {
            OnboardingStep.PRODUCT_TOUR.key -> actions.enableProductTour(enabled)
            OnboardingStep.LEGAL_POPUP.key -> actions.enableLegalPopup(enabled)
            // Any other key matches no branch, so nothing is written and the preferences stay
            // unchanged.
            OnboardingStep.SKIP_INTERNAL_ONBOARDING.key -> actions.toggleSkipOnboarding(enabled)
        }
    }

    private companion object {
        /**
         * The result follows this listing order, not the enum order, and a step's key is included
         * only when its preference reads true.
         */
        fun collectEnabledKeys(actions: DebugMenuViewModel): List<String> = listOfNotNull(
            OnboardingStep.SKIP_INTERNAL_ONBOARDING.key.takeIf { actions.prefManager.isSkipInternalOnboarding.get() },
            OnboardingStep.PRODUCT_TOUR.key.takeIf { actions.debugPrefManager.debugProductTourEnabled },
            OnboardingStep.LEGAL_POPUP.key.takeIf { actions.debugPrefManager.enableLegalPopup },
        )
    }
}
