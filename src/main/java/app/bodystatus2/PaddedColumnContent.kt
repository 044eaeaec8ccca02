package app.bodystatus2

import app.modifiers.ListModifiers
import app.ui.compose.i1_2
import app.dispatch2.a0_2
import app.dispatch2.i0_2
import i0.j0_2
import kotlin.jvm.internal.Lambda
import rn.e0_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

class PaddedColumnContent(
  private val listState: i0_2,
  private val selectedState: MutableState,
  private val pagerListState: i0_2,
  private val state: MutableState,
  private val onEvent: Function1<Any?, Unit>,
  private val footerState: j0_2,
  private val contentHeight: MutableIntState,
  private val dirty: Int,
) : Lambda<Unit>(3), (i1_2, Composer, Int) -> Unit {
  override fun invoke(paddings: i1_2, composer: Composer, changed: Int) {
    // When bits 0xe carry no information, they are filled from paddings: 4 means changed and 2
    // means unchanged.
    val changedFlags =
      if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddings)) 4 else 2) else changed
    // Composition is skipped only when these flags report nothing changed and the composer allows
    // skipping.
    if ((changedFlags and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
      (composer as ComposerImpl).skipToGroupEnd()
    } else {
      val modifier = androidx.compose.ui.Modifier
      val paddedModifier = androidx.compose.foundation.layout.a_2.r(
        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
        paddings,
      )
      val composerImpl = composer as ComposerImpl
      composerImpl.startReplaceableGroup(733328855)
      val measurePolicy = e0.s_2.c(i1.a_2.d, false, composerImpl)
      composerImpl.startReplaceableGroup(-1323940314)
      val compoundKeyHash = composerImpl.compoundKeyHash
      val localMap = composerImpl.currentCompositionLocalMap
      val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
      val materializer = androidx.compose.ui.layout.a_2.j(paddedModifier)
      if (composerImpl.applier !is androidx.compose.runtime.Applier) {
        kn.q_2.q()
      }
      composerImpl.startReusableNode()
      // On insertion a new node is created through nodeFactory; otherwise the existing node is
      // reused.
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      e0_2.Z(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
      e0_2.Z(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
      val setCompoundHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
      // The compound key hash is written on insertion or when it differs from the stored value.
      if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
        d4.g_2.s(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
      }
      d4.g_2.r(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
      val listModifier = ListModifiers.withListState(
        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
        listState,
        o1.r_2.i,
        10,
      )
      // A change in any of these six keys rebuilds the LazyListBuilder; otherwise the cached
      // builder is reused.
      val keys = arrayOf<Any?>(selectedState, pagerListState, state, onEvent, footerState, contentHeight)
      composerImpl.startReplaceableGroup(-568225417)
      var anyChanged = false
      for (index in 0 until 6) {
        anyChanged = anyChanged or composerImpl.changed(keys[index])
      }
      var content = composerImpl.rememberedValue()
      if (anyChanged || content === androidx.compose.runtime.Composer.Empty) {
        val builder = LazyListBuilder(pagerListState, state, onEvent, dirty, selectedState, footerState, contentHeight)
        composerImpl.updateRememberedValue(builder)
        content = builder
      }
      composerImpl.endReplaceableGroup()
      // Bits of dirty are shifted and masked so they pass on as changed flags for the list.
      f0.k_2.a(listModifier, listState, null, false, null, null, null, false, content as (a0_2) -> Unit, composerImpl,
        (dirty shr 6) and 0x70, 252)
      d4.g_2.B(composerImpl, false, true, false, false)
    }
  }
}
