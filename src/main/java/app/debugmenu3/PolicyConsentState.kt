/*
 * Holds the two locale texts and the enable-for-all flag shown for policy consent.
 */
package app.debugmenu3

data class PolicyConsentState(
    val simLocale: String,
    val mobileNetworkLocale: String,
    val enableForAll: Boolean
)
