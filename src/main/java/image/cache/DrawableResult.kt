package image.cache

import android.graphics.drawable.Drawable

/**
 * The result of fetching an image.
 *
 * @property drawable The result drawable.
 * @property isCached true if the image was returned from the cache.
 */
data class DrawableResult(
    val drawable: Drawable,
    val isCached: Boolean,
)
