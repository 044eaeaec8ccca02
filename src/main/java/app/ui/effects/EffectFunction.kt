package app.ui.effects

import codec.BinaryCodec
import mainscreen.ReloadRemindersJob
import tech.torravel.fastingapp.ui.main.MainViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.loading.MainLoadingPopupDelay
import app.onboarding.flow.FromLoading
import browser.openUrl
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import app.fasting.events2.EnqueuePopup
import app.fasting.events2.MoveToPrevScreenAction
import app.fasting.events2.ReactOnSavedHydrationLog
import extensions.showToast
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity

/**
 * Bound two-argument handler; [variant] selects which handler runs on [receiver]. The other
 * variants wait in EffectFunctionPending.kt until their screens are in the build (of variant 20, the
 * hydration screen, only its close, saved and popup branches are here).
 */
class EffectFunction(val variant: Int, private val receiver: Any) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            25 -> {
                val error = p1 as Throwable
                val model = receiver as MainViewModel
                // The error is reported (the reminders-config tag it went with is not in the tree),
                // and the reload is relaunched every time this handler runs.
                BinaryCodec.report(error)
                model.launch(block = ReloadRemindersJob(model))
                // This is the only branch that returns true.
                return true
            }
            26 -> {
                val effect = p1 as loadingmodel.MainLoadingEffect
                val fragment = receiver as MainLoadingFragment
                // LoadingShownJob is launched before the effect is inspected, so it also runs for
                // effects no branch handles.
                fragment.lifecycleScope.launch { MainLoadingPopupDelay(fragment) }
                when (effect) {
                    is loadingmodel.OpenMain -> {
                        // All three loading outcomes first navigate to the bottom navigation with
                        // the fragment's own arguments. Onboarding and links are then started on
                        // top of that.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_loading_to_bottom_navigation, fragment.arguments, null)
                    }
                    is loadingmodel.OpenOnboarding -> {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_loading_to_bottom_navigation, fragment.arguments, null)
                        val activity = fragment.requireActivity()
                        fragment.startActivity(
                            OnboardingActivity.generateIntent(activity, effect.data, FromLoading, null)
                        )
                    }
                    is loadingmodel.OpenLinkAfterLoading -> {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_loading_to_bottom_navigation, fragment.arguments, null)
                        val context = fragment.requireContext()
                        context.openUrl(effect.link)
                    }
                    else -> {}
                }
                return Unit
            }
            20 -> {
                val effect = p1 as app.fasting.events2.UiEvent
                val fragment = receiver as HydrationFragment
                // The hydration screen's effects whose classes are in the build; its dialogs (stop-fasting
                // options, liquid info, amount and time pickers) and the fast's update wait with variant 20 in
                // EffectFunctionPending.
                when (effect) {
                    is MoveToPrevScreenAction -> NavHostFragment.findNavController(fragment).popBackStack()
                    is ReactOnSavedHydrationLog -> {
                        fragment.requireContext().showToast(
                            if (effect.editMode) R.string.journal_changes_are_saved else R.string.hydration_successful
                        )
                        // Outside a fast the screen closes; a fast the user agreed to stop keeps it open
                        // for the service's update.
                        if (!effect.needToStopFasting) {
                            NavHostFragment.findNavController(fragment).popBackStack()
                        }
                    }
                    // The rate-us popup joins the popup queue.
                    is EnqueuePopup -> fragment.popupManager.dispatchStrategy(effect.popupStrategy.withFallback(fragment.popupStrategyComponentsProvider))
                    else -> {}
                }
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
