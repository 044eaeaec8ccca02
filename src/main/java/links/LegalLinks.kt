package links

import android.content.Context
import android.net.Uri
import browser.openUrl
import java.util.Locale

/**
 * The legal page [url] in the device language (a `language` query parameter, e.g. "language=en"), as the tree's
 * other legal links are opened.
 */
fun buildLegalUrl(url: String): String =
    Uri.parse(url).buildUpon().appendQueryParameter("language", Locale.getDefault().language).build().toString()

/**
 * Opens the privacy policy page, in the device language.
 */
fun Context.openPrivacyPolicy() {
    openUrl(buildLegalUrl("https://legal.app.example/page/privacy-policy"))
}
