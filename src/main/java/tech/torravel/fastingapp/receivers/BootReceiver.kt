/*
 * Starts the pedometer service once the device finishes booting, but only when the authorization
 * check returns true and the context can run foreground work. Other broadcast actions are ignored,
 * and a failure to start the service is logged instead of being thrown out of the receiver.
 */
package tech.torravel.fastingapp.receivers

import android.content.Context
import android.content.Intent
import app.boot.ReceiverInjectionBase
import logging.logException
import permissions.canRunForeground
import extensions.startPedometerService
import app.auth2.IsUserAuthorizedInteractor
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class BootReceiver : ReceiverInjectionBase(1) {

    @Inject
    lateinit var bootHandler: IsUserAuthorizedInteractor

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val canRunOnBoot: Boolean = context.canRunForeground()

        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                // runBlocking holds the receiver's thread until the check finishes. The check runs
                // even when canRunOnBoot is false, because it is the left operand.
                if (runBlocking { bootHandler() } && canRunOnBoot) {
                    try {
                        context.startPedometerService()
                    } catch (e: Exception) {
                        // The cause is reported when present, otherwise the exception itself.
                        (e.cause ?: e).let {
                            Throwable("bootReceiver:", it).logException { BootReceiver::class.java.simpleName }
                        }
                    }
                }
            }
        }
    }
}
