/*
 * Supplies, for each target zone, the body-area view with its circle marker and the zone's text
 * label, all taken from one inflated layout. inflateBinding only creates and returns the binding.
 * The caller must store it in binding before getZoneViews or getZoneLabel runs, because both cast
 * binding to TargetZonesMaleBinding on every call.
 */
package app.bodyparts

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.binding.TargetZonesMaleBinding
import targetzones.TargetZone

class BodyShapeAltZones : BodyZoneHolder() {

    /**
     * Passing false means the root is not added to parent; parent only supplies layout params, so
     * the caller attaches the view.
     */
    override fun inflateBinding(parent: FrameLayout): ViewBinding =
        TargetZonesMaleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * With no else branch, this when compiles only while it covers every TargetZone, so a new zone
     * must be mapped here. Each zone gives exactly two views, the area first and its circle
     * second.
     */
    override fun getZoneViews(zone: TargetZone): Array<View> {
        return when (zone) {
            TargetZone.THIGHS -> arrayOf(
                (binding as TargetZonesMaleBinding).thighs,
                (binding as TargetZonesMaleBinding).circleThighs,
            )

            TargetZone.BUTT -> arrayOf(
                (binding as TargetZonesMaleBinding).butt,
                (binding as TargetZonesMaleBinding).circleButt,
            )

            TargetZone.BELLY -> arrayOf(
                (binding as TargetZonesMaleBinding).belly,
                (binding as TargetZonesMaleBinding).circleBelly,
            )

            TargetZone.ARMS -> arrayOf(
                (binding as TargetZonesMaleBinding).arms,
                (binding as TargetZonesMaleBinding).circleArms,
            )

            TargetZone.LEGS -> arrayOf(
                (binding as TargetZonesMaleBinding).legs,
                (binding as TargetZonesMaleBinding).circleLegs,
            )
        }
    }

    /**
     * Exhaustive in the same way as getZoneViews; the cast fails if binding holds a different
     * binding type.
     */
    override fun getZoneLabel(zone: TargetZone): AppCompatTextView {
        return when (zone) {
            TargetZone.THIGHS -> (binding as TargetZonesMaleBinding).tvThighs
            TargetZone.BUTT -> (binding as TargetZonesMaleBinding).tvButt
            TargetZone.BELLY -> (binding as TargetZonesMaleBinding).tvBelly
            TargetZone.ARMS -> (binding as TargetZonesMaleBinding).tvArms
            TargetZone.LEGS -> (binding as TargetZonesMaleBinding).tvLegs
        }
    }
}
