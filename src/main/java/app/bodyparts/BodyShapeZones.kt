/*
 * Maps each target zone to its body-area view, its circle marker and its label, using the
 * LayoutTargetZonesFemaleBinding layout. It works like the other holder. inflateBinding builds an
 * unattached binding that the caller assigns to binding, and the two lookup methods then cast
 * binding to this layout's type on each call. Calling a lookup before binding is set throws, since
 * the property is lateinit.
 */
package app.bodyparts

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.binding.LayoutTargetZonesFemaleBinding
import targetzones.TargetZone

class BodyShapeZones : BodyZoneHolder() {

    /**
     * attachToParent is false, so the returned root still has to be added to parent by the caller.
     */
    override fun inflateBinding(parent: FrameLayout): ViewBinding =
        LayoutTargetZonesFemaleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Returns two views per zone, the area then its circle. The when has no else, so it stays
     * exhaustive over TargetZone and a new zone fails to compile until it is mapped here.
     */
    override fun getZoneViews(zone: TargetZone): Array<View> {
        return when (zone) {
            TargetZone.THIGHS -> arrayOf(
                (binding as LayoutTargetZonesFemaleBinding).thighs,
                (binding as LayoutTargetZonesFemaleBinding).circleThighs

            )

            TargetZone.BELLY -> arrayOf(
                (binding as LayoutTargetZonesFemaleBinding).belly,
                (binding as LayoutTargetZonesFemaleBinding).circleBelly,
            )

            TargetZone.BUTT -> arrayOf(
                (binding as LayoutTargetZonesFemaleBinding).butt,
                (binding as LayoutTargetZonesFemaleBinding).circleButt,
            )

            TargetZone.ARMS -> arrayOf(
                (binding as LayoutTargetZonesFemaleBinding).arms,
                (binding as LayoutTargetZonesFemaleBinding).circleArms,
            )

            TargetZone.LEGS -> arrayOf(
                (binding as LayoutTargetZonesFemaleBinding).legs,
                (binding as LayoutTargetZonesFemaleBinding).circleLegs,
            )
        }
    }

    /**
     * Same exhaustive mapping to the zone's text label; the branch order differs from the other
     * holder but has no effect.
     */
    override fun getZoneLabel(zone: TargetZone): AppCompatTextView {
        return when (zone) {
            TargetZone.THIGHS -> (binding as LayoutTargetZonesFemaleBinding).tvThighs
            TargetZone.BELLY -> (binding as LayoutTargetZonesFemaleBinding).tvBelly
            TargetZone.BUTT -> (binding as LayoutTargetZonesFemaleBinding).tvButt
            TargetZone.ARMS -> (binding as LayoutTargetZonesFemaleBinding).tvArms
            TargetZone.LEGS -> (binding as LayoutTargetZonesFemaleBinding).tvLegs
        }
    }
}
