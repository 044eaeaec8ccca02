/*
 * Screen configuration whose six properties are all nullable, including separate video links and a
 * back-button flag.
 */
package app.meal3

data class ZenletoScreenConfig(
    val selectionColor: Int?,
    val videoLink: String?,
    val videoLinkMale: String?,
    val skipPosition: String?,
    val restorePurchase: String?,
    val showBackButton: Boolean?,
) : ScreenConfig()
