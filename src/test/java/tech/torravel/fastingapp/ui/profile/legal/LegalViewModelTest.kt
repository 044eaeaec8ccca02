/*
 * Builds LegalViewModel directly, with real collaborators over a plain Application context. Its
 * only argument, the web-user flag, arrives through SavedStateHandle under "arg_is_web_user". One
 * test reads only the initial state for both flag values. The other collects the events flow on an
 * unconfined scope started before any event is sent, records each emission in order, and cancels
 * the collector at the end.
 */
package tech.torravel.fastingapp.ui.profile.legal

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics8.AnalyticsManager
import app.core2.NetworkChecker
import app.core2.ResourceText
import app.state4.EventLogger
import app.ui.legal.NavigationEvent
import app.ui.legal.OnOptionalTermsClicked
import app.ui.legal.OnPolicyClicked
import app.ui.legal.OpenOptionalTerms
import app.ui.legal.OpenPolicy
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Legal screen: the web-user argument picks the optional policy label, and clicks send their navigation.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each call builds a separate instance, so the two states compared in the first test share
     * nothing.
     */
    private fun viewModel(isWebUser: Boolean) = LegalViewModel(
        SavedStateHandle(mapOf("arg_is_web_user" to isWebUser)),
        AnalyticsTracker(AnalyticsManager(context)),
        NetworkChecker(context),
        EventLogger(),
    )

    @Test
    fun webUserSeesRefundPolicyOthersSubscriptionTerms() {
        assertEquals(ResourceText(R.string.legal_refund_policy), viewModel(true).state.value.optionalPolicyText)
        assertEquals(ResourceText(R.string.legal_subscription_terms), viewModel(false).state.value.optionalPolicyText)
    }

    @Test
    fun clicksSendTheirNavigation() {
        val viewModel = viewModel(true)
        val effects = mutableListOf<NavigationEvent>()
        // With Unconfined the collector starts running on the calling thread at once, so it is
        // already collecting when the first sendEvent runs.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.events.collect { effects += it }
        }

        viewModel.sendEvent(OnOptionalTermsClicked.instance)
        // This runs any work queued on the main looper before the next event is sent, so the
        // emissions keep the order they were sent in.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.sendEvent(OnPolicyClicked.instance)
        shadowOf(Looper.getMainLooper()).idle()

        // OpenOptionalTerms carries true because the model was built with isWebUser = true.
        assertEquals(listOf(OpenOptionalTerms(true), OpenPolicy.instance), effects)
        collector.cancel()
    }
}
