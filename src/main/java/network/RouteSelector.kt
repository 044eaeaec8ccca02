/*
 * Works out the proxies to try for an address once, at construction. It then tracks progress
 * through them with nextProxyIndex, and keeps a list of postponed routes.
 */
package network

import analytics5.EventAdapter
import common.Util
import http.Address
import http.EventListener
import http.Route
import java.net.InetSocketAddress
import java.net.Proxy

class RouteSelector(
  val address: Address,
  val routeDatabase: EventAdapter,
  val call: ScreenEvent,
  val eventListener: EventListener
) {

  var proxies: List<Proxy> = emptyList()
  var nextProxyIndex: Int = 0
  var socketAddresses: List<InetSocketAddress> = emptyList()
  val postponedRoutes = mutableListOf<Route>()

  init {
    // A URI with no host, or a selector that returns null or an empty list, falls back to a single
    // NO_PROXY entry.
    proxies =
      address.url.toUri().let { uri ->
        if (uri.host == null) Util.immutableListOf(Proxy.NO_PROXY)
        else {
          val proxiesOrNull = address.proxySelector.select(uri)
          if (proxiesOrNull.isNullOrEmpty()) Util.immutableListOf(Proxy.NO_PROXY)
          else Util.toImmutableList(proxiesOrNull)
        }
      }
  }

  /**
   * True while any proxy is untried or any postponed route remains.
   */
  fun hasNextRoute(): Boolean = nextProxyIndex < proxies.size || postponedRoutes.isNotEmpty()
}
