/*
 * Connects debug tools to an activity: a FrameMergeViewModel built by the given factory, a lazily
 * resolved screen-capture service and recorder intent, and a result launcher that starts
 * RecorderService. Construction starts collecting the view model's mergeFlowReader in the
 * activity's lifecycle scope, showing a toast for each emission.
 */
package app.debugtools

import android.content.Intent
import android.media.projection.MediaProjectionManager

import androidx.activity.ComponentActivity
import androidx.activity.viewModels

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService

class DebugMenuHost(
    activity: k.l_2,
    private val config: DebugMenuConfig,
    private val viewModelFactory: DebugMenuViewModelFactory,
) {
    val activity: ComponentActivity = activity

    private val viewModel: FrameMergeViewModel by activity.viewModels { viewModelFactory }
    val mediaProjectionManager by lazy {
        activity.getSystemService(MediaProjectionManager::class.java)
    }
    val recorderIntent by lazy {
        Intent(activity, RecorderService::class.java)
    }
    /**
     * Registration must happen before the activity reaches STARTED, so the host has to be
     * constructed early; the callback ignores the returned result.
     */
    private val permissionLauncher =
        activity.registerForActivityResult(i.d_2()) {
            activity.startService(recorderIntent)
        }

    init {
        val screenshotSavedFlow = viewModel.mergeFlowReader
        activity.lifecycleScope
            .launch {
                ScreenshotSaveCoroutine(screenshotSavedFlow, false, this@DebugMenuHost)
                    .collectScreenshots()
            }
    }
}
