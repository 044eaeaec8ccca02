/*
 * Computes chart arc segments as LinesInfo pairs of a start and a length. It spreads count slots
 * over 232 units starting at 154 and leaves a 10-unit gap at each segment edge. BodyStatus begin
 * times choose the slots, and each add method appends to a list that the caller owns.
 */
package app.core2

import app.bodystatus3.BodyStatus
import app.fasting.mvi.LinesInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.min

internal object GlucoseChartHelper {

    fun createSegment(count: Int, begin: Int, end: Int, endMargin: Float = 0F): LinesInfo {
        val countBar = 232F / count
        val beginAngle = countBar * begin + 154F + 10F + 0F
        // The second value is a length measured from beginAngle. With count 8, begin 2 and end 4,
        // the slot width is 29, so the start is 222 and the length is 29*2-20 = 38.
        val endAngle = countBar * end + 154F - beginAngle - 10F - endMargin
        return LinesInfo(beginAngle, endAngle)
    }

    fun addGlucoseInsulinSegments(count: Int, linesInfos: ArrayList<LinesInfo>) {
        linesInfos.add(createSegment(count, BodyStatus.GLUCOSE_AND_INSULIN_INCREASE.beginTime, BodyStatus.GLUCOSE_AND_INSULIN_DECREASE.beginTime))
        linesInfos.add(createSegment(count, BodyStatus.GLUCOSE_AND_INSULIN_DECREASE.beginTime, BodyStatus.ACIDS_INCREASE.beginTime))
    }

    fun addSegment(begin: Float, count: Int, start: Float, state: BodyStatus, endState: BodyStatus, linesInfos: ArrayList<LinesInfo>) {
        // The first bound grows with begin, and the second caps the segment at the start of
        // endState's slot. A nonpositive result adds nothing.
        var stop = min((begin - state.beginTime / count.toFloat()) * 232F - 8F, 232F / count * endState.beginTime + 154F - start - 10F - 0F)
        if (stop > 0f) {
            linesInfos.add(LinesInfo(start, stop))
        }
    }

    fun addAcidsSegment(arg: Float, beginMargin: Float, count: Int, linesInfos: ArrayList<LinesInfo>) {
        val countBar = 232F / count
        val beginAngle = countBar * BodyStatus.ACIDS_INCREASE.beginTime + 154F + 10F + 2F
        // The cap runs to slot count+1, and this start sits 2 units further in than in
        // createSegment.
        var stop = min((arg - BodyStatus.ACIDS_INCREASE.beginTime / count.toFloat()) * 232F - 8F, 232F / count * (count + 1) + 154F - beginAngle - 10F - beginMargin)
        if (stop > 0f) {
            linesInfos.add(LinesInfo(beginAngle, stop))
        }
    }

    fun formatDecimal(value: Double): String {
        return DecimalFormat("#.#").format(value)
    }

    fun formatGrouped(value: Int): String {
        // With a space as the separator, 12345 formats as "12 345".
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' ' }
        return DecimalFormat("#,###", symbols).format(value)
    }

}
