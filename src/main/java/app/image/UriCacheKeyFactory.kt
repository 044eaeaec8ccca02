/*
 * Builds string cache keys for URIs; android.resource URIs get the current night-mode bits
 * appended, so day and night resources cache separately.
 */
package app.image

import android.content.res.Configuration
import android.net.Uri
import request.Options

internal class UriCacheKeyFactory : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String = if(data.scheme == "android.resource") {
        "${data}-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    } else {
        data.toString()
    }
}
