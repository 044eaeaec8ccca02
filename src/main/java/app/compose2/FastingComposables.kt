package app.compose2

import app.core.t_2
import app.ui.l1_2
import androidx.compose.ui.res.stringResource
import app.meal2.InvokeLambda
import app.meal2.MealAnswerSemanticsLambda
import androidx.compose.ui.node.ComposeUiNode
import coroutine.core.l0_2
import app.ui.compose.a0_2
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.rowMeasurePolicy
import app.ui.compose.q1_2
import androidx.compose.foundation.layout.RowScopeInstance
import app.ui.compose.w_2
import app.ui.collectors.s_2
import fasteasy.dailyburn.fastingtracker.R
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import oc.i_2
import androidx.compose.material3.IconButton
import app.ui.events.MealAnswerItem
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import app.coroutines2.n2_2
import app.coroutines2.o0_2
import app.coroutines2.x0_2
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement

/**
 * Holds several composable lambda bodies; [kind] selects which one runs when invoked.
 */
class FastingComposables(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Unit
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Handles kinds 0, 7 and 9 as routed from h; any kind other than 0 or 7 takes the last branch,
     * which is the only one that reads value.
     */
    fun floatContent(value: Float, composer: Composer, changed: Int) {
        val empty = Composer.Empty
        val baseModifier = androidx.compose.ui.Modifier
        when (kind) {
            0 -> {
                val impl = composer as androidx.compose.runtime.Composer
                // The early return needs both the mask test and impl.skipping; changed = 16 returns
                // only when B() is true, while changed = 17 always runs the body.
                if ((changed and 0x51) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                impl.startReplaceableGroup(1157296644)
                val callbackChanged = impl.changed(callback)
                val remembered = impl.rememberedValue()
                // A new click lambda is built when impl.g reports the callback changed or the slot
                // read by K() still holds the Composer.Empty sentinel; otherwise the remembered one is
                // reused.
                val onClick = if (callbackChanged || remembered === empty) t_2.e(8, callback, impl) else remembered
                impl.endReplaceableGroup()
                IconButton(
                    onClick as () -> Unit,
                    baseModifier.size(Dp(44f)).offset(Dp(0f), Dp(28f)),
                    false, null, null, d_2.b, impl, 196656, 28
                )
                return
            }
            7 -> {
                val impl = composer as androidx.compose.runtime.Composer
                if ((changed and 0x51) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                impl.startReplaceableGroup(1157296644)
                val callbackChanged = impl.changed(callback)
                val remembered = impl.rememberedValue()
                // Differs from kind 0 only in that t_2.f with id 15 builds the lambda and the
                // button is 56 high with 24 vertical padding.
                val onClick = if (callbackChanged || remembered === empty) t_2.f(15, callback, impl) else remembered
                impl.endReplaceableGroup()
                IconButton(
                    onClick as () -> Unit,
                    baseModifier.size(Dp(56f)).offset(Dp(0f), Dp(24f)),
                    false, null, null, yz.d_2.b, impl, 196656, 28
                )
                return
            }
            else -> {
                val impl = composer as androidx.compose.runtime.Composer
                // When the bits 0xe of changed are clear they are filled from impl.changed(value), 4 if
                // it reports true and 2 if not. With changed = 16 that gives 20 or 18, and only 18
                // can skip below.
                val dirty = if ((changed and 0xe) == 0) changed or (if (impl.changed(value)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                val defaultValue = o0_2.a
                impl.startReplaceableGroup(-1835912187)
                val shape = n2_2.a(v0.g_2.a, impl)
                impl.endReplaceableGroup()
                val colors = nc.f_2.t0(composer)
                val containerColor = ew.f_2.a
                // Vertical padding is 28 at value 0, 36 at 0.5 and 44 at 1; elevation is fw.e_2.e
                // times value, so it is zero at value 0.
                impl.startReplaceableGroup(1984543390)
                impl.endReplaceableGroup()
                // Vertical padding and elevation both grow with the given value.
                val modifier = i_2.Q0(
                        baseModifier.offset(Dp(0f), Dp(16 * value + 28)),
                        (impl.consume(fw.b_2.a) as fw.e_2).e * value,
                        l0.f_2.a,
                        impl,
                        4
                    ).size(Dp(44f))
                impl.startReplaceableGroup(1157296644)
                val callbackChanged = impl.changed(callback)
                val remembered = impl.rememberedValue()
                val onClick = if (callbackChanged || remembered === empty) d4.g_2.q(23, callback, impl) else remembered
                impl.endReplaceableGroup()
                x0_2.a(onClick as () -> Unit, modifier, shape, containerColor, 0L, colors, null, e40.e_2.a, impl, 12585984, 80)
                return
            }
        }
    }

    /**
     * Handles kinds 10 and 11 and every kind that h does not route elsewhere, including values
     * above 11.
     */
    fun itemContent(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
        val empty = Composer.Empty
        val baseModifier = androidx.compose.ui.Modifier
        when (kind) {
            // Kinds 10 and 11 differ only in the error message resource and the id, 26 or 27,
            // passed to d4.g_2.q for the retry lambda.
            10 -> {
                val impl = composer as androidx.compose.runtime.Composer
                if ((changed and 0x51) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                l1_2.O(24f, null, composer, 6, 2)
                val modifier = baseModifier.padding(horizontal = Dp(80f))
                impl.startReplaceableGroup(1157296644)
                val callbackChanged = impl.changed(callback)
                val remembered = impl.rememberedValue()
                val onRetry = if (callbackChanged || remembered === empty) d4.g_2.q(26, callback, impl) else remembered
                impl.endReplaceableGroup()
                l0_2.x(R.string.details_no_internet_error, modifier, onRetry as () -> Unit, impl, 48, 0)
                return
            }
            11 -> {
                val impl = composer as androidx.compose.runtime.Composer
                if ((changed and 0x51) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                l1_2.O(24f, null, composer, 6, 2)
                val modifier = baseModifier.padding(horizontal = Dp(80f))
                impl.startReplaceableGroup(1157296644)
                val callbackChanged = impl.changed(callback)
                val remembered = impl.rememberedValue()
                val onRetry = if (callbackChanged || remembered === empty) d4.g_2.q(27, callback, impl) else remembered
                impl.endReplaceableGroup()
                l0_2.x(R.string.fasting_protocol_meal_plan_error_text, modifier, onRetry as () -> Unit, impl, 48, 0)
                return
            }
            else -> {
                val impl = composer as androidx.compose.runtime.Composer
                if ((changed and 0x51) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                // Fallback branch: the mark-as-cooked action is emitted first, then a spacer 64
                // high.
                val text = stringResource(R.string.recipe_mark_as_cooked)
                impl.startReplaceableGroup(1157296644)
                val callbackChanged = impl.changed(callback)
                val remembered = impl.rememberedValue()
                val onClick = if (callbackChanged || remembered === empty) d4.g_2.q(28, callback, impl) else remembered
                impl.endReplaceableGroup()
                i_2.m(text, null, false, false, null, onClick as () -> Unit, null, null, 0L, 0L, null, 0f, impl, 0, 0, 4062)
                androidx.compose.foundation.layout.Spacer(ef.g_2.n(baseModifier, s_2.Q, e0.o0_2(19)).height(Dp(64f)))
                return
            }
        }
    }

    /**
     * Kind 3 lays out a row of register, delete and logout actions; kind 4 wraps a new kind-3
     * instance in an "Actions" section.
     */
    fun columnContent(scope: a0_2, composer: Composer, changed: Int) {
        val baseModifier = androidx.compose.ui.Modifier
        when (kind) {
            3 -> {
                val impl = composer as androidx.compose.runtime.Composer
                if ((changed and 0x51) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                l1_2.O(12f, null, composer, 6, 2)
                val defaultArrangement = androidx.compose.foundation.layout.Arrangement.Start
                val spacing = 8f
                val arrangement = Arrangement.spacedBy(Dp(spacing), androidx.compose.ui.Alignment.CenterHorizontally)
                // The last padding argument reuses spacing, so the gap between actions and that
                // padding stay equal at 8.
                val modifier = baseModifier.padding(horizontal = Dp(16f)).padding(bottom = Dp(spacing))
                impl.startReplaceableGroup(693286680)
                val measurePolicy = rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Top, impl, 0)
                impl.startReplaceableGroup(-1323940314)
                val compositeKey = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val skippableUpdate = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
                // Nodes are emitted only when impl.a is a androidx.compose.runtime.Applier; anything else calls androidx.compose.runtime.invalidApplier()
                // and then throws NullPointerException.
                if (impl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                // The key is written only when impl.O is set or the stored value differs from
                // impl.P, so an unchanged key is not rewritten.
                if (impl.inserting || impl.rememberedValue() != compositeKey) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compositeKey, impl, compositeKey, setCompositeKey)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, skippableUpdate, SkippableUpdater(impl), impl, 2058660585)
                val rowScope = RowScopeInstance
                val empty = Composer.Empty
                impl.startReplaceableGroup(1157296644)
                val registerChanged = impl.changed(callback)
                val registerRemembered = impl.rememberedValue()
                // All three actions key on the same callback; only the id given to sw.j_2.g, 7, 8
                // or 9, tells register, delete and logout apart.
                val onRegister = if (registerChanged || registerRemembered === empty) sw.j_2.g(7, callback, impl) else registerRemembered
                impl.endReplaceableGroup()
                lh.b_2.O(rowScope, "register", onRegister as () -> Unit, impl, 54)
                impl.startReplaceableGroup(1157296644)
                val deleteChanged = impl.changed(callback)
                val deleteRemembered = impl.rememberedValue()
                val onDelete = if (deleteChanged || deleteRemembered === empty) sw.j_2.g(8, callback, impl) else deleteRemembered
                impl.endReplaceableGroup()
                lh.b_2.O(rowScope, "delete", onDelete as () -> Unit, impl, 54)
                impl.startReplaceableGroup(1157296644)
                val logoutChanged = impl.changed(callback)
                val logoutRemembered = impl.rememberedValue()
                val onLogout = if (logoutChanged || logoutRemembered === empty) sw.j_2.g(9, callback, impl) else logoutRemembered
                impl.endReplaceableGroup()
                lh.b_2.O(rowScope, "logout", onLogout as () -> Unit, impl, 54)
                app.util.sparse.ViewStringUtils.endFourGroups(impl, false, true, false, false)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The section's content is a fresh instance with kind 3 and the same index and
                // callback, so the row built by kind 3 is what this section shows.
                val section = tx.a_2("Actions", z8.f_2.r0(), null, 28)
                val horizontal = 16f
                val vertical = 8f
                val padding = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                lh.b_2.q(
                    section,
                    baseModifier.fillMaxWidth(1f),
                    null,
                    padding,
                    composableLambda(composer, 1825500530, true, FastingComposables(index, 3, callback)),
                    composer,
                    27704,
                    4
                )
                return
            }
        }
    }

    /**
     * Kind 5 shows an answer as a text chip; kind 6 shows it as a 100 by 80 card with a 42 by 42
     * icon tagged with category.key.
     */
    fun answerContent(answer: MealAnswerItem, composer: Composer, changed: Int) {
        val empty = Composer.Empty
        val baseModifier = androidx.compose.ui.Modifier
        when (kind) {
            5 -> {
                val impl = composer as androidx.compose.runtime.Composer
                val dirty = if ((changed and 0xe) == 0) changed or (if (impl.changed(answer)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                val text = stringResource(answer.category.stringId)
                val selected = answer.selected
                val zero = 0f
                val shadowed = i_2.Q0(baseModifier, 0f, null, composer, 7)
                impl.startReplaceableGroup(1157296644)
                val answerChanged = impl.changed(answer)
                var semantics = impl.rememberedValue()
                // The semantics lambda is stored with h0, so later passes get it back from K()
                // until answer changes.
                if (answerChanged || semantics === empty) {
                    semantics = MealAnswerSemanticsLambda(answer, 0)
                    impl.updateRememberedValue(semantics)
                }
                impl.endReplaceableGroup()
                val modifier = shadowed.semantics(false, semantics as (Any?) -> Unit)
                impl.startReplaceableGroup(511388516)
                // `or` does not short-circuit, so impl.g runs for both callback and answer on
                // every pass; the click lambda is rebuilt if either changed.
                val clickChanged = impl.changed(callback) or impl.changed(answer)
                var onClick = impl.rememberedValue()
                if (clickChanged || onClick === empty) {
                    onClick = InvokeLambda(callback, answer, 0)
                    impl.updateRememberedValue(onClick)
                }
                impl.endReplaceableGroup()
                nc.f_2.i(onClick as () -> Unit, text, modifier, selected, 0L, 0L, null, null, zero, null, impl, 100663296, 752)
                return
            }
            else -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.Composer).changed(answer)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Only answers with an image are shown in this layout.
                if (answer.category.drawableRes != null) {
                    val category = answer.category
                    val text = stringResource(category.stringId)
                    val selected = answer.selected
                    val iconSize = 42f
                    val iconModifier = ef.g_2.E0(baseModifier.size(Dp(iconSize), Dp(iconSize)), category.key)
                    // The !! depends on drawableRes still being non-null when read again after the
                    // check above.
                    val painter = androidx.compose.ui.res.painterResource(category.drawableRes!!)
                    val cardModifier = i_2.Q0(baseModifier.size(Dp(100f), Dp(80f)), 0f, null, composer, 7)
                    val impl = composer as androidx.compose.runtime.Composer
                    impl.startReplaceableGroup(1157296644)
                    val answerChanged = impl.changed(answer)
                    var semantics = impl.rememberedValue()
                    if (answerChanged || semantics === empty) {
                        // Passes 1 where kind 5 passes 0, both here and to InvokeLambda below.
                        semantics = MealAnswerSemanticsLambda(answer, 1)
                        impl.updateRememberedValue(semantics)
                    }
                    impl.endReplaceableGroup()
                    val modifier = cardModifier.semantics(false, semantics as (Any?) -> Unit)
                    impl.startReplaceableGroup(511388516)
                    val clickChanged = impl.changed(callback) or impl.changed(answer)
                    var onClick = impl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = InvokeLambda(callback, answer, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    impl.endReplaceableGroup()
                    nc.f_2.j(text, modifier, selected, painter, iconModifier, 0L, 0L, null, null, 0f, null, onClick as () -> Unit, impl, 4096, 0, 2016)
                }
                return
            }
        }
    }

    /**
     * Each argument is cast to the type its kind expects, so a mismatched p1, p2 or p3 throws
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Empty
        when (kind) {
            0, 7, 9 -> floatContent((p1 as Number).toFloat(), p2 as Composer, (p3 as Number).toInt())
            1 -> {
                p1 as w_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val impl = composer as androidx.compose.runtime.Composer
                    impl.startReplaceableGroup(1157296644)
                    val callbackChanged = impl.changed(callback)
                    val remembered = impl.rememberedValue()
                    val onClick = if (callbackChanged || remembered === empty) t_2.e(11, callback, impl) else remembered
                    impl.endReplaceableGroup()
                    IconButton(onClick as () -> Unit, null, false, null, null, cx.d_2.a, impl, 196608, 30)
                }
            }
            // Kind 2 fills the given modifier and places a single button inside the box, aligned
            // to i1.a_2.A.
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same dirty rule as in floatContent, with impl.changed(modifier) choosing between 4 and
                // 2.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.Composer).changed(modifier)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val filled = modifier.fillMaxSize(1f)
                    val impl = composer as androidx.compose.runtime.Composer
                    impl.startReplaceableGroup(733328855)
                    val measurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, impl, 0)
                    impl.startReplaceableGroup(-1323940314)
                    val compositeKey = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val constructor = ComposeUiNode.Constructor
                    val skippableUpdate = androidx.compose.ui.layout.modifierMaterializerOf(filled)
                    if (impl.applier !is androidx.compose.runtime.Applier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        app.util.sparse.ViewStringUtils.rememberAndSet(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, skippableUpdate, SkippableUpdater(impl), impl, 2058660585)
                    val aligned = androidx.compose.foundation.layout.b_2.a.a(androidx.compose.ui.Modifier, i1.a_2.A)
                    impl.startReplaceableGroup(1157296644)
                    val callbackChanged = impl.changed(callback)
                    val remembered = impl.rememberedValue()
                    val onClick = if (callbackChanged || remembered === empty) t_2.e(15, callback, impl) else remembered
                    impl.endReplaceableGroup()
                    IconButton(onClick as () -> Unit, aligned, false, null, null, ex.b_2.a, impl, 196608, 28)
                    app.util.sparse.ViewStringUtils.endFourGroups(impl, false, true, false, false)
                }
            }
            3, 4 -> columnContent(p1 as a0_2, p2 as Composer, (p3 as Number).toInt())
            5, 6 -> answerContent(p1 as MealAnswerItem, p2 as Composer, (p3 as Number).toInt())
            8 -> {
                p1 as q1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // index is read only here and when kind 4 copies it into its kind-3 child. The
                    // argument keeps bits 4 to 6 of index shifted down by 3: index 16 gives 2, 112
                    // gives 14, and 8 gives 0.
                    l1_2.e0(callback, composer, (index shr 3) and 0xe)
                }
            }
            else -> itemContent(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        }
        return Unit
    }
}
