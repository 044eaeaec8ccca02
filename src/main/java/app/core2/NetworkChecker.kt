/*
 * Reports connectivity from the active network's capabilities. It returns true only for cellular,
 * Wi-Fi, VPN or Wi-Fi Aware transports.
 */
package app.core2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkChecker(private val context: Context) {

    fun isOnline(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
            // If there is no active network, or its capabilities are null, the elvis operator
            // below yields false.
            val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            return capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            } ?: false
        }
        return false
    }

}
