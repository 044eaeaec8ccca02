package app.ui7

/**
 * Each variant has one shared instance. Every variant currently calls j2.u_2.a on the receiver, so
 * instances differ only by variant.
 */
class SemanticsLambda(@JvmField val variant: Int) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {

    companion object {
        @JvmField
        val FirstSemanticsHandler = SemanticsLambda(0)
        @JvmField
        val SecondSemanticsHandler = SemanticsLambda(1)
        @JvmField
        val ThirdSemanticsHandler = SemanticsLambda(2)
        @JvmField
        val FourthSemanticsHandler = SemanticsLambda(3)
        @JvmField
        val FifthSemanticsHandler = SemanticsLambda(4)
        @JvmField
        val SixthSemanticsHandler = SemanticsLambda(5)
    }

    override fun invoke(value: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        when (variant) {
            0 -> j2.u_2.a(value)
            1 -> j2.u_2.a(value)
            2 -> j2.u_2.a(value)
            3 -> j2.u_2.a(value)
            4 -> j2.u_2.a(value)
            else -> j2.u_2.a(value)
        }
    }
}
