/*
 * Reacts to a host lifecycle by driving provider.appUpdateManager. It passes
 * provider.installListener in at ON_CREATE and again at ON_DESTROY, and runs a check on every
 * ON_RESUME unless the provider's updateState is None. At ON_DESTROY it also passes
 * provider.lifecycleEventObserver to the host lifecycle; all other events do nothing.
 */
package tech.torravel.fastingapp.domain.providers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import model.AppUpdateState

internal class AppUpdateLifecycleObserver(private val provider: AppUpdateProvider) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                provider.appUpdateManager.a(provider.installListener)
            }
            Lifecycle.Event.ON_RESUME -> {
                // While updateState is None, no AppUpdateInfoListener is created on resume.
                if (provider.updateState != AppUpdateState.None) {
                    provider.appUpdateManager.c().b(
                        pe.d_2.a, AppUpdateInfoListener(provider)
                    )
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                provider.appUpdateManager.d(provider.installListener)
                // This step runs in the same ON_DESTROY event, after the install listener has been
                // passed to d.
                source.lifecycle.c(provider.lifecycleEventObserver)
            }
            else -> {}
        }
    }
}
