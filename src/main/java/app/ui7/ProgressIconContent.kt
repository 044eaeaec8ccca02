package app.ui7

import kotlin.jvm.internal.Lambda

class ProgressIconContent(val color: Long, val flags: Int) : Lambda<Unit>(3), Function3<e0.w_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(`$this$ProgressButton`: e0.w_2, composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        if ((changed and 81) == 16 && (composer as androidx.compose.runtime.Composer).skipping)
            composer.skipToGroupEnd()
        else
            u0.w1_2.a(0.0f, 0,
                ((flags shr 12) and 112), 29, color, 0L, composer, null)
        return Unit
    }
}
