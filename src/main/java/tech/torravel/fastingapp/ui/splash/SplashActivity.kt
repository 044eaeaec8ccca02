/*
 * Routes a cold start. It shows the system splash screen, records push-open analytics when started
 * from a notification, then lets SplashViewModel pick the destination. Three collectors, each tied
 * to the activity lifecycle, react to the view model. Launch events open a main, start,
 * screen-flow or onboarding screen and then finish this one. A current plan builds a validator
 * view model whose status is passed back to SplashViewModel, and navigation events open a URI and
 * close the task. The launch kind is handed to the view model before any collector is set up.
 */
package tech.torravel.fastingapp.ui.splash

import analytics.AnalyticsEventTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import billing.BillingViewModel
import destinations.Destination
import intents.createIntent
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import notification.NotificationData
import onboardingsource.OnboardingSourceType
import productvalidation.CancellationViewModel
import productvalidation.ProductIdsViewModel
import productvalidation.UpdatePlanViewModel
import productvalidation.ValidatorFactory
import push.PushProvider
import pelveno.PelvenoClient
import retenotracking.InteractionType
import retenotracking.PelvenoEvent
import screenflow.ScreenConfig
import screenflow.ScreenFlow
import splashnavigation.NavigationEvent
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.start.StartActivity

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var pelvenoClient: PelvenoClient

    @Inject
    lateinit var billingViewModelFactory: BillingViewModel.Factory

    /**
     * Lazy: the factory is first read when a current plan arrives, and this one instance is shared
     * by every validator view model built below.
     */
    private val billingViewModel by viewModels<BillingViewModel> { billingViewModelFactory }

    private val splashViewModel by viewModels<SplashViewModel>()

    @Inject
    lateinit var analyticsTracker: AnalyticsEventTracker

    @Inject
    lateinit var validatorFactory: ValidatorFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen API requires this call before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // With no notification extra, the activity was started normally, perhaps with a deep-link
        // URI in intent.data.
        if (intent.hasExtra("attr_notification_data").not()) {
            splashViewModel.handleDefaultLaunch()
        } else {
            val notifData = intent
                .getParcelableExtra<NotificationData>("attr_notification_data")
            // Only a Push payload is tracked and forwarded. Any other payload type reaches neither
            // view model handler.
            if (notifData is NotificationData.Push) {

                analyticsTracker.trackEvent(
                    "push_open", mapOf(
                        "push_category" to "marketing",
                        "push_text" to notifData.text,
                        "push_campaign_id" to notifData.campaignId,
                        "utm_source" to PushProvider.PELVENO.apiKey,
                        "utm_campaign" to notifData.utmCampaign,
                        "utm_medium" to notifData.utmMedium,
                        "utm_content" to notifData.utmContent,
                        "utm_term" to notifData.utmTerm
                    )
                )
                // The Pelveno click uses the push text as the event name and the same campaign id
                // as the analytics event.
                pelvenoClient.trackInteraction(
                    interactionId = notifData.interactionId,
                    interactionType = InteractionType.CLICK,
                    event = PelvenoEvent(
                        name = notifData.text,
                        params = mapOf(
                            "push_campaign_id" to notifData.campaignId,
                            "utm_source" to PushProvider.PELVENO.apiKey,
                        )
                    )
                )

                // This runs after both tracking calls, so the click is recorded before any
                // navigation can happen.
                splashViewModel.handlePushNotification(notifData)
            }
        }

        // Collection runs only while the activity is at least STARTED, so no screen is launched
        // while it is in the background.
        val launchEvents = splashViewModel.launchEvents.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            launchEvents.collect { event ->
                currentCoroutineContext().ensureActive()
                when (event) {
                    NavigationEvent.Main -> {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    }

                    NavigationEvent.Start -> {
                        // The incoming data is read before the local val below shadows the
                        // activity's intent, so StartActivity receives the original URI.
                        val data = intent.data
                        val intent = Intent(this@SplashActivity, StartActivity::class.java)
                        intent.data = data
                        startActivity(intent)
                    }

                    is NavigationEvent.Redirect -> {
                        val intent = Destination.ScreenFlowDestination.createIntent(
                            this@SplashActivity,
                            event.flow,
                        )
                        startActivity(intent)
                    }
                    is NavigationEvent.MainWithFlow -> {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        openOnboarding(event.flow, isFromPush = true)
                    }

                    is NavigationEvent.StartWithFlow -> {
                        // Like Start, but onboarding then opens above StartActivity with the
                        // default source type.
                        val data = intent.data
                        val intent = Intent(this@SplashActivity, StartActivity::class.java)
                        intent.data = data
                        startActivity(intent)
                        openOnboarding(event.flow, isFromPush = false)
                    }

                    else -> throw IllegalArgumentException("Incorrect screen $event")
                }
                // Runs after every handled event. An unknown event throws before reaching this
                // line, so the splash screen stays open.
                finish()
            }
        }

        val currentPlan = splashViewModel.currentPlan.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
        lifecycleScope.launch(EmptyCoroutineContext) {
            // Each emission is a pair of product ids and the plan type that decides which
            // validator view model to build.
            currentPlan.collect { (products, type) ->
                currentCoroutineContext().ensureActive()
                val viewModel = when (type) {
                    ProductIdsViewModel.ProductsType.UPDATE_PLAN -> UpdatePlanViewModel(
                        billingViewModel,
                        validatorFactory.validator
                    )

                    ProductIdsViewModel.ProductsType.CANCELLATION_FLOW -> CancellationViewModel(
                        billingViewModel,
                        validatorFactory.validator
                    )
                }

                // The ids are set after construction, and only then is the status flow collected.
                viewModel.productIds.value = products

                val status = viewModel.status.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .filterNotNull()
                // Each new plan starts another nested collector. Collectors from earlier plans
                // keep running alongside it, all reporting to handleStatus.
                lifecycleScope.launch(EmptyCoroutineContext) {
                    status.collect { event ->
                        currentCoroutineContext().ensureActive()
                        splashViewModel.handleStatus(event)
                    }
                }
            }
        }

        val navigationEvents = splashViewModel.navigationEvents.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        lifecycleScope.launch(EmptyCoroutineContext) {
            navigationEvents.collect { event ->
                currentCoroutineContext().ensureActive()
                // Each event string is parsed as a URI and opened by whatever app handles
                // ACTION_VIEW for it.
                Intent(Intent.ACTION_VIEW)
                    .apply { data = Uri.parse(event) }
                    .also { startActivity(it) }
                // Closes this activity and every activity below it with the same affinity, so
                // nothing of the app remains behind the opened URI.
                finishAffinity()
            }
        }
    }

    /**
     * Sends the screen flow to OnboardingActivity. The source type records whether it started from
     * a push (FROM_SPLASH) or a normal launch (FROM_SPLASH_DEFAULT).
     */
    private fun openOnboarding(flow: ScreenFlow<ScreenConfig>, isFromPush: Boolean) {
        val intent = Intent(this, OnboardingActivity::class.java)
            .putExtra("extra_flow", flow)
            .putExtra(
                "extra_source_type",
                if (isFromPush) {
                    OnboardingSourceType.FROM_SPLASH
                } else {
                    OnboardingSourceType.FROM_SPLASH_DEFAULT
                }
            )
        startActivity(intent)
    }
}
