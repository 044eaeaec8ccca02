/*
 * Renders one of two composable bodies, chosen by classId. With 0 it shows the title of the
 * BodyStatus held in state, styled from FastingExtraTypography. With any other value it shows a
 * button whose click handler is an OnClickLambda over the same state. Both branches cast the
 * composer to r_2, so a composer of another type throws ClassCastException.
 */
package app.bodystatus2

import app.actions.OnClickLambda
import app.bodystatus3.BodyStatus
import app.fasting.typography.FastingExtraTypography
import app.ui.compose.ComposableSingletons
import app.ui.compose.LocalExtendedTypography
import app.util.resolveString
import kotlin.jvm.internal.Lambda
import rn.e0_2
import app.coroutines2.e1_2
import app.coroutines2.m4_2
import w0.h1_2
import w0.n_2
import w0.p0_2
import w0.r_2

class ContentLambda(
  private val state: h1_2,
  private val classId: Int,
) : Lambda<Unit>(3), (Any?, n_2, Int) -> Unit {
  override fun invoke(scope: Any?, composer: n_2, changed: Int) {
    when (classId) {
      0 -> {
        // state.value must be a BodyStatus when classId is 0, or the cast throws before anything
        // is drawn.
        val title = resolveString((state.value as BodyStatus).title, composer)
        e1_2.f(composer)
        val local: p0_2 = LocalExtendedTypography
        val composerImpl = composer as r_2
        val current = composerImpl.m(local)
        // A missing or differently typed value stops here with the message below, rather than
        // drawing the text without that style.
        val typography = current as? FastingExtraTypography
          ?: throw IllegalStateException(
            "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
          )
        val style = typography.textStyle
        m4_2.b(title, null, e1_2.c(composerImpl).a, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
          composerImpl, 0, 3120, 55290)
      }
      else -> {
        // Skip when the inputs are unchanged
        if ((changed and 0x51) == 16 && (composer as r_2).B()) {
          (composer as r_2).P()
        } else {
          val composerImpl = composer as r_2
          composerImpl.V(1157296644)
          val stateChanged = composerImpl.g(state)
          var onClick = composerImpl.K()
          // A new handler is built and stored with h0 only when g reports the state or K returns
          // the sentinel w0.m_2.d. Otherwise the object K returned is passed to the button again.
          if (stateChanged || onClick === w0.m_2.d) {
            onClick = OnClickLambda(state, 2)
            composerImpl.h0(onClick)
          }
          composerImpl.t(false)
          e0_2.b(
            onClick as () -> Unit,
            androidx.compose.foundation.layout.c_2.e(
              androidx.compose.foundation.layout.a_2.s(i1.m_2.b, 16),
              56,
            ),
            false, null, null, null, null, null, null, ComposableSingletons.buttonContent, composerImpl, 805306416, 508,
          )
        }
      }
    }
  }
}
