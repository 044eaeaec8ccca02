/*
 * Shared base for zone holders; reading binding before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.bodyparts

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import gender.TargetZoneViews

abstract class BodyZoneHolder : TargetZoneViews {

    lateinit var binding: ViewBinding

    abstract fun inflateBinding(parent: FrameLayout): ViewBinding
}
