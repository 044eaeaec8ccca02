package app.billing5

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.internal.play_billing.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetupBillingCoroutine(
    val billingManager: BillingManager
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {

        // The waiting job is launched before setup starts, so the wait is already pending while
        // the connection is attempted.
        val connectJob = scope.launch {
            ConnectCoroutine(billingManager)(this)
        }

        val existingClient = billingManager.billingClient

        // Starts the connection unless a client is already connecting, connected or closed
        if ((existingClient == null) || (existingClient.a == 0)) {

            var client = billingManager.billingClient

            if (client == null) {

                val appContext = billingManager.context
                val builder = jb.a_2()
                g6.k0_2().d = true
                builder.a = a8.c_2(null as Any?)
                builder.b = billingManager
                // A null context throws before any client is created.
                if (appContext == null) { throw IllegalArgumentException("Please provide a valid Context.") }
                if (builder.b == null) { throw IllegalArgumentException("Please provide a valid listener for purchases updates.") }
                if (builder.a == null) { throw IllegalArgumentException("Pending purchases for one-time products must be supported.") }
                client = if (builder.b != null) { jb.b_2(appContext, builder.b) }
                else { jb.b_2(appContext) }

                billingManager.billingClient = client

            }

            // Every branch that does not start a connection reports a result through j instead of
            // throwing.
            if (client.a()) {
                s_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
                client.f.z(z8.f_2.o2(6))
                billingManager.j(jb.s_2.g)
            } else if (client.a == 1) {
                s_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
                val logger = client.f
                val result = jb.s_2.c
                logger.y(z8.f_2.n2(37, 6, result))
                billingManager.j(result)
            } else if (client.a == 3) {
                s_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                val logger = client.f
                val result = jb.s_2.h
                logger.y(z8.f_2.n2(38, 6, result))
                billingManager.j(result)
            } else {
                // The client is marked as connecting before binding, so overlapping calls take the
                // "already connecting" branch.
                client.a = 1
                val broadcastManager = client.d
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                val receiver = broadcastManager.i as jb.u_2
                val receiverContext = broadcastManager.e as Context
                // receiver.c records the registration, so the receiver is registered only once.
                if (!receiver.c) {
                    val sdkInt = Build.VERSION.SDK_INT
                    val receiverOwner = receiver.d
                    // On API 33 and above, the flags overload is used with 2, which is
                    // Context.RECEIVER_EXPORTED.
                    if (sdkInt >= 33) {
                        receiverContext.registerReceiver(receiverOwner.i as jb.u_2, filter, 2)
                    } else {
                        receiverContext.registerReceiver(receiverOwner.i as jb.u_2, filter)
                    }
                    receiver.c = true
                }
                s_2.d("BillingClient", "Starting in-app billing setup.")
                client.h = jb.r_2(client, billingManager)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services = client.e.packageManager.queryIntentServices(intent, 0)
                run bind@{
                    // The failure code starts at 41 when no service matches. It becomes 1 without
                    // serviceInfo, 40 for a different package and 39 when binding is refused.
                    var errorCode = 41
                    if (services != null && !services.isEmpty()) {
                        val serviceInfo = services[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val className = serviceInfo.name
                            // Only the first match is considered, and it must belong to the Play
                            // Store package.
                            if ("com.android.vending" == packageName && className != null) {
                                val componentName = ComponentName(packageName, className)
                                val serviceIntent = Intent(intent)
                                serviceIntent.component = componentName
                                serviceIntent.putExtra("playBillingLibraryVersion", client.b)
                                // Flag 1 is Context.BIND_AUTO_CREATE.
                                if (client.e.bindService(serviceIntent, client.h, 1)) {
                                    s_2.d("BillingClient", "Service was bonded successfully.")
                                    // A successful bind leaves the state at 1 and skips the
                                    // failure report below.
                                    return@bind
                                }
                                s_2.e("BillingClient", "Connection to Billing service is blocked.")
                                errorCode = 39
                            } else {
                                s_2.e("BillingClient", "The device doesn't have valid Play Store.")
                                errorCode = 40
                            }
                        } else {
                            errorCode = 1
                        }
                    }

                    // On any failure the state returns to 0, so a later call can retry.
                    client.a = 0
                    s_2.d("BillingClient", "Billing service unavailable on device.")
                    val logger = client.f
                    val result = jb.s_2.b
                    logger.y(z8.f_2.n2(errorCode, 6, result))
                    billingManager.j(result)
                }
            }
        }

        try {
            connectJob.join()
        } finally {
            // The listener is cleared even if the join is cancelled, so a stale continuation is
            // never resumed later.
            billingManager.connectionListener = null
        }
    }

}
