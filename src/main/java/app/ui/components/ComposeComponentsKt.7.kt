package app.ui.components

import app.ui.l1_2
import androidx.compose.ui.res.stringResource
import android.graphics.Bitmap
import coroutine.core.l0_2
import app.ui.compose.b0_2
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import app.ui.compose.z_2
import fasting.RecordData
import fasteasy.dailyburn.fastingtracker.R
import app.lazy.layout.u0_2
import app.fasting.events.RecordEntity
import androidx.compose.ui.Modifier
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Method
import java.time.LocalDateTime
import androidx.compose.runtime.invalidApplier
import kotlin.coroutines.EmptyCoroutineContext
import p90.LiquidOption
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Updater
import app.onboarding.SectionHeader
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import app.ui7.f1_2
import app.sync4.DateUtils
import app.fasting.events2.HydrationState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement

@JvmField
var b: Method? = null

fun HydrationScreen(state: HydrationState, postAction: (Any?) -> Unit, parentComposer: Composer, changed: Int) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(961216200)
    // A slot the caller already filled is kept as it is. Otherwise it becomes 4 when
    // composer.changed(state) is true and 2 when it is false.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.changed(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changedInstance(postAction)) 32 else 16
    }
    // Here state owns bits 0x0e and postAction owns bits 0x70. 0x5b equals 18 (2+16) only when
    // neither slot holds 4 or 32.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val title = stringResource(R.string.hydration_title)
        composer.startReplaceableGroup(1157296644)
        val invalid = composer.changed(postAction)
        val remembered = composer.rememberedValue()
        // The back action is rebuilt only when postAction changes or nothing has been stored yet.
        // Otherwise the stored instance is reused.
        val onBack = if (invalid || remembered === androidx.compose.runtime.Composer.Empty) sw.j_2.g(23, postAction, composer) else remembered
        composer.endReplaceableGroup()
        l0_2.f(title, onBack as Function0<*>, null, null, 0L, 0L,
                composableLambda(composer, -1799836485, true, ny.o_2(postAction, dirty, state)), composer, 1572864, 60)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The stored lambda receives the caller's original changed, not dirty, so a rerun
        // recomputes every slot.
        scope.d = ny.p_2(state, postAction, changed, 0)
    }
}

// Rounds to the nearest multiple of 0.5.
fun roundToHalf(value: Float): Float {
    // toInt() truncates, so halves counts whole halves. For example, 1.3 gives 2 and a remainder
    // of 0.3, which rounds up to 1.5, while 1.2 becomes 1.0. A remainder of exactly 0.25 rounds
    // down, so 1.25 becomes 1.0.
    val halves = (value / 0.5f).toInt()
    return (if (value % 0.5f > 0.25f) halves + 1 else halves) * 0.5f
}

fun SelectedLiquidCard(changed: Int, defaults: Int, parentComposer: Composer, modifier: Modifier?, onSelect: (Any?) -> Unit, selected: LiquidOption?) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(-660557680)
    // Bit 4 of defaults marks modifier as defaulted. In that case the passed modifier is ignored
    // and Modifier is used.
    val resolvedModifier: Modifier? = if ((defaults and 4) != 0) {
        Modifier
    } else {
        modifier
    }
    Surface(resolvedModifier, l0.f_2.a(8f), MaterialTheme.colorScheme.p, 0L, 0.0f, 0.0f, null,
            composableLambda(composer, 350453035, true, b0.r0(selected, 22, onSelect)),
            composer, ((changed shr 6) and 0xe) or 0xc00000, 120)
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = xy.a_2(selected, onSelect, resolvedModifier, changed, defaults)
    }
}

// Multiplies two longs, clamping to Long.MIN_VALUE / Long.MAX_VALUE on overflow.
fun saturatedMultiply(a: Long, b: Long): Long {
    // The four leading-zero counts add up to more than 65 only when the product is sure to fit.
    // For example, 3 and 5 give 62+0+62+0 = 124, so they are multiplied directly.
    val leadingZerosA = java.lang.Long.numberOfLeadingZeros(a)
    val withInvertedA = java.lang.Long.numberOfLeadingZeros(a.inv()) + leadingZerosA
    val withB = java.lang.Long.numberOfLeadingZeros(b) + withInvertedA
    val leadingZeros = java.lang.Long.numberOfLeadingZeros(b.inv()) + withB
    if (leadingZeros > 65) {
        return a * b
    }
    // When the signs differ, the top bit of a xor b is 1, so Long.MAX_VALUE + 1 wraps to
    // Long.MIN_VALUE. Otherwise the limit stays Long.MAX_VALUE.
    val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
    // A sum below 64 always overflows. For example, 2^32 times 2^32 gives 31+0+31+0 = 62. A
    // negative a times Long.MIN_VALUE also overflows: -1 with Long.MIN_VALUE gives 65 and returns
    // Long.MAX_VALUE.
    if ((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L))) {
        return limit
    }
    val result = a * b
    // Sums of 64 or 65 may still fit, so the wrapped product is checked by dividing it back.
    // Requiring a to be non-zero avoids dividing by zero, and zero times anything fits.
    if (a != 0L && result / a != b) {
        return limit
    }
    return result
}

fun HydrationContent(state: HydrationState, modifier: Modifier?, postAction: (Any?) -> Unit, parentComposer: Composer, changed: Int, defaults: Int) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(-1012625847)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    var resolvedModifier: Modifier? = modifier
    // Bit 2 of defaults marks modifier as defaulted, and bit 4 marks postAction.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.changedInstance(postAction)) 256 else 128
    }
    // 0x2db keeps the low two bits of each 3-bit parameter slot. It equals 146 (2+16+128) only
    // when all three slots read as unchanged. A defaulted slot is forced to 6, 0x30 or 0x180, and
    // under this mask that reads as 2, 16 or 128, so a default never by itself makes the body run.
    if ((dirty and 0x2db) != 146 || !composer.skipping) {
        val companion = Modifier
        if (modifierDefault != 0) {
            resolvedModifier = companion
        }
        val liquidsListState = f0.l0_2.a(composer)
        val typesListState = f0.l0_2.a(composer)
        val amountListState = f0.l0_2.a(composer)
        composer.startReplaceableGroup(773894976)
        composer.startReplaceableGroup(-492369756)
        val remembered = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        val scopeHolder = if (remembered === empty) {
            a0.t_2.s(androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
        } else {
            remembered
        }
        composer.endReplaceableGroup()
        val coroutineScope = (scopeHolder as w0.d0_2).d
        composer.endReplaceableGroup()
        androidx.compose.runtime.SideEffect(c3.b_2(coroutineScope, state, liquidsListState, typesListState, amountListState, 2), composer)
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val columnContent = androidx.compose.ui.layout.a_2.j(resolvedModifier)
        val columnChanged = ((((((dirty shr 3) and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6
        if (composer.applier !is androidx.compose.runtime.Applier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater(composer).set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        app.util.sparse.ViewStringUtils.invokeAndStartGroup((columnChanged shr 3) and 0x70, columnContent, SkippableUpdater(composer), composer, 2058660585)
        val liquidsTitle = stringResource(R.string.hydration_liquids)
        val horizontalSpacing = 16f
        val liquidsTitleModifier = companion.padding(horizontal = Dp(horizontalSpacing))
        val smallSpacing = 8f
        SectionTitle(liquidsTitle,
                liquidsTitleModifier.padding(top = Dp(horizontalSpacing), bottom = Dp(smallSpacing)),
                composer, 48, 0)
        val liquidsPadding = PaddingValues(horizontal = Dp(horizontalSpacing))
        val liquidsArrangement = Arrangement.spacedBy(Dp(12f))
        composer.startReplaceableGroup(511388516)
        // The section's content lambda is rebuilt whenever state or postAction changes, or when
        // nothing has been stored yet. Only then is the new lambda stored with h0.
        val liquidsInvalid = composer.changed(state) or composer.changed(postAction)
        var liquidsContent = composer.rememberedValue()
        if (liquidsInvalid || liquidsContent === empty) {
            liquidsContent = xy.f_2(state, postAction, dirty, 0)
            composer.updateRememberedValue(liquidsContent)
        }
        composer.endReplaceableGroup()
        f0.k_2.c(null, liquidsListState, liquidsPadding, false, liquidsArrangement, null, null, false,
                liquidsContent as Function1<*, *>, composer, 24960, 233)
        val typesTitle = stringResource(R.string.hydration_liquids_type)
        val typesTitleModifier = companion.padding(horizontal = Dp(horizontalSpacing))
        val sectionSpacing = 24f
        SectionTitle(typesTitle,
                typesTitleModifier.padding(top = Dp(sectionSpacing), bottom = Dp(smallSpacing)),
                composer, 48, 0)
        val typesPadding = PaddingValues(horizontal = Dp(horizontalSpacing))
        val typesArrangement = Arrangement.spacedBy(Dp(smallSpacing))
        composer.startReplaceableGroup(511388516)
        val typesInvalid = composer.changed(state) or composer.changed(postAction)
        var typesContent = composer.rememberedValue()
        if (typesInvalid || typesContent === empty) {
            // All three sections build their content with xy.f_2, and only the last argument
            // differs: 0, 1 or 2.
            typesContent = xy.f_2(state, postAction, dirty, 1)
            composer.updateRememberedValue(typesContent)
        }
        composer.endReplaceableGroup()
        f0.k_2.c(null, typesListState, typesPadding, false, typesArrangement, null, null, false,
                typesContent as Function1<*, *>, composer, 24960, 233)
        SectionTitle(stringResource(R.string.hydration_amount),
                companion.padding(horizontal = Dp(horizontalSpacing)).padding(top = Dp(sectionSpacing), bottom = Dp(smallSpacing)), composer, 48, 0)
        val amountPadding = PaddingValues(horizontal = Dp(horizontalSpacing))
        val amountArrangement = Arrangement.spacedBy(Dp(smallSpacing))
        composer.startReplaceableGroup(511388516)
        val amountInvalid = composer.changed(state) or composer.changed(postAction)
        var amountContent = composer.rememberedValue()
        if (amountInvalid || amountContent === empty) {
            amountContent = xy.f_2(state, postAction, dirty, 2)
            composer.updateRememberedValue(amountContent)
        }
        composer.endReplaceableGroup()
        f0.k_2.c(null, amountListState, amountPadding, false, amountArrangement, null, null, false,
                amountContent as Function1<*, *>, composer, 24960, 233)
        // A state with no selected item passes null to SelectedLiquidCard. When several items are
        // selected, the first one in list order is used.
        val selected = state.items.firstOrNull { it.isSelected }
        composer.startReplaceableGroup(1157296644)
        val selectInvalid = composer.changed(postAction)
        val rememberedSelect = composer.rememberedValue()
        val onSelect = if (selectInvalid || rememberedSelect === empty) sw.j_2.q(1, postAction, composer) else rememberedSelect
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        SelectedLiquidCard(392, 0, composer,
                companion.fillMaxWidth(1.0f).padding(horizontal = Dp(horizontalSpacing)).padding(top = Dp(sectionSpacing)),
                onSelect as (Any?) -> Unit, selected)
        l1_2.O(16f, null, composer, 6, 2)
        composer.startReplaceableGroup(-921760950)
        if (state.showFooter) {
            HydrationFooter(companion.fillMaxWidth(1.0f), composer, 6, 0)
        }
        composer.endReplaceableGroup()
        l1_2.O(92f, null, composer, 6, 2)
        app.util.sparse.ViewStringUtils.endFourGroups(composer, false, true, false, false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = px.p_2(state, resolvedModifier, postAction, changed, defaults, 3)
    }
}

fun addGridItem(gridScope: androidx.compose.foundation.lazy.grid.LazyGridScope) {
    val itemKey = fy.j_2.v
    val itemContent = sw.h_2(1, 16)
    g0.f0_2.c(gridScope, itemKey, androidx.compose.runtime.internal.composableLambdaInstance(1214809404, true, itemContent))
}

fun HydrationPage(state: HydrationState, postAction: (Any?) -> Unit, parentComposer: Composer, changed: Int) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(-868655538)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.changed(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changedInstance(postAction)) 32 else 16
    }
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        fq.g_2.c(null, null, composableLambda(composer, 1676541759, true, ny.p_2(state, postAction, dirty, 1)),
                composableLambda(composer, 1631600131, true, ny.o_2(state, postAction, dirty)), composer, 3456, 3)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ny.p_2(state, postAction, changed, 2)
    }
}

fun saveBitmapAsJpeg(bitmap: Bitmap, path: String) {
    val file = File(path)
    // FileOutputStream creates or truncates the file at path and throws when its directory does
    // not exist. use closes the stream even if compress throws.
    FileOutputStream(file).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    }
}

fun EventScaffold(handleEvent: (Any?) -> Unit, modifier: Modifier?, parentComposer: Composer, changed: Int, defaults: Int) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(258195763)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer.changedInstance(handleEvent)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 32 else 16
    }
    val resolvedModifier: Modifier?
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
        // On the skip path the passed modifier is kept even when it is defaulted, so the stored
        // lambda receives it unchanged.
        resolvedModifier = modifier
    } else {
        resolvedModifier = if (modifierDefault != 0) {
            Modifier
        } else {
            modifier
        }
        fq.g_2.c(null, null, null, composableLambda(composer, -655976728, true, mx.c_2(dirty, 1, resolvedModifier, handleEvent)),
                composer, 3072, 7)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = f1_2(handleEvent, resolvedModifier, changed, defaults, 4)
    }
}

fun RecordEntity.toRecordData(): RecordData {
    val id = this.id
    val startTime: LocalDateTime = DateUtils.toLocalDateTime(this.startTime)
    val endTime: LocalDateTime = DateUtils.toLocalDateTime(this.endTime)
    val duration = this.duration
    val type = this.type
    // A record without a source gets an empty apiKey rather than null.
    val apiKey = this.source?.apiKey ?: ""
    val isSynced = this.isSynced
    return RecordData(id, startTime, endTime, duration, type, apiKey, isSynced)
}

fun SectionCard(header: SectionHeader, modifier: Modifier?, trailing: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>?, contentPadding: PaddingValues?, content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>,
                parentComposer: Composer, changed: Int, defaults: Int) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(-1706978467)
    val companion = Modifier
    val resolvedModifier: Modifier? = if ((defaults and 2) != 0) {
        companion
    } else {
        modifier
    }
    val resolvedTrailing: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>? = if ((defaults and 4) != 0) {
        px.f_2.c
    } else {
        trailing
    }
    // A defaulted padding is 16 on all four sides.
    val resolvedPadding: PaddingValues? = if ((defaults and 8) != 0) {
        val padding = 16f
        PaddingValuesImpl(padding, padding, padding, padding)
    } else {
        contentPadding
    }
    val shiftedChanged = changed shr 3
    val modifierChanged = shiftedChanged and 0xe
    composer.startReplaceableGroup(-483455358)
    val columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
    composer.startReplaceableGroup(-1323940314)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocalMap = composer.currentCompositionLocalMap
    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
    val columnContent = androidx.compose.ui.layout.a_2.j(resolvedModifier)
    val columnChanged = ((((modifierChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
    val hasValidApplier = composer.applier is androidx.compose.runtime.Applier
    if (!hasValidApplier) {
        invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
    Updater(composer).set(columnPolicy, setMeasurePolicy)
    val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
    Updater(composer).set(columnLocalMap, setLocalMap)
    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        app.util.sparse.ViewStringUtils.rememberAndSet(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
    }
    app.util.sparse.ViewStringUtils.invokeAndStartGroup((columnChanged shr 3) and 0x70, columnContent, SkippableUpdater(composer), composer, 2058660585)
    val columnScope = b0_2.a
    // modifierChanged is at most 0xe, so shifting it right by 6 leaves 0, and bodyChanged is
    // always 6.
    val bodyChanged = ((modifierChanged shr 6) and 0x70) or 6
    val verticalAlignment = i1.a_2.Q
    val rowModifier = companion.padding(resolvedPadding)
    composer.startReplaceableGroup(693286680)
    val rowPolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer, 0)
    composer.startReplaceableGroup(-1323940314)
    val rowKeyHash = composer.compoundKeyHash
    val rowLocalMap = composer.currentCompositionLocalMap
    val rowContent = androidx.compose.ui.layout.a_2.j(rowModifier)
    if (!hasValidApplier) {
        invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    Updater(composer).set(rowPolicy, setMeasurePolicy)
    Updater(composer).set(rowLocalMap, setLocalMap)
    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
        app.util.sparse.ViewStringUtils.rememberAndSet(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
    }
    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
    val rowScope = RowScopeInstance
    val icon = header.icon
    composer.startReplaceableGroup(1547751214)
    if (icon != null) {
        Icon(header.icon, "", null, 0L, composer, 48, 12)
        l1_2.r(8f, null, composer, 6, 2)
    }
    composer.endReplaceableGroup()
    Text(header.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            MaterialTheme.typography.h, composer, 0, 0, 65534)
    // The spacer only fills the remaining width of the header row.
    androidx.compose.foundation.layout.Spacer(rowScope.a(companion, 1.0f, true))
    // trailing may be null only when bit 4 of defaults is set. Otherwise a null trailing throws
    // here.
    resolvedTrailing!!.h(rowScope, composer, 6 or (shiftedChanged and 0x70))
    composer.endReplaceableGroup()
    app.util.sparse.ViewStringUtils.endThreeGroups(composer, true, false, false)
    content.invoke(columnScope, composer, (bodyChanged and 0xe) or ((changed shr 9) and 0x70))
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = y.n0_2(header, resolvedModifier, resolvedTrailing, resolvedPadding, content, changed, defaults)
    }
}

fun loadingStrategyToString(value: Int): String {
    // Only 0, 1 and 2 have names. Any other value is shown as Invalid(value=n).
    return if (loadingStrategyEquals(value, 0)) "Blocking"
    else if (loadingStrategyEquals(value, 1)) "Optional"
    else if (loadingStrategyEquals(value, 2)) "Async"
    else "Invalid(value=" + value + ")"
}

fun MessageItem(changed: Int, defaults: Int, parentComposer: Composer, modifier: Modifier?, message: String, onClick: () -> Unit) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(530309316)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer.changed(message)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Slots are ordered message (0x0e), onClick (0x70), then modifier (0x380), matching defaults
    // bits 1, 2 and 4.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 32 else 16
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 256 else 128
    }
    var resolvedModifier: Modifier? = modifier
    if ((dirty and 0x2db) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = Modifier
        }
        ew.h_2.a(composableLambda(composer, -470523436, true, u0_2(resolvedModifier, message, onClick, dirty, 14)), composer, 6)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = uw.l0_2(message, onClick, resolvedModifier, changed, defaults, 1)
    }
}
