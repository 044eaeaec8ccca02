package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Reports update outcomes to its owner and, once a download finishes, asks the Play service to
 * complete the install.
 */
class InstallStateListener(val owner: AppUpdateLauncher) :
    InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            // Success is tracked before the completion request.
            InstallStatus.DOWNLOADED -> {
                owner.trackUpdateResult(OperationResult.Success)
                // Finish the downloaded update through the Play service connection
                owner.appUpdateManager.completeUpdate()
            }

            InstallStatus.FAILED -> {
                owner.trackUpdateResult(OperationResult.Failed)
            }
        }
    }

}
