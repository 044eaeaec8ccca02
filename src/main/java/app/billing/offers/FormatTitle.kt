package app.billing.offers

/**
 * The store's product title without the app name it appends in parentheses.
 */
internal fun formatTitle(title: String): String = title.replace(Regex("\\s*\\([^()]*\\)$"), "")
