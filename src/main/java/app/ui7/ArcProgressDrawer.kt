/*
 * Draws a progress ring out of a track arc and a progress arc, and handles a progress value above
 * 1 as an extra overflow part. Arcs are handed to the jn.p_2 drawer or to q1.h_2.y. Mode 0 builds
 * a square arc box from the canvas extent and draws inside nested blocks. Each block opens with
 * a().r() after saving b(), and closes with a().o() and c(saved) in reverse order. Mode 1 makes a
 * fresh mode-0 instance and brackets that instance's drawing with an inset call and its negated
 * counterpart.
 */
package app.ui7

import app.ui4.rectOf

/**
 * Mode 0 draws the track and progress arcs; mode 1 insets the canvas and delegates to a mode 0 instance.
 */
class ArcProgressDrawer : kn.r_2, Function1<q1.h_2, Unit> {
    @JvmField
    val mode: Int
    @JvmField
    val size: Float
    @JvmField
    val strokeWidth: Float
    @JvmField
    val sweepAngle: Float
    @JvmField
    val sweepProvider: Function1<n1.f_2, Number>
    @JvmField
    val startAngle: Float
    @JvmField
    val progress: Float
    @JvmField
    val trackColor: Long
    @JvmField
    val progressDrawer: jn.p_2
    @JvmField
    val ringWidth: Float
    @JvmField
    val capWidth: Float
    @JvmField
    val offset: Float
    @JvmField
    val progressColor: Long

    /**
     * This overload sets mode 1. It takes sweepAngle before sweepProvider, while the mode-0
     * overload takes them the other way round, so the parameter type order alone decides which
     * mode a call gets.
     */
    constructor(
        size: Float,
        strokeWidth: Float,
        sweepAngle: Float,
        sweepProvider: Function1<n1.f_2, Number>,
        startAngle: Float,
        progress: Float,
        trackColor: Long,
        progressDrawer: jn.p_2,
        ringWidth: Float,
        capWidth: Float,
        offset: Float,
        progressColor: Long
    ) : super(1) {
        this.mode = 1
        this.size = size
        this.strokeWidth = strokeWidth
        this.sweepAngle = sweepAngle
        this.sweepProvider = sweepProvider
        this.startAngle = startAngle
        this.progress = progress
        this.trackColor = trackColor
        this.progressDrawer = progressDrawer
        this.ringWidth = ringWidth
        this.capWidth = capWidth
        this.offset = offset
        this.progressColor = progressColor
    }

    /**
     * This overload sets mode 0. The only shown caller is the mode-1 branch of invoke.
     */
    constructor(
        size: Float,
        strokeWidth: Float,
        sweepProvider: Function1<n1.f_2, Number>,
        sweepAngle: Float,
        startAngle: Float,
        progress: Float,
        trackColor: Long,
        progressDrawer: jn.p_2,
        ringWidth: Float,
        capWidth: Float,
        offset: Float,
        progressColor: Long
    ) : super(1) {
        this.mode = 0
        this.size = size
        this.strokeWidth = strokeWidth
        this.sweepProvider = sweepProvider
        this.sweepAngle = sweepAngle
        this.startAngle = startAngle
        this.progress = progress
        this.trackColor = trackColor
        this.progressDrawer = progressDrawer
        this.ringWidth = ringWidth
        this.capWidth = capWidth
        this.offset = offset
        this.progressColor = progressColor
    }

    override fun invoke(drawScope: q1.h_2) {
        when (mode) {
            0 -> {
                val sizeDp = z2.e_2(this.size)
                val strokeDp = z2.e_2(this.strokeWidth)
                // The radius uses whichever of size and strokeWidth is larger: sizeDp, unless it
                // compares below strokeDp. For example, size 8 and strokeWidth 12 give D(12).
                val radius: Float = drawScope.D((if (sizeDp.compareTo(strokeDp) < 0) strokeDp else sizeDp).d)
                val measureSize: Float = drawScope.D(this.size)
                // Both dimensions use the same extent of drawScope.d() minus radius, so the box is
                // square. An extent of 300 with radius 20 gives 280 by 280.
                val arcSize: Long = z8.f_2.g(
                    n1.f_2.c(drawScope.d()) - radius,
                    n1.f_2.c(drawScope.d()) - radius
                )
                // The provider receives the arc box. Its result is the start angle of the track
                // arc and of the progress arcs, and it also feeds the first rotation value.
                val pvtSweepProjection: Float = this.sweepProvider.invoke(n1.f_2(arcSize)).toFloat()
                var computedSweep: Float
                // Below 360 the value passed to drawContext.a.b is startAngle minus the provider's
                // angle; from 360 up it is startAngle alone. For example, startAngle 135 with a
                // provider result of 90 gives 45.
                if (sweepAngle < 360.0f) {
                    computedSweep = startAngle - pvtSweepProjection
                } else {
                    computedSweep = startAngle
                }
                val sweep = computedSweep

                val pvtTrackColor: Long = trackColor
                val progress_drawer: jn.p_2 = progressDrawer
                val pvtProgColor: Long = progressColor
                val center: Long = drawScope.c0()
                val drawContext: q1.b_2 = drawScope.L()
                // previousSize is handed back to drawContext.c at the end of the mode-0 branch.
                val previousSize: Long = drawContext.b()

                // Rotate the whole drawing by the start angle around the center
                drawContext.a().r()
                drawContext.a.b(sweep, center)
                val half = 2f
                val halfRadius = radius / half
                // pvRect is radius / 2 in both coordinates, so radius 20 gives (10, 10). It is the
                // top-left for every arc drawn below.
                val pvRect: Long = xc.h_2.i(halfRadius, halfRadius)
                // The track is drawn only while progress is at most 1. It starts at the provider's
                // angle and runs the full sweepAngle. The third q1.l_2 argument is 1 for a partial
                // ring and 0 for a full one.
                if (progress <= 1.0f) {
                    val pvtDrawStyle = q1.l_2(
                        drawScope.D(strokeWidth), 0.0f, if (sweepAngle < 360.0f) 1 else 0, 0, 26
                    )
                    q1.h_2.y(
                        drawScope,
                        pvtTrackColor,
                        pvtSweepProjection,
                        sweepAngle,
                        pvRect,
                        arcSize,
                        0.0f,
                        pvtDrawStyle,
                        832
                    )
                }
                val glowWidth = ringWidth
                val topLeft: Long
                val arcBounds: Long
                // Up to one lap, the progress arc starts at the provider's angle with sweep
                // qn.s_2.e(progress, 0, 1) times sweepAngle, alpha 1 and glow ringWidth. An
                // ArcPainter drawer uses its glow path only when that width is above 0.
                if (progress <= 1.0f) {
                    topLeft = pvRect
                    arcBounds = arcSize
                    progress_drawer.l(
                        drawScope,
                        pvtSweepProjection,
                        qn.s_2.e(progress, 0.0f, 1.0f) * sweepAngle,
                        n1.c_2(topLeft),
                        n1.f_2(arcBounds),
                        1.0f,
                        z2.e_2(glowWidth)
                    )
                } else {
                    // Past one lap, a nested block passes the provider's angle to
                    // rotateContext.a.b. The arc inside is drawn from 0 with the same sweep
                    // formula, capWidth in the alpha slot and zero glow. This block closes before
                    // the overflow part starts.
                    arcBounds = arcSize
                    val rotateCenter = drawScope.c0()
                    val rotateContext: q1.b_2 = drawScope.L()
                    val rotateSize = rotateContext.b()
                    rotateContext.a().r()
                    rotateContext.a.b(pvtSweepProjection, rotateCenter)
                    val start: Float = 0.0f
                    val sweepPart: Float = qn.s_2.e(progress, 0.0f, 1.0f) * sweepAngle
                    val topLeftBox = n1.c_2(pvRect)
                    val sizeBox = n1.f_2(arcBounds)
                    val alpha: Float = capWidth
                    val noGlow = z2.e_2(0.0f)
                    topLeft = pvRect
                    progress_drawer.l(drawScope, start, sweepPart, topLeftBox, sizeBox, alpha, noGlow)
                    rotateContext.a().o()
                    rotateContext.c(rotateSize)
                }
                // The overflow part opens an outer block with angle 0 and an inner block with
                // overflowSweep plus the provider's angle. The inner block closes right after the
                // extra arc, before the last progressDrawer call, and the outer block closes last.
                if (progress > 1.0f) {
                    val outerCenter = drawScope.c0()
                    val outerContext: q1.b_2 = drawScope.L()
                    val outerSize = outerContext.b()
                    outerContext.a().r()
                    outerContext.a.b(0.0f, outerCenter)
                    // Part of the sweep beyond a full lap
                    val overflowSweep = (progress - 1) * sweepAngle % sweepAngle
                    val innerCenter = drawScope.c0()
                    val innerContext: q1.b_2 = drawScope.L()
                    val innerSize = innerContext.b()
                    innerContext.a().r()
                    innerContext.a.b(overflowSweep + pvtSweepProjection, innerCenter)
                    val arcHeight = n1.f_2.d(arcBounds)
                    // The first qn.s_2.c candidate, 360 * L / (arcHeight * π) with L = D(size / 2)
                    // / 2, is the angle that a length L spans on a circle of diameter arcHeight. L
                    // = 10 with arcHeight 200 gives about 5.7 degrees. The second candidate is
                    // sweepAngle - overflowSweep. The stroke width is D(offset) plus measureSize.
                    q1.h_2.y(
                        drawScope,
                        pvtProgColor,
                        0.0f,
                        qn.s_2.c(
                            (360 * (drawScope.D(size / half) / half / (arcHeight * 3.141592653589793))).toFloat(),
                            sweepAngle - overflowSweep
                        ),
                        topLeft,
                        arcBounds,
                        0.0f,
                        q1.l_2(drawScope.D(offset) + measureSize, 0.0f, 1, 0, 26),
                        832
                    )
                    innerContext.a().o()
                    innerContext.c(innerSize)
                    // The overflow arc runs from the provider's angle with sweep overflowSweep and
                    // glow ringWidth, inside the outer block only.
                    progress_drawer.l(
                        drawScope,
                        pvtSweepProjection,
                        overflowSweep,
                        n1.c_2(topLeft),
                        n1.f_2(arcBounds),
                        1.0f,
                        z2.e_2(glowWidth)
                    )
                    outerContext.a().o()
                    outerContext.c(outerSize)
                }
                // This closes the first block, opened before any drawing, so the three nested
                // blocks end in reverse order of opening.
                drawContext.a().o()
                drawContext.c(previousSize)
            }
            else -> {
                // In this mode size holds the sweep angle, strokeWidth the size and sweepAngle the stroke width
                val sweep = this.size
                // A new inner instance is built on every call and used only for this draw.
                val arcDrawer = ArcProgressDrawer(
                    this.strokeWidth,
                    this.sweepAngle,
                    sweepProvider,
                    sweep,
                    startAngle,
                    progress,
                    trackColor,
                    progressDrawer,
                    ringWidth,
                    capWidth,
                    offset,
                    progressColor
                )
                val inset: n1.d_2
                // For a partial ring, only the fourth inset value is nonzero: minus the gap
                // between the e and b extents of drawScope.d(). Extents 300 and 200 give -100.
                if (sweep < 360.0f) {
                    val bottomInset = -(n1.f_2.e(drawScope.d()) - n1.f_2.b(drawScope.d()))
                    inset = n1.d_2(0.0f, 0.0f, 0.0f, bottomInset)
                } else {
                    // For a full ring, half the difference goes to qn.s_2.a with 0 in each
                    // direction. Extents 300 and 200 give candidates 50 and -50, each paired with
                    // 0. The result fills both arguments of rectOf.
                    val difference = n1.f_2.e(drawScope.d()) - n1.f_2.b(drawScope.d())
                    val halfDivisor = 2f
                    val shift = xc.h_2.i(
                        qn.s_2.a(difference / halfDivisor, 0.0f),
                        qn.s_2.a((n1.f_2.b(drawScope.d()) - n1.f_2.e(drawScope.d())) / halfDivisor, 0.0f)
                    )
                    inset = rectOf(shift, shift)
                }
                // The four inset values go to transform.a before the inner invoke, and the same
                // call with the negated values runs after it. An exception thrown by the inner
                // invoke skips that second call.
                val transform: q1.d_2 = drawScope.L().a
                val left = inset.a
                val top = inset.b
                val right = inset.c
                val bottom = inset.d
                transform.a(left, top, right, bottom)
                arcDrawer.invoke(drawScope)
                drawScope.L().a.a(-left, -top, -right, -bottom)
            }
        }
    }
}
