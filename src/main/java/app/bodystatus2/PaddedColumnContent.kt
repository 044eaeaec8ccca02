/*
 * Lays out a full-width container padded by the incoming paddings, then places a list inside it
 * that is driven by listState and whose content is a LazyListBuilder. The builder is kept between
 * calls and recreated only when one of its six captured inputs is reported changed. Calls with
 * unchanged inputs therefore hand the list the same content object.
 */
package app.bodystatus2

import app.modifiers.ListModifiers
import app.ui.compose.i1_2
import app.dispatch2.a0_2
import app.dispatch2.i0_2
import i0.j0_2
import kotlin.jvm.internal.Lambda
import rn.e0_2
import w0.f1_2
import w0.h1_2
import w0.m2_2
import w0.n_2
import w0.r_2

class PaddedColumnContent(
  private val listState: i0_2,
  private val selectedState: h1_2,
  private val pagerListState: i0_2,
  private val state: h1_2,
  private val onEvent: Function1<Any?, Unit>,
  private val footerState: j0_2,
  private val contentHeight: f1_2,
  private val dirty: Int,
) : Lambda<Unit>(3), (i1_2, n_2, Int) -> Unit {
  override fun invoke(paddings: i1_2, composer: n_2, changed: Int) {
    // When the low three bits of changed are clear, 4 or 2 is added depending on whether g reports
    // paddings; otherwise changed is kept as it is. For example, changed 0 with paddings reported
    // becomes 4.
    val changedFlags =
      if ((changed and 0xe) == 0) changed or (if ((composer as r_2).g(paddings)) 4 else 2) else changed
    if ((changedFlags and 0x5b) == 18 && (composer as r_2).B()) {
      (composer as r_2).P()
    } else {
      val modifier = i1.m_2.b
      val paddedModifier = androidx.compose.foundation.layout.a_2.r(
        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
        paddings,
      )
      val composerImpl = composer as r_2
      composerImpl.V(733328855)
      val measurePolicy = e0.s_2.c(i1.a_2.d, false, composerImpl)
      composerImpl.V(-1323940314)
      val compoundKeyHash = composerImpl.P
      val localMap = composerImpl.p()
      val nodeFactory = d2.k_2.b
      val materializer = androidx.compose.ui.layout.a_2.j(paddedModifier)
      if (composerImpl.a !is w0.e_2) {
        kn.q_2.q()
      }
      composerImpl.Y()
      if (composerImpl.O) {
        composerImpl.o(nodeFactory)
      } else {
        composerImpl.k0()
      }
      e0_2.Z(composerImpl, measurePolicy, d2.k_2.f)
      e0_2.Z(composerImpl, localMap, d2.k_2.e)
      val setCompoundHash = d2.k_2.i
      if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
        d4.g_2.s(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
      }
      d4.g_2.r(0, materializer, m2_2(composerImpl), composerImpl, 2058660585)
      val listModifier = ListModifiers.withListState(
        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
        listState,
        o1.r_2.i,
        10,
      )
      val keys = arrayOf<Any?>(selectedState, pagerListState, state, onEvent, footerState, contentHeight)
      composerImpl.V(-568225417)
      var anyChanged = false
      // `or` on Booleans does not short-circuit, so g runs for all six keys even after one of them
      // has already reported a change.
      for (index in 0 until 6) {
        anyChanged = anyChanged or composerImpl.g(keys[index])
      }
      var content = composerImpl.K()
      if (anyChanged || content === w0.m_2.d) {
        val builder = LazyListBuilder(pagerListState, state, onEvent, dirty, selectedState, footerState, contentHeight)
        composerImpl.h0(builder)
        content = builder
      }
      composerImpl.t(false)
      f0.k_2.a(listModifier, listState, null, false, null, null, null, false, content as (a0_2) -> Unit, composerImpl,
        (dirty shr 6) and 0x70, 252)
      d4.g_2.B(composerImpl, false, true, false, false)
    }
  }
}
