package gender

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import targetzones.TargetZone

/**
 * The views of one body shape: the shape and circle views of a target zone, and its label.
 */
interface TargetZoneViews {
    fun getZoneViews(zone: TargetZone): Array<View>

    fun getZoneLabel(zone: TargetZone): AppCompatTextView
}
