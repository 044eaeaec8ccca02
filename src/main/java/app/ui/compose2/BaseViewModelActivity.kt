/*
 * Activity base for view-binding screens: it wraps the base context, turns on edge-to-edge bars,
 * inflates the subclass binding, relays root insets to onInsetsApplied and passes app update
 * requests to sessionTracker while started. Subclasses must assign sessionTracker and
 * debugMenuInitializer early, since update events and key presses read both lateinit fields.
 */
package app.ui.compose2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.base.app_update.AppUpdateViewModel
import ui.binding.ViewBindingInsetsFragment
import app.ui.insets.doOnApplyWindowInsets
import app.fasting.state.HandleAppUpdateType
import app.update.AppUpdateLauncher
import app.util2.AppUtils
import kotlinx.coroutines.launch

/**
 * Base activity that hosts its screens in a nav host fragment and follows the app update state.
 */
abstract class BaseViewModelActivity<VB : ViewBinding> : AppCompatActivity() {

    private val appUpdateViewModel: AppUpdateViewModel by viewModels()

    /**
     * Set in onCreate from createBinding; reading it earlier throws.
     */
    lateinit var binding: VB

    lateinit var debugMenuInitializer: BaseDebugMenuInitializer<*>

    lateinit var sessionTracker: AppUpdateLauncher

    abstract fun createBinding(): VB

    final override fun attachBaseContext(newBase: Context?) {
        // Keeps the unwrapped context when wrapBaseContext returns null.
        super.attachBaseContext(AppUtils.wrapBaseContext(newBase) ?: newBase)
    }

    /**
     * Receives the values reported by the root view's insets listener set up in onCreate; empty by
     * default.
     */
    open fun onInsetsApplied(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int,
    ) {
    }

    /**
     * Reads the nav host's primary navigation fragment; true if it consumes insets or is a
     * ScreenFragment marked as a bottom sheet, false when no nav host or fragment is found.
     */
    fun isBottomSheetDisplayed(): Boolean {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentFragment =
            navHostFragment?.childFragmentManager?.primaryNavigationFragment
        return (currentFragment as? ViewBindingInsetsFragment<*>)?.consumesInsets() ?: false ||
            (currentFragment as? ScreenFragment)?.isBottomSheet ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))

        AppUtils.prepareActivity(this)

        super.onCreate(savedInstanceState)
        // Collection runs only while at least STARTED and restarts on each start, so binding is
        // already set by then; events other than HandleAppUpdateType are ignored.
        lifecycleScope.launch {
            appUpdateViewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { updateState ->
                    if (updateState is HandleAppUpdateType) sessionTracker.requestUpdate(updateState.type)
                }
        }
        binding = createBinding()
        setContentView(binding.root)

        binding.root.doOnApplyWindowInsets { start, top, end, bottom ->
            onInsetsApplied(start, top, end, bottom)
        }
    }

    final override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Every key code goes to the debug menu first; the return value comes only from the
        // default handling.
        debugMenuInitializer.handleVolumeKey(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
