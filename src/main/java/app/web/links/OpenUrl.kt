package app.web.links

/**
 * A UrlAction carrying one URL string, with data-class equality and copy.
 */
data class OpenUrl(
    val url: String
) : UrlAction()
