/*
 * A Density whose sp conversions go through a FontScaleConverter instead of plain scaling. toSp
 * runs the converter's dp-to-sp conversion and packs the result with the Sp unit tag. toPx accepts
 * only Sp-tagged packed values, unpacks the number and runs the inverse conversion. equals and
 * hashCode both use density, fontScale and converter, so equal instances hash alike.
 */
package density

import fontscale.FontScaleConverter
import app.ui.BundlingScreens

class DensityImpl(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {
    override fun toSp(sp: Float): Long {
        // 4294967296L is the Sp unit type, kept in the high bits of the packed value
        return BundlingScreens.packTextUnit(converter.convertDpToSp(sp), 4294967296L)
    }

    override fun toPx(sp: Long): Float =
        if (UnitType.isSame(PackedUnit.type(sp), 4294967296L)) {
            converter.convertSpToDp(PackedUnit.value(sp))
        } else {
            // Any other unit type makes error throw an IllegalStateException.
            error("Only Sp can convert to Px")
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityImpl) return false

        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        // The three fields are combined with the usual 31 multiplier, in the same order that
        // equals compares them.
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, " +
                "fontScale=$fontScale, " +
                "converter=$converter)"
    }
}
