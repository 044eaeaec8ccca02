/*
 * Supplies the value of one lazily built member of BaseUnlockFragment, picked by id on each
 * invoke. Most branches read the fragment's argument Bundle or its purchaseState, and those using
 * requireArguments or requireContext throw if the fragment has none. Nothing is cached here, so
 * ids 1, 4 and 7 build a new object on every call.
 */
package app.paywall.ui

import android.os.Build
import app.extensions.getParcelableCompat
import app.fasting.model.Gender
import app.meal3.ScreenData
import app.meal3.ZenletoScreenConfig
import app.onboarding.flow.DismissAction
import app.onboarding.flow.InAppSource
import app.onboarding.flow.InternalUnlock
import app.onboarding.flow.OnboardingSource
import app.onboarding.flow.ShowMessageContinuation
import app.paywall.PaywallType
import app.paywall.PaywallBillingDelegate
import app.paywall.SignUpBillingDelegate
import app.paywall.params.PaywallParamsA
import app.paywall.params.PaywallParamsB
import player.LifecycleVideoPlayer
import timepicker2.BundleArgs

/**
 * Initializers for the lazily created values of [BaseUnlockFragment], selected by [id].
 */
internal class FragmentValueProvider(
    private val fragment: BaseUnlockFragment,
    private val id: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (id) {
            0 -> fragment.billingViewModelFactory
            // A missing source counts as DismissAction and so as ON_BOARDING, which gets
            // PaywallBillingDelegate; IN_APP gets SignUpBillingDelegate, which also takes the
            // screen name.
            1 -> {
                val source = fragment.requireArguments()
                    .getParcelableCompat("extra_source_type", ShowMessageContinuation::class.java)
                    ?: DismissAction
                when (source) {
                    OnboardingSource, DismissAction -> PaywallType.ON_BOARDING
                    InAppSource, is InternalUnlock -> PaywallType.IN_APP
                }.let { type ->
                    val factory = fragment.controllerFactory.billingViewModelFactory
                    val screenName = fragment.screenName
                    when (type) {
                        PaywallType.ON_BOARDING ->
                            PaywallBillingDelegate(fragment, factory, fragment.purchaseState)
                        PaywallType.IN_APP ->
                            SignUpBillingDelegate(fragment, factory, fragment.purchaseState, screenName)
                    }
                }
            }
            2 -> {
                val args = fragment.arguments
                when {
                    args == null -> null
                    // API 33 and up reads through BundleArgs.getScreen, while older releases use
                    // getSerializable on arg_screen.
                    Build.VERSION.SDK_INT >= 33 -> BundleArgs.getScreen(args)
                    else -> args.getSerializable("arg_screen") as ScreenData?
                }
            }
            // Throws rather than returning null, so this value needs a flow name in the arguments.
            3 -> fragment.arguments?.getString("arg_flow_name")
                ?: throw IllegalArgumentException("Flow name is null")
            4 -> {
                // Fails early when the provider factory was not injected
                fragment.providerFactory
                // A boolean in lazyAbTestName wins; only when it is null does unlockNavigation
                // decide, and true selects PaywallParamsB.
                val isTrialAvailable = fragment.lazyAbTestName.value as Boolean?
                    ?: fragment.unlockNavigation.isTrialAvailable()
                val config = fragment.purchaseState?.screenConfig as ZenletoScreenConfig?
                if (isTrialAvailable) PaywallParamsB(config) else PaywallParamsA(config)
            }
            5 -> {
                val apiKey = fragment.requireArguments()
                    .takeIf { it.containsKey("extra_is_mail_flow") }
                    ?.getString("extra_is_mail_flow")
                // Matches extra_is_mail_flow against Gender api keys: the MALE key gives true,
                // another gender's key false, and an absent or unknown key null.
                when (Gender.entries.firstOrNull { it.apiKey == apiKey }) {
                    null -> null
                    Gender.MALE -> true
                    else -> false
                }
            }
            // Only an InternalUnlock source yields its locked feature's analytics name; any other
            // source gives null.
            6 -> fragment.requireArguments()
                    .getParcelableCompat("extra_source_type", ShowMessageContinuation::class.java)
                    ?.let { if (it is InternalUnlock) it.lockedFeature.analyticsValueName else null }
            7 -> LifecycleVideoPlayer(fragment.requireContext())
            // Without purchaseState this gives null, and the fallback below an empty list.
            8 -> fragment.purchaseState?.screen?.id
            else -> fragment.purchaseState?.products ?: emptyList<Any>()
        }
}
