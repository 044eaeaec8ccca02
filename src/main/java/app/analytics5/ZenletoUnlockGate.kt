/*
 * Gates a feature behind the paid status. A paid user gets the callback run at once; any other
 * user is sent to the onboarding activity with an unlock flow and the requesting feature. At
 * construction, the user and paid-status flows become StateFlows shared eagerly on an IO scope,
 * starting as null and false, so later reads of their values don't suspend. runIfUnlocked trusts
 * those cached values. checkAccess instead waits for a real paid value before it falls back to
 * runIfUnlocked.
 */
package app.analytics5

import android.content.Context
import android.content.Intent
import app.fasting.model.Gender
import app.meal3.User
import app.onboarding.flow.InternalUnlock
import app.flow2.PurchaseFlow
import app.zenleto.flow2.ZenletoFlowProvider
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import app.unlock.UnlockFlowHolder
import app.user2.UserFlowInteractor
import app.user2.PremiumStatusProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

class ZenletoUnlockGate @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val getInternalUnlockFlowInteractor: ZenletoFlowProvider,
    getUserFlowInteractor: UserFlowInteractor,
    private val isUserAllowedToUseAppInteractor: PremiumStatusProvider
) {
    /**
     * Latest user, or null before the first emission. Only its gender is read, and it is passed as
     * the gender api key into the onboarding intent.
     */
    private val userFlowState: StateFlow<User?>
    /**
     * Cached paid flag. Until the provider emits, it stays false, so runIfUnlocked treats even a
     * paid user as locked.
     */
    private val unlockState: StateFlow<Boolean>

    init {
        // SharingStarted.Eagerly starts collecting in this scope at once, not on the first
        // subscriber, so both values begin updating as soon as the gate is built.
        val scope = CoroutineScope(Dispatchers.IO)
        userFlowState = getUserFlowInteractor.observeUser()
            .stateIn(scope, SharingStarted.Eagerly, null)
        unlockState = isUserAllowedToUseAppInteractor.observeIsPaid()
            .stateIn(scope, SharingStarted.Eagerly, false)
    }

    /** Whether the user may use the paid features (false until the paid status is known). */
    val premiumStatus: StateFlow<Boolean> get() = unlockState

    /**
     * The callback form: runs as runIfUnlocked (on the main thread, as its other callers call it) once the paid state
     * has loaded, so a paid user is never taken as locked while it loads.
     */
    suspend fun checkAccess(feature: AnalyticsEvent2, doOnAvailable: () -> Any?) {
        // first() suspends until the provider emits, unlike unlockState.value, which may still
        // hold the initial false.
        val paid = isUserAllowedToUseAppInteractor.observeIsPaid().first()
        // A paid result runs the callback directly, even if unlockState has not caught up yet.
        // Otherwise runIfUnlocked re-checks the cached value and may still open the unlock screen.
        withContext(Dispatchers.Main) { if (paid) doOnAvailable() else runIfUnlocked(feature, doOnAvailable) }
    }

    /**
     * The result is the callback's return value when unlocked, or Unit after starting the
     * activity.
     */
    fun runIfUnlocked(feature: AnalyticsEvent2, doOnAvailable: () -> Any?) = when {
        unlockState.value -> doOnAvailable()
        else -> {
            // Without a stored unlock flow, a default single-screen flow is built
            val unlockFlow = UnlockFlowHolder.flow ?: getInternalUnlockFlowInteractor.flowMapper.map(
                ZenletoFlowApiModel(
                    "Default_Client",
                    listOf(
                        ScreenDataApiModel(
                            identifier = PurchaseFlow.UNLOCK_C4.id,
                            isPayment = true,
                            products = listOf(
                                "fasteasy.andr.sub.month.0.99.month.13.99",
                                "fasteasy.android.sub.year.11.99",
                                "fasteasy.android.sub.3.month.16.99"
                            )
                        )
                    )
                )
            )
            // context is the application context, not an activity, so starting an activity from it
            // needs FLAG_ACTIVITY_NEW_TASK. A null user or gender passes null as the gender key.
            context.startActivity(
                OnboardingActivity.generateIntent(
                    context,
                    unlockFlow,
                    InternalUnlock(feature),
                    userFlowState.value?.gender?.apiKey,
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                )
            )
        }
    }
}
