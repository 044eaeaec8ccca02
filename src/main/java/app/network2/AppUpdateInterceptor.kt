/*
 * Lets every request through the chain and checks the outcome. A 426 status is tracked as a
 * required app update. Other unsuccessful statuses and thrown failures are reported. The response
 * or exception is returned unchanged.
 */
package app.network2

import network.errors.NetworkErrorReporter
import okhttp3.Interceptor
import okhttp3.Response
import app.tracking.EventTracker
import app.meal3.AppUpdateType

internal class AppUpdateInterceptor(
    private val fastingAppUpdateManager: EventTracker
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A failure in the rest of the chain is reported with its request and then rethrown, so
        // callers still receive it.
        val response = runCatching {
            chain.proceed(request)
        }.getOrElse {
            NetworkErrorReporter.reportNetworkError(request, error = it, errorMessage = it.message)
            throw it
        }

        return runCatching {
            if (response.code == CODE_UPGRADE_REQUIRED) {
                fastingAppUpdateManager.track(AppUpdateType.REQUIRED)
            } else if (!response.isSuccessful) {
                NetworkErrorReporter.reportNetworkError(request, errorCode = response.code, errorMessage = response.message)
            }
            response
        }.getOrElse {
            NetworkErrorReporter.reportNetworkError(request, error = it, errorMessage = it.message)
            throw it
        }
    }

    private companion object {
        private const val CODE_UPGRADE_REQUIRED = 426
    }
}
