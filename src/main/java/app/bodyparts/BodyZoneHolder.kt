package app.bodyparts

import android.widget.FrameLayout
import app.base.ViewHolder
import gender.TargetZoneViews

abstract class BodyZoneHolder : TargetZoneViews {

    /**
     * Must be assigned before any zone lookup, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewHolder

    abstract fun inflateBinding(parent: FrameLayout): ViewHolder
}
