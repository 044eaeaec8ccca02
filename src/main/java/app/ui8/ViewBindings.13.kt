package app.ui8

import app.core.t_2
import app.core.y1_2
import app.core.y_2
import android.database.Cursor
import app.db.sqlite.SupportDatabase
import app.fasting.event.FastingEventState
import app.fasting.event.ScreenRestart
import app.fasting.events.HydrationData
import app.hydration.HydrationItemContent
import app.hydration.RemoveItemAction
import app.meal2.MealAnswerSelectLambda
import app.ui.chips.ChipContentLambda
import app.ui.events.MealQuestionItem
import app.ui.events.QuestionType
import app.ui.feeling.Feeling
import app.ui.feeling.FeelingSelector
import app.ui.lambdas.ComposeLambdaGroup
import app.ui.placeholder.PlaceholderRestart
import app.ui.scopes.QuestionRestartLambda
import app.ui.theme.AppColors
import core.callback.n0_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Box
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.Modifier
import java.io.IOException
import java.io.InputStream
import androidx.compose.ui.graphics.Shape
import app.flow.transform.n1_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding

public fun QuestionAnswers(
  question: MealQuestionItem,
  onAnswerSelected: (Any?) -> Unit,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(1372831898)
  val empty = Modifier
  // Bit 4 of defaults marks the modifier as omitted, and then the empty modifier replaces the
  // passed value.
  val mod = if ((defaults and 4) != 0) empty else modifier
  when (question.type) {
    QuestionType.CHIP -> {
      composerImpl.startReplaceableGroup(-1703989006)
      AnswerChipGroup(
        question.answers,
        mod,
        composableLambda(composerImpl, -313823013, true, ChipContentLambda(changed, 5, onAnswerSelected)),
        composerImpl,
        ((changed shr 3) and 0x70) or 0x188,
        0,
      )
      composerImpl.endReplaceableGroup()
    }
    QuestionType.CHIP_WITH_IMAGE -> {
      composerImpl.startReplaceableGroup(-1703988382)
      AnswerChipGroup(
        question.answers,
        mod,
        composableLambda(composerImpl, 655806674, true, ChipContentLambda(changed, 6, onAnswerSelected)),
        composerImpl,
        ((changed shr 3) and 0x70) or 0x188,
        0,
      )
      composerImpl.endReplaceableGroup()
    }
    QuestionType.FEEL -> {
      composerImpl.startReplaceableGroup(-1703987343)
      // Only the first selected answer counts; any further selected answers are ignored.
      val selectedOption = question.answers.firstOrNull { it.isSelected }?.option
      // -1 when nothing is selected or no feeling matches the selected answer
      val selectedIndex = Feeling.entries.indexOfFirst {
        selectedOption != null && it.titleRes == selectedOption.stringId
      }
      val selectorModifier = empty.fillMaxWidth(1.0f).padding(horizontal = Dp(16f)).fastingShadow(0.0f, null, composerImpl, 7)
      FeelingSelector(
        MealAnswerSelectLambda(question, onAnswerSelected),
        selectorModifier,
        selectedIndex,
        null,
        0.0f,
        composerImpl,
        0,
        24,
      )
      composerImpl.endReplaceableGroup()
    }
    else -> {
      composerImpl.startReplaceableGroup(-1703986655)
      composerImpl.endReplaceableGroup()
    }
  }
  // The lambda stored in the scope calls this function again with the same arguments and flags.
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = QuestionRestartLambda(question, onAnswerSelected, mod, changed, defaults, 17)
  }
}

@Throws(a6.p0_2::class)
public fun parseUnscaled(source: fa.c_2, context: u9.k_2): aa.a_2 =
  aa.a_2(0, ea.s_2.a(source, context, 1.0f, ea.f_2.d, false))

public fun HydrationItem(
  modifier: Modifier?,
  hydrationData: HydrationData,
  onItemClicked: (Any?) -> Unit,
  onItemRemoveClick: (Any?) -> Unit,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(-911540447)
  // Here the modifier is the first parameter, so bit 1 of defaults marks it as omitted.
  val mod = if ((defaults and 1) != 0) Modifier else modifier
  val radius = 12f
  RemovableCard(
    androidx.compose.ui.draw.a_2.b(mod, l0.f_2.c(0.0f, radius, radius, 9)),
    RemoveItemAction(onItemRemoveClick, hydrationData, 0),
    composableLambda(composerImpl, 1195067963, true, HydrationItemContent(onItemClicked, hydrationData)),
    composerImpl,
    384,
    0,
  )
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = ComposeLambdaGroup(mod, hydrationData, onItemClicked, onItemRemoveClick, changed, defaults, 12)
  }
}

/**
 * Returns the key of the first entry, in the map's iteration order, whose value equals value. It
 * returns null for an empty map or when no value matches. A null value matches an entry holding
 * null.
 */
public fun keyForValue(value: Any?, map: Map<Float, *>): Float? =
  map.entries.firstOrNull { it.value == value }?.key

/**
 * When scaled is false the factor is 1.0, so values are passed through without scaling.
 */
@Throws(a6.p0_2::class)
public fun parseOptionallyScaled(source: fa.c_2, context: u9.k_2, scaled: Boolean): aa.b_2 =
  aa.b_2(6, ea.s_2.a(source, context, if (scaled) ga.f_2.c() else 1.0f, ea.j_2.d, false))

public fun PlaceholderListRow(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(-1888630581)
  val modifierDefaulted = defaults and 1
  // If the modifier was defaulted, its slot is marked 6 because the value is fixed. If the caller
  // gave no information (low bits 0), g(modifier) decides between 4 (changed) and 2 (same).
  val dirty = if (modifierDefaulted != 0) {
    changed or 6
  } else if ((changed and 0xe) == 0) {
    (if (composerImpl.changed(modifier)) 4 else 2) or changed
  } else {
    changed
  }
  var mod = modifier
  // The body is skipped only when the modifier is reported unchanged (masked bits equal 2) and B()
  // allows it. The restart scope below is still registered either way.
  if ((dirty and 0xb) == 2 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    val empty = Modifier
    if (modifierDefaulted != 0) {
      mod = empty
    }
    val rowModifier = mod.fillMaxWidth(1.0f)
    val alignment = i1.a_2.Q
    composerImpl.startReplaceableGroup(693286680)
    val measurePolicy: n0_2 = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, alignment, composerImpl, 0)
    composerImpl.startReplaceableGroup(-1323940314)
    val compositeKey = composerImpl.compoundKeyHash
    val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
    val content = androidx.compose.ui.layout.a_2.j(rowModifier)
    if (composerImpl.applier !is androidx.compose.runtime.Applier) {
      androidx.compose.runtime.invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
    Updater(composerImpl).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
      app.util.sparse.ViewStringUtils.rememberAndSet(compositeKey, composerImpl, compositeKey, setCompositeKey)
    }
    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    val rowScope: RowScopeInstance = RowScopeInstance
    val gap = 16f
    val iconModifier = empty.padding(end = Dp(gap)).size(Dp(40f))
    val color = AppColors.placeholder
    Box(androidx.compose.foundation.a_2.e(iconModifier, color, MaterialTheme.shapes.b), composerImpl, 0)
    Box(
      androidx.compose.foundation.a_2.e(
        rowScope.a(empty.height(Dp(gap)), 1.0f, true),
        color,
        l0.f_2.a(2f),
      ),
      composerImpl,
      0,
    )
    // These four ends close the groups opened above, innermost first. Any added or removed start
    // call needs a matching end here.
    composerImpl.endReplaceableGroup()
    composerImpl.endNode()
    composerImpl.endReplaceableGroup()
    composerImpl.endReplaceableGroup()
  }
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = PlaceholderRestart(mod, changed, defaults, 13)
  }
}

/**
 * Only p0.a_2 is swallowed here; any other exception propagates to the caller.
 */
public suspend fun runIgnoringAbort(state: p0.t_2, block: Function2<Any?, Any?, Any?>) {
  try {
    kb.a_2.b0(p0.j_2(state, block, null))
  } catch (aborted: p0.a_2) {
    // An aborted run simply ends here.
  }
}

@Throws(a6.p0_2::class)
public fun parseUnscaledAlt(source: fa.c_2, context: u9.k_2): aa.a_2 =
  aa.a_2(2, ea.s_2.a(source, context, 1.0f, ea.o_2.d, false))

public fun PlaceholderCard(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(-819215973)
  val modifierDefaulted = defaults and 1
  val dirty = if (modifierDefaulted != 0) {
    changed or 6
  } else if ((changed and 0xe) == 0) {
    (if (composerImpl.changed(modifier)) 4 else 2) or changed
  } else {
    changed
  }
  var mod = modifier
  if ((dirty and 0xb) == 2 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    val empty = Modifier
    if (modifierDefaulted != 0) {
      mod = empty
    }
    val cardModifier = androidx.compose.foundation.a_2.e(
      mod.size(Dp(104f), Dp(128f)),
      AppColors.placeholderBackground,
      MaterialTheme.shapes.c,
    )
    val padding = 16f
    val contentModifier = cardModifier.padding(Dp(padding))
    composerImpl.startReplaceableGroup(-483455358)
    val measurePolicy: n0_2 = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val compositeKey = composerImpl.compoundKeyHash
    val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
    val content = androidx.compose.ui.layout.a_2.j(contentModifier)
    if (composerImpl.applier !is androidx.compose.runtime.Applier) {
      androidx.compose.runtime.invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
    Updater(composerImpl).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
      app.util.sparse.ViewStringUtils.rememberAndSet(compositeKey, composerImpl, compositeKey, setCompositeKey)
    }
    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    val lineModifier = empty.size(Dp(72f), Dp(padding))
    val color = AppColors.placeholder
    val corner = 2f
    Box(androidx.compose.foundation.a_2.e(lineModifier, color, l0.f_2.a(corner)), composerImpl, 0)
    Box(
      androidx.compose.foundation.a_2.e(
        empty.padding(top = Dp(padding)).size(Dp(52f), Dp(8f)),
        color,
        l0.f_2.a(corner),
      ),
      composerImpl,
      0,
    )
    composerImpl.endReplaceableGroup()
    composerImpl.endNode()
    composerImpl.endReplaceableGroup()
    composerImpl.endReplaceableGroup()
  }
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = PlaceholderRestart(mod, changed, defaults, 14)
  }
}

public fun surface(modifier: Modifier, shape: Shape, color: Long, border: y_2?, elevation: Float): Modifier {
  val shadowed = androidx.compose.ui.draw.a_2.j(modifier, elevation, shape, false, 0L, 0L, 24)
  var borderModifier: Modifier = Modifier
  // The border exists only when one is given. It is built on an empty modifier and chained after
  // the shadow, so a null border leaves just the shadow and the background.
  if (border != null) {
    val brush: o1.n_2 = border.b
    borderModifier = androidx.compose.foundation.a_2.f(border.a, borderModifier, brush, shape)
  }
  return androidx.compose.ui.draw.a_2.b(
    androidx.compose.foundation.a_2.e(shadowed.o(borderModifier), color, shape),
    shape,
  )
}

@Throws(a6.p0_2::class)
public fun parseScaled(source: fa.c_2, context: u9.k_2): aa.a_2 =
  aa.a_2(3, ea.s_2.a(source, context, ga.f_2.c(), ea.y_2.d, true))

public fun ScreenContent(
  state: FastingEventState,
  handleEvent: (Any?) -> Unit,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(1493767259)
  val mod = if ((defaults and 4) != 0) Modifier else modifier
  val fillModifier = mod.fillMaxSize(1.0f)
  composerImpl.startReplaceableGroup(-270267587)
  composerImpl.startReplaceableGroup(-3687241)
  val cachedMeasurer = composerImpl.rememberedValue()
  val empty: androidx.compose.runtime.Composer.Companion = androidx.compose.runtime.Composer.Empty
  val measurerValue = if (cachedMeasurer === empty) t_2.h(composerImpl) else cachedMeasurer
  composerImpl.endReplaceableGroup()
  val measurer = measurerValue as e3.g0_2
  composerImpl.startReplaceableGroup(-3687241)
  val cachedScope = composerImpl.rememberedValue()
  val layoutScopeValue = if (cachedScope === empty) t_2.g(composerImpl) else cachedScope
  composerImpl.endReplaceableGroup()
  val layoutScope = layoutScopeValue as ConstraintLayoutScope
  composerImpl.startReplaceableGroup(-3687241)
  // The state starts as false and is stored with h0 on first composition, so later passes find the
  // same object instead of the empty sentinel.
  var remembered = composerImpl.rememberedValue()
  if (remembered === empty) {
    remembered = mutableStateOf(false, structuralEqualityPolicy())
    composerImpl.updateRememberedValue(remembered)
  }
  composerImpl.endReplaceableGroup()
  val pair = lc.i_2.z(layoutScope, remembered as androidx.compose.runtime.MutableState, measurer, composerImpl)
  val measurePolicy = pair.first as n0_2
  val onHelpersChanged = pair.second as Function0<*>
  androidx.compose.ui.layout.a_2.a(
    t_2.i(measurer, 10, fillModifier, false),
    composableLambda(composerImpl, -819894182, true, ComposeLambdaGroup(layoutScope, onHelpersChanged, state, handleEvent, changed)),
    measurePolicy,
    composerImpl,
    48,
    0,
  )
  composerImpl.endReplaceableGroup()
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = ScreenRestart(state, handleEvent, mod, changed, defaults, 1)
  }
}

public fun elevatedColor(color: Long, elevationOverlay: n1_2?, elevation: Float, composer: Composer): Long {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startReplaceableGroup(1561611256)
  // The overlay is used only when color equals the value from tm.a_2.E(...).c() and an overlay is
  // supplied. Any other color is returned unchanged.
  val result = if (o1.r_2.c(color, tm.a_2.E(composerImpl).c()) && elevationOverlay != null) {
    (elevationOverlay as p0.n0_2).a(color, elevation, composerImpl, 0)
  } else {
    color
  }
  composerImpl.endReplaceableGroup()
  return result
}

public fun SupportDatabase.forEachQueryRow(query: String, action: (Cursor) -> Unit) {
  val cursor = query(query)
  // moveToFirst is false for an empty result, so action is never called then. When it is true,
  // every row is visited in cursor order.
  if (cursor.moveToFirst()) {
    do {
      action(cursor)
    } while (cursor.moveToNext())
  }
  // The cursor is closed after the last row has been handed to action, so action must not keep the
  // cursor for later use.
  cursor.close()
}

public fun LoadingPlaceholder(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
  val composerImpl = composer as androidx.compose.runtime.Composer
  composerImpl.startRestartGroup(278382129)
  val modifierDefaulted = defaults and 1
  val dirty = if (modifierDefaulted != 0) {
    changed or 6
  } else if ((changed and 0xe) == 0) {
    (if (composerImpl.changed(modifier)) 4 else 2) or changed
  } else {
    changed
  }
  var mod = modifier
  if ((dirty and 0xb) == 2 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    val empty = Modifier
    if (modifierDefaulted != 0) {
      mod = empty
    }
    val columnModifier = bd.b_2.A(
      androidx.compose.foundation.layout.a_2.x(mod.fillMaxSize(1.0f)),
      nc.f_2.N0(composerImpl),
    )
    composerImpl.startReplaceableGroup(-483455358)
    val columnPolicy: n0_2 = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val columnKey = composerImpl.compoundKeyHash
    val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
    val columnContent = androidx.compose.ui.layout.a_2.j(columnModifier)
    // The applier check is done once and reused for the nested row below.
    val validApplier = composerImpl.applier is androidx.compose.runtime.Applier
    if (!validApplier) {
      androidx.compose.runtime.invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
    Updater(composerImpl).set(columnPolicy, setMeasurePolicy)
    val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
    Updater(composerImpl).set(columnLocals, setLocals)
    val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
      app.util.sparse.ViewStringUtils.rememberAndSet(columnKey, composerImpl, columnKey, setCompositeKey)
    }
    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    PlaceholderToolbar(null, composerImpl, 0, 1)
    PlaceholderDivider(
      empty.padding(top = Dp(4f)),
      composerImpl,
      6,
      0,
    )
    val padding = 16f
    PlaceholderSummary(empty.padding(Dp(padding)), composerImpl, 6, 0)
    val spacing = 12f
    PlaceholderDivider(
      empty.padding(top = Dp(spacing)),
      composerImpl,
      6,
      0,
    )
    PlaceholderChart(empty.padding(Dp(padding)), composerImpl, 6, 0)
    PlaceholderLine(empty.padding(horizontal = Dp(padding)), composerImpl, 6, 0)
    PlaceholderLine(empty.padding(Dp(padding)), composerImpl, 6, 0)
    PlaceholderDivider(
      empty.padding(top = Dp(spacing)),
      composerImpl,
      6,
      0,
    )
    val rowModifier = empty.padding(start = Dp(padding), top = Dp(padding))
    composerImpl.startReplaceableGroup(693286680)
    val rowPolicy: n0_2 = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 0)
    composerImpl.startReplaceableGroup(-1323940314)
    val rowKey = composerImpl.compoundKeyHash
    val rowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
    val rowContent = androidx.compose.ui.layout.a_2.j(rowModifier)
    if (!validApplier) {
      androidx.compose.runtime.invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    Updater(composerImpl).set(rowPolicy, setMeasurePolicy)
    Updater(composerImpl).set(rowLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
      app.util.sparse.ViewStringUtils.rememberAndSet(rowKey, composerImpl, rowKey, setCompositeKey)
    }
    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    composerImpl.startReplaceableGroup(-1398373273)
    // Three fixed cards, each with 8 of end padding, stand in for the real row while loading.
    for (index in 0 until 3) {
      PlaceholderCard(
        empty.padding(end = Dp(8f)),
        composerImpl,
        6,
        0,
      )
    }
    app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
    app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
    composerImpl.endReplaceableGroup()
  }
  val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = PlaceholderRestart(mod, changed, defaults, 15)
  }
}

public suspend fun animateTo(state: p0.v_2, target: Any?, velocity: Float) {
  state.b(target, y1_2.Default, p0.e_2(state, velocity, null))
}

@Throws(IOException::class)
public fun readExactly(size: Int, stream: InputStream): ByteArray {
  val bytes = ByteArray(size)
  var offset = 0
  // A single read may return fewer bytes than asked, so this loops until all size bytes are
  // filled. For size 8 a read of 5 then a read of 3 ends with offset 8. With size 0 the loop never
  // runs and an empty array is returned.
  while (offset < size) {
    val read = stream.read(bytes, offset, size - offset)
    // A negative count means the stream ended before size bytes arrived. This is reported as an
    // error rather than returning a partly filled array.
    if (read < 0) {
      throw IllegalStateException("Not enough bytes to read: $size")
    }
    offset += read
  }
  return bytes
}
