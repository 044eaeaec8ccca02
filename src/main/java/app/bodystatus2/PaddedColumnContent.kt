package app.bodystatus2

import app.modifiers.ListModifiers
import androidx.compose.foundation.layout.PaddingValues
import app.dispatch2.a0_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding

class PaddedColumnContent(
  private val listState: LazyListState,
  private val selectedState: MutableState,
  private val pagerListState: LazyListState,
  private val state: MutableState,
  private val onEvent: Function1<Any?, Unit>,
  private val footerState: PagerState,
  private val contentHeight: MutableIntState,
  private val dirty: Int,
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
  override fun invoke(paddings: PaddingValues, composer: Composer, changed: Int) {
    // When bits 0xe carry no information, they are filled from paddings: 4 means changed and 2
    // means unchanged.
    val changedFlags =
      if ((changed and 0xe) == 0) changed or (if ((composer as Composer).changed(paddings)) 4 else 2) else changed
    // Composition is skipped only when these flags report nothing changed and the composer allows
    // skipping.
    if ((changedFlags and 0x5b) == 18 && (composer as Composer).skipping) {
      (composer as Composer).skipToGroupEnd()
    } else {
      val modifier = androidx.compose.ui.Modifier
      val paddedModifier = modifier.fillMaxSize(1.0f).padding(paddings)
      val composerImpl = composer as Composer
      composerImpl.startReplaceableGroup(733328855)
      val measurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, composerImpl, 0)
      composerImpl.startReplaceableGroup(-1323940314)
      val compoundKeyHash = composerImpl.compoundKeyHash
      val localMap = composerImpl.currentCompositionLocalMap
      val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
      val materializer = androidx.compose.ui.layout.modifierMaterializerOf(paddedModifier)
      if (composerImpl.applier !is androidx.compose.runtime.Applier) {
        androidx.compose.runtime.invalidApplier()
      }
      composerImpl.startReusableNode()
      // On insertion a new node is created through nodeFactory; otherwise the existing node is
      // reused.
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
      Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
      val setCompoundHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
      // The compound key hash is written on insertion or when it differs from the stored value.
      if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
        app.util.sparse.ViewStringUtils.rememberAndSet(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
      }
      app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
      val listModifier = ListModifiers.withListState(
        modifier.fillMaxSize(1.0f),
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
      app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
    }
  }
}
