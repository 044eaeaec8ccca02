/*
 * Hosts the app's entry screen. It keeps the system splash screen up while `isSplashEnabled` is
 * true, then draws `StartContent` inside `AppTheme`. Each incoming intent goes two ways: to a
 * `HandleIntentJob` on the notification scheduler's scope, and to the view model as an `OnIntent`
 * event.
 */
package tech.torravel.fastingapp.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.notification.NotificationScheduler
import app.notification.HandleIntentJob
import dagger.hilt.android.AndroidEntryPoint
import app.theme.AppTheme
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.start.HiltActivityBase
import app.launch.OnIntent

@AndroidEntryPoint
internal class StartActivity : HiltActivityBase() {

    @Inject
    lateinit var notificationScheduler: NotificationScheduler

    val viewModel: StartViewModel by viewModels()

    /**
     * The splash screen's keep-on-screen condition reads this value each time it is checked.
     * `StartContent` gets both this activity and the value as it stood at composition time.
     */
    var isSplashEnabled = true

    @Composable
    override fun renderContent() {
        AppTheme {
            StartContent(
                viewModel = viewModel,
                activity = this,
                isSplashEnabled = isSplashEnabled,
            )
        }
    }

    override fun handleIntent(intent: Intent) {
        // The job runs on the scheduler's own scope, and the view model event is sent right after
        // without waiting for it, so the two run concurrently.
        notificationScheduler.scope.launch {
            HandleIntentJob(notificationScheduler, intent).run()
        }
        viewModel.sendEvent(OnIntent(intent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // `installSplashScreen` must be called before `super.onCreate`, so this order has to stay.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition {
            isSplashEnabled
        }
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun createStartIntent(context: Context): Intent {
            val intent = Intent(context, StartActivity::class.java)
            // Clearing `data` makes sure the intent opens the screen with no URI attached.
            intent.data = null
            return intent
        }
    }
}
