package links

import android.content.Context
import browser.openUrl
import app.util.appendLanguageQuery

/**
 * The legal page [url] in the device language (a `language` query parameter, e.g. "language=en"), as the tree's
 * other legal links are opened.
 */
fun buildLegalUrl(url: String): String = url.appendLanguageQuery()

/**
 * Opens the privacy policy page, in the device language.
 */
fun Context.openPrivacyPolicy() {
    openUrl(buildLegalUrl("https://legal.app.example/page/privacy-policy"))
}
