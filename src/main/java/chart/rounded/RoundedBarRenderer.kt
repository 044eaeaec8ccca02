package chart.rounded

import ae.g_2
import ae.h_2
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import rd.c_2
import zd.b_2

/**
 * Draws each bar as a path so the top corners can be rounded with a 30 px radius, and the bottom
 * corners too when roundBottom is set.
 */
class RoundedBarRenderer(
    chart: rd.a_2,
    animator: pd.a_2,
    viewPortHandler: h_2,
    private val roundBottom: Boolean,
) : b_2(chart, animator, viewPortHandler) {

    override fun I(canvas: Canvas?, dataSet: td.b_2, index: Int) {
        val trans = (H as c_2).g(dataSet.d)
        X.color = dataSet.x
        X.strokeWidth = g_2.c(0f)

        val buffer: qd.a_2 = M[index]
        buffer.c = 1f
        buffer.d = 1f
        (H as c_2).i(dataSet.d)
        buffer.e = false
        buffer.f = (H as rd.a_2).barData.j
        buffer.a(dataSet)
        trans.d(buffer.b)

        // With one color it is set once here, and the loop skips per-bar color changes.
        val isSingleColor = dataSet.a.size == 1
        if (isSingleColor) {
            v.color = dataSet.c()
        }
        run {
            var j = 0
            // buffer.b holds four floats per bar (left, top, right, bottom), so j steps by 4.
            while (j < buffer.b.size) {
                // A failed right-edge check skips only this bar, while a failed left-edge check at
                // 44 ends the loop.
                if (!(e as h_2).a(buffer.b[j + 2])) {
                    j += 4
                    continue
                }
                if (!(e as h_2).b(buffer.b[j])) break
                if (!isSingleColor) {
                    // Colors cycle by bar index: with 3 colors, the bar at j = 16 (bar 4) takes
                    // color 4 % 3 = 1.
                    v.color = dataSet.a[(j / 4) % dataSet.a.size]
                }
                val rad = if (roundBottom) 30f else 0f
                val rect = RectF(
                    buffer.b[j],
                    buffer.b[j + 1],
                    buffer.b[j + 2],
                    buffer.b[j + 3],
                )
                // Top corners are always rounded, bottom corners only when roundBottom is set
                val radii = floatArrayOf(
                    30f,
                    30f,
                    30f,
                    30f,
                    rad,
                    rad,
                    rad,
                    rad,
                )
                val path = Path()
                path.addRoundRect(rect, radii, Path.Direction.CW)
                canvas?.drawPath(path, v)
                j += 4
            }
        }
    }

}
