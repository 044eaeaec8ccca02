/*
 * Wraps an ImageView so that equality and hashing follow the wrapped view, so two keys for the
 * same view match as one map or set key.
 */
package imagetarget

import android.widget.ImageView

internal class ImageViewKey : AnimatableImageTarget {
    val imageView: ImageView

    constructor(imageView: ImageView) : super() {
        this.imageView = imageView
    }

    override fun hashCode() = imageView.hashCode()

    override fun equals(other: Any?) =
        when {
            this === other -> true
            other is ImageViewKey -> (imageView == other.imageView)
            else -> false
        }
}
