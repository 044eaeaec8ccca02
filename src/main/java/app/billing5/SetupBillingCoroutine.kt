/*
 * Connects the manager's billing client and suspends until the listener installed by
 * ConnectCoroutine resumes. A child job is launched first, and the client is built if absent and
 * started if disconnected. The caller then joins the child and clears the listener.
 */
package app.billing5

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetupBillingCoroutine(
    val billingManager: BillingManager
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {

        val connectJob = scope.launch {
            ConnectCoroutine(billingManager)(this)
        }

        val existingClient = billingManager.billingClient

        // Starts the connection unless a client is already connecting, connected or closed
        if ((existingClient == null) ||
            (existingClient.connectionState == BillingClient.ConnectionState.DISCONNECTED)
        ) {

            var client = billingManager.billingClient

            // A stored but disconnected client is reused; a new client is built and saved on the
            // manager only when none is stored.
            if (client == null) {

                val appContext = billingManager.context
                client = BillingClient.newBuilder(appContext)
                    .enablePendingPurchases()
                    .setListener(billingManager)
                    .build()

                billingManager.billingClient = client

            }

            // The client reports every outcome, bound or not, through onBillingSetupFinished.
            client.startConnection(billingManager)
        }

        try {
            connectJob.join()
        } finally {
            // Placed in finally, so the listener is dropped even when join throws.
            billingManager.listener = null
        }
    }

}
