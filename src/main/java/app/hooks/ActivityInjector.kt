/*
 * Runs per-activity setup when the owning AppCompatActivity's context becomes available, with the
 * branch chosen by kind. Kind 0 starts the AppCompat delegate with its restored state. Kinds 4 and
 * 5 defer to the onboarding activity. Every other kind fills dependency fields on one concrete
 * activity type. It reads them from the generated component, cast to AppComponent, and from that
 * component's appModule providers. Owner and kind must agree, because each branch casts owner to a
 * fixed type and a mismatch throws ClassCastException.
 */
package app.hooks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.auth.AuthActivityInjector
import app.auth.HiltActivity
import app.auth.ResetPasswordViewModelFactory
import interactors.ResetPasswordInteractor
import interactors.SignInInteractor
import app.di2.AppComponent
import app.fasting.ui2.HiltBaseActivity
import app.fasting.ui2.ScreenMarker
import app.notification.NotificationScheduler
import app.onboarding.ui2.OnboardingBaseActivity
import app.remoteconfig.RemoteConfigViewModel
import app.start.HiltActivityBase
import app.start.NavRouteMarker
import app.user2.SyncRemoteConfigInteractor
import debugmenu.ComponentActivityBase
import debugmenu.EditRemoteConfigActivityInjector
import androidx.appcompat.app.AppCompatActivity
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.debug_mode.EditRemoteConfigActivity
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.start.StartActivity

class ActivityInjector(val owner: AppCompatActivity, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (kind) {
            0 -> {
                // The delegate gets the bundle saved under the "androidx:appcompat" key, or null
                // when nothing was saved. Consuming it removes the entry from the registry, so a
                // second consume would also see null.
                val controller = owner.delegate
                controller.installViewFactory()
                // `installViewFactory()` runs before `onCreate()` receives the value looked up under the
                // "androidx:appcompat" key.
                controller.onCreate(owner.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat"))
            }
            1 -> {

                // The injected flag is set before any field is assigned, so a repeated callback on
                // the same instance skips the branch. If a provider throws partway through, the
                // flag stays true and the remaining fields are not retried.
                val host = owner as HiltActivity
                if (!host.injected) {
                    host.injected = true
                    // The component is cast to the screen's marker type and then to AppComponent,
                    // so the object must implement both.
                    val com = host.generatedComponent() as AuthActivityInjector
                    val activity = host as AuthActivity
                    val appComponent = com as AppComponent
                    val appModule = appComponent.appModule
                    activity.appNavigator = appModule.appNavigatorProvider.get()
                    // createAuthRepository() is called once for each interactor, and the two
                    // interactors are passed to the factory in this order.
                    activity.authFlowState =
                        ResetPasswordViewModelFactory(
                            ResetPasswordInteractor(appModule.createAuthRepository()),
                            SignInInteractor(appModule.createAuthRepository()),
                        )
                    activity.appUpdateLauncher = appComponent.appUpdateLauncherProvider.get()
                    activity.analyticsTracker = appModule.createPlanStorage()
                }
            }
            2 -> {

                // Follows the same guarded pattern for EditRemoteConfigActivity; the view model is
                // constructed here rather than taken from a provider.
                val host = owner as ComponentActivityBase
                if (!host.injected) {
                    host.injected = true
                    val com = host.generatedComponent() as EditRemoteConfigActivityInjector
                    val activity = host as EditRemoteConfigActivity
                    val appComponent = com as AppComponent
                    val appModule = appComponent.appModule
                    activity.viewModel =
                        RemoteConfigViewModel(
                            appModule.remoteConfigSourceProvider.get(),
                            SyncRemoteConfigInteractor(appModule.createSharedPrefs()),
                        )
                }
            }
            3 -> {

                val host = owner as HiltBaseActivity
                if (!host.injected) {
                    host.injected = true
                    val com = host.generatedComponent() as ScreenMarker
                    val activity = host as MainActivity
                    val appComponent = com as AppComponent
                    val appModule = appComponent.appModule
                    activity.debugMenuInitializer = appComponent.debugMenuDialogProvider.get()
                    activity.sessionTracker = appComponent.appUpdateLauncherProvider.get()
                    activity.permissionsManager = appModule.permissionsManagerProvider.get()
                    // The provider result is cast to NotificationScheduler, so a different type
                    // fails at injection time rather than later.
                    activity.notificationScheduler = appModule.notificationSchedulerProvider.get() as NotificationScheduler
                    appModule.createPlanStorage()
                    activity.reviewManager = appModule.unusedDependencyProvider.get()
                    activity.notificationPermissionHandler = appModule.notificationPermissionHandlerProvider.get()
                    activity.popupsManager = appComponent.popupsManagerProvider.get()
                }
            }
            // Kinds 4 and 5 share one path and leave injection to the activity's own
            // injectIfNeeded().
            4 -> {

                (owner as OnboardingBaseActivity).injectIfNeeded()
            }
            5 -> {

                (owner as OnboardingBaseActivity).injectIfNeeded()
            }
            else -> {

                // Every kind not matched above, including negative values, lands here and requires
                // the owner to be a StartActivity.
                val host = owner as HiltActivityBase
                if (!host.injected) {
                    host.injected = true
                    val com = host.generatedComponent() as NavRouteMarker
                    val activity = host as StartActivity
                    val appComponent = com as AppComponent
                    activity.debugMenuInitializer = appComponent.debugMenuDialogProvider.get()
                    appComponent.appUpdateLauncherProvider.get()
                    activity.notificationScheduler = appComponent.appModule.notificationSchedulerProvider.get() as NotificationScheduler
                }
            }
        }
    }
}
