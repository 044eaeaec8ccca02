/*
 * Base screen fragment that measures load time, renders Compose content by default and feeds the
 * screenshot helpers. A trace starts at construction and ends in onDestroyView via gauge; the
 * first pre-draw hands off to ScreenshotCallbackImpl, and while resumed a take-screenshots result
 * from the parent refreshes the screenshot maker's activity reference.
 */
package app.ui.compose2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import ui.compose.createComposeView
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import app.core2.ScreenshotHelper
import app.performance.FirstDrawCallback
import androidx.core.view.OneShotPreDrawListener
import app.performance.screen.ScreenshotCallbackImpl
import app.performance.screen.ScreenshotsCallback
import app.performance.screen.ScreenshotsHolder
import app.ui.base.BaseFragmentWithState
import app.ui.util.setLightStatusBars
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.lang.ref.WeakReference

abstract class ScreenFragment : BaseFragmentWithState(), ScreenshotsHolder, ScreenshotsCallback {

    /**
     * Starts when the instance is constructed, so load time counts from creation; the name is the
     * concrete subclass's simple name plus -load_time.
     */
    private val loadTimeTrace: Trace = FirebasePerformance.startTrace("${javaClass.simpleName}-load_time")

    /**
     * Optional; each use checks isInitialized, so screens that never set it skip the activity
     * reference updates.
     */
    lateinit var screenshotsMaker: ScreenshotHelper

    /**
     * Unsynchronized lazy built on first read; requireActivity makes a first read before
     * attachment throw.
     */
    final override val screenshotHelper: FirstDrawCallback by lazy(LazyThreadSafetyMode.NONE) {
        FirstDrawCallback(requireActivity(), javaClass.simpleName)
    }

    open val isBottomSheet: Boolean
        get() = false

    open val screenshotsEnabled: Boolean? = true

    /**
     * The screen's Compose content: the fragments on the Hilt bases over ScreenFragment draw through it, in the
     * view [onCreateView] gives them (the view-binding screens replace that view).
     */
    @Composable
    open fun renderContent() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createComposeView(requireContext()) { renderContent() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        OneShotPreDrawListener.add(view, ScreenshotCallbackImpl(this))
        startScreenTrace()
        if (::screenshotsMaker.isInitialized) {
            screenshotsMaker.activityRef = WeakReference(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-null screenshotsEnabled is applied as the light status bar flag; null reads the
        // window's current setting back and reapplies it.
        val useLightStatusBar = screenshotsEnabled ?: run {
            val window = requireActivity().window
            val decorView = window.decorView
            WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars
        }
        setLightStatusBars(useLightStatusBar)
        // Registered on resume and cleared on pause, so results are handled only while resumed;
        // without a parent fragment nothing is registered.
        parentFragment?.setFragmentResultListener("key_take_screenshots") { _, _ ->
            if (::screenshotsMaker.isInitialized) {
                screenshotsMaker.activityRef =
                    WeakReference(requireActivity())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        parentFragment?.clearFragmentResultListener("key_take_screenshots")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        gauge.stop()
        stopTrace()
    }

    final override val gauge: Trace
        get() = loadTimeTrace
}
