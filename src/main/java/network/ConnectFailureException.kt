/*
 * Unchecked wrapper for connect failures, keeping the first and latest IOException.
 */
package network

import java.io.IOException

class ConnectFailureException(
  val firstConnectException: IOException
) : RuntimeException(firstConnectException) {

  var lastConnectException: IOException = firstConnectException

}
