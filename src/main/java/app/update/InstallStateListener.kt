package app.update

import android.util.Log
import app.dispatch.ServiceRunnable
import app.dispatch.UpdateService
import app.errors.InstallError
import app.installstate.InstallStateObserver
import app.logging.PlayLogger
import app.tasks.TaskFactory
import app.tasks.TaskSource
import com.google.android.play.core.install.zza
import com.google.android.play.core.install.model.InstallStatus

/**
 * Reports update outcomes to its owner and, once a download finishes, asks the Play service to
 * complete the install.
 */
class InstallStateListener(val owner: AppUpdateLauncher) :
    InstallStateObserver {

    override fun onInstallStateChanged(state: zza) {
        when (state.a) {
            // Success is tracked before the completion request, so it is recorded even when no
            // connector exists.
            InstallStatus.DOWNLOADED -> {
                owner.trackUpdateResult(OperationResult.Success)
                // Finish the downloaded update through the Play service connection
                val updateManager = owner.appUpdateManager
                val packageName = updateManager.context.packageName
                val service = updateManager.service
                val connector = service.connector
                // Without a connector no completion request is posted; the error is logged
                // instead.
                if (connector == null) {
                    val args = arrayOf<Any>(-9)
                    val logger = UpdateService.logger
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args))
                    }
                    TaskFactory.fromException(InstallError(-9, 1))
                } else {
                    UpdateService.logger.info("completeUpdate(%s)", arrayOf<Any>(packageName))
                    val completion = TaskSource()
                    val request = ServiceRunnable(service, completion, completion, packageName, 1)
                    // The request is posted onto the connector's handler rather than run on the
                    // calling thread.
                    connector.handler().post(ServiceRunnable(connector, completion, completion, request, 2))
                }
            }

            InstallStatus.FAILED -> {
                owner.trackUpdateResult(OperationResult.Failed)
            }
        }
    }

}
