package app.json.internal

import app.analytics8.AnalyticsManager
import app.debugmenu2.SettingsStore
import quasabex.QuasaBexBase
import java.time.DayOfWeek
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.descriptors.SerialDescriptor
import store.FeatureStore
import store.FeatureStoreImpl
import fasting.FastingState
import tech.jalmelio.fitapps_fasting_core.domain.model.FastingStatus
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.fasting.widget.EatingWindowPickerView
import tech.torravel.fastingapp.ui.fasting.widget.SliderWindowView
import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.PelvenoViewModel
import tech.torravel.fitapps_analytics.data.messages.model.Message

// Two-argument function reference whose target is chosen by [kind]. Kinds 0 and 3 to 11 of FunctionReferenceAdapter
// (moved whole from it): their classes are out of the build; they move back into it when those come in.
internal class FunctionReferenceAdapterPending(
    val kind: Int,
    delegate: Any,
) : FunctionReferenceImpl(2, delegate, ownerOf(kind), nameOf(kind), signatureOf(kind), 0),
    (Any?, Any?) -> Any? {

    /**
     * Dispatches on kind, which must be 0 to 11 and match the owner, name and signature chosen in
     * the companion. For suspending targets arg1 is the caller's continuation; otherwise it is a
     * plain second argument.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                val element = arg0 as SerialDescriptor
                val index = (arg1 as Number).toInt()
                val cache = receiver as OptionalElementCache
                // True only when the element is required yet its descriptor is nullable. The
                // result is also stored on the cache.
                cache.isOptional = !element.isElementOptional(index) && element.getElementDescriptor(index).isNullable
                cache.isOptional
            }
            // Kinds 3 to 6 run the same call and report the same owner, name and signature.
            3 -> {
                val outerPicker = receiver as EatingWindowPickerView
                val day = arg0 as DayOfWeek
                val slider = arg1 as SliderWindowView
                outerPicker.renderTime(day, slider)
            }
            4 -> {
                val outerPicker = receiver as EatingWindowPickerView
                val day = arg0 as DayOfWeek
                val slider = arg1 as SliderWindowView
                outerPicker.renderTime(day, slider)
            }
            5 -> {
                val outerPicker = receiver as EatingWindowPickerView
                val day = arg0 as DayOfWeek
                val slider = arg1 as SliderWindowView
                outerPicker.renderTime(day, slider)
            }
            6 -> {
                val outerPicker = receiver as EatingWindowPickerView
                val day = arg0 as DayOfWeek
                val slider = arg1 as SliderWindowView
                outerPicker.renderTime(day, slider)
            }
            // Kinds 7, 8 and 11 are suspending, so arg1 must be a Continuation.
            7 -> {
                val pelvenoViewModel = receiver as PelvenoViewModel
                val error = arg0 as Exception
                callSuspending(arg1) { pelvenoViewModel.doOnCreateContactError(error) }
            }
            8 -> {
                val analyticsManager = receiver as AnalyticsManager
                val event = arg0 as Message
                callSuspending(arg1) { analyticsManager.handleNewMessage(event) }
            }
            // The receiver must be a FeatureStoreImpl. The value is set without suspending, so
            // arg1 is ignored and Unit is returned.
            9 -> {
                val featureStore = receiver as FeatureStore
                val isLoading = arg0 as Boolean
                (featureStore as FeatureStoreImpl).setValue(isLoading)
                Unit
            }
            // Not suspending: both arguments are Strings and Unit is returned.
            10 -> {
                val settingsStore = receiver as SettingsStore
                val snapshotId = arg0 as String
                val value = arg1 as String
                settingsStore.updateConfigValue(snapshotId, value)
                Unit
            }
            else -> {
                // Reached by kind 11.
                val settingsStore = receiver as SettingsStore
                val snapshotId = arg0 as String
                callSuspending(arg1) { settingsStore.getConfigValue(snapshotId) }
            }
        }
    }

    // Runs a suspending call on the caller's continuation; returns its result or the suspension marker.
    @Suppress("UNCHECKED_CAST")
    private fun callSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /**
     * Kind 0 falls into each else branch. Signatures are JVM descriptors, and suspending targets
     * carry a trailing Continuation and return Object.
     */
    companion object {
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            3, 4, 5, 6 -> EatingWindowPickerView::class.java
            7 -> PelvenoViewModel::class.java
            8 -> AnalyticsManager::class.java
            9 -> FeatureStore::class.java
            10, 11 -> SettingsStore::class.java
            else -> OptionalElementCache::class.java
        }

        private fun nameOf(kind: Int): String = when (kind) {
            3, 4, 5, 6 -> "renderTime"
            7 -> "doOnCreateContactError"
            8 -> "handleNewMessage"
            9 -> "emit"
            10 -> "updateConfigValue"
            11 -> "getConfigValue"
            else -> "readIfAbsent"
        }

        private fun signatureOf(kind: Int): String = when (kind) {
            3, 4, 5, 6 -> "renderTime(Ljava/time/DayOfWeek;Ltech/torravel/fastingapp/ui/fasting/widget/SliderWindowView;)V"
            7 -> "doOnCreateContactError(Ljava/lang/Exception;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            8 -> "handleNewMessage(Ltech/torravel/fitapps_analytics/data/messages/model/Message;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            9 -> "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            10 -> "updateConfigValue(Ljava/lang/String;Ljava/lang/String;)V"
            11 -> "getConfigValue(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            else -> "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z"
        }
    }
}
