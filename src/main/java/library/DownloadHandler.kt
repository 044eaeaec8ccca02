/*
 * Turns each WebView download start into an OnFileDownload event carrying only the URL; a null URL
 * throws NullPointerException.
 */
package library

import android.webkit.DownloadListener
import app.navigation3.OnFileDownload

class DownloadHandler (val callback: (OnFileDownload) -> Unit): DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val event = OnFileDownload(url!!)
        callback.invoke(event)
    }
}
