package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens url with an implicit ACTION_VIEW intent, so the app that handles the link shows it.
 */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens url in a browser app: the selector lets only browsers take the ACTION_VIEW intent.
 */
fun Context.openExternalUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
    startActivity(intent)
}
