/*
 * Renders one entry of a lazy list or lazy grid in Compose, with the branch chosen by a fixed kind
 * code. invoke receives scope, index, composer and change flags. It sends kinds 2, 7 and 8 to
 * gridItemContent and all other kinds to itemContent, and each branch casts items[index] to the
 * type its kind expects. Within a branch, callbacks and semantics setters are cached in the
 * composer's remembered slots and rebuilt only when onClick or the item changes, then handed to a
 * shared UI component. Group starts and ends must stay balanced and in the same order on every
 * recomposition, because remembered values are matched by position.
 */
@file:Suppress("UNCHECKED_CAST")

package app.coursepage

import allergy.AllergyItem
import app.bodystatus2.ActionRunner
import app.allergyui.AllergySectionKt
import app.bindings.BoundAction
import app.ui4.ComponentsKt
import app.diet.selection.DietItem
import app.meal3.Header
import app.meal3.ScreenItem
import app.course.intent.LabeledEvent
import app.coursecontent.CourseContentItem
import app.coursecontent.CourseHighlight
import app.coursecontent.ErrorItem
import app.coursepage2.ModuleUiModel
import app.dispatch.DispatchLambda
import app.fasting.ui.compose.Composer
import app.fasting.ui.compose.ComposerImpl
import app.fasting.ui.compose.Composers
import app.functions.QuadFunction
import app.griditems.GridItem
import app.gridui.GridRenderers
import app.itemsemantics.ItemSemantics
import app.lambdas.LambdaBase
import app.modifiers.ModifierExtensions
import app.moduleinfo.ModuleSemantics
import app.recipe2.Recipe
import app.recipe2.RecipeMealTypeItem
import app.remember.RememberHelpers
import app.semantics.SemanticsModifiers
import app.setters.SemanticsSetter
import app.surfaces.AppUtils
import app.ui.components.ComposeComponentsKt
import ui.modifier.EmptyModifier

/**
 * kind picks the render branch and the element type expected in items. itemFlags is read only for
 * the 0x70 bits passed to SelectableListItem in kind 6. onClick is the key for the cached
 * callbacks.
 */
class LazyItemContent(
    @JvmField val itemFlags: Int,
    @JvmField val kind: Int,

    @JvmField val items: List<Any?>,
    @JvmField val onClick: (Any?) -> Unit
) : LambdaBase(4), QuadFunction {
    /**
     * Handles list kinds 0, 1, 3, 4, 5 and 6. Any other kind reaches the else branch, which
     * expects an AllergyItem. An element of the wrong type makes the cast throw
     * ClassCastException.
     */
    fun itemContent(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: Composer, flags: Int) {
        // Each remembered value is compared by identity with this object. A match is treated like
        // a changed key and forces a new value to be built.
        val empty = Composers.empty
        val modifier = EmptyModifier.instance
        // Mark scope and index as changed or unchanged before the skip check.
        var p = flags
        // When bits 0xe are zero, the composer is asked about scope and 4 (changed) or 2
        // (unchanged) is set. Bits 0x70 get the same treatment for index, with 32 or 16. For
        // example, flags 0 with a changed scope and an unchanged index becomes 4 or 16 = 20.
        if (p and 0xe == 0) p = p or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        if (p and 0x70 == 0) p = p or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
        // The body runs unless the masked flags equal 0x92 and the composer reports skipping. In
        // that case skipToGroupEnd keeps the previous output instead.
        if (p and 0x2db != 0x92 || !(composer as ComposerImpl).skipping) {
        when (kind) {
            0 -> {
                // Kind 0 builds two cached values: an action keyed on both onClick and the item,
                // then a semantics setter keyed only on the item.
                val item = items[index] as ModuleUiModel
                val impl = composer as ComposerImpl
                // Each startReplaceableGroup is closed by end(false) before the next one opens, so
                // the slot layout stays the same on every recomposition.
                impl.startReplaceableGroup(511388516)
                // Because this uses or instead of ||, both changed calls run every time, and the
                // composer sees both keys in the same order on each pass.
                val changed = impl.changed(onClick) or impl.changed(item)
                var entry = impl.rememberedValue()
                if (changed || entry === empty) {
                    entry = BoundAction(onClick, 18, item)
                    impl.updateRememberedValue(entry)
                }
                impl.end(false)
                val function = entry as () -> Unit
                val chipModifier = androidx.compose.foundation.layout.c_2.e(
                    ModifierExtensions.styled(modifier, 0.0f, null, impl, 7), 40f)

                impl.startReplaceableGroup(1157296644)
                val itemChanged = impl.changed(item)
                var listener = impl.rememberedValue()
                if (itemChanged || listener === empty) {
                    listener = ModuleSemantics(3, item)
                    impl.updateRememberedValue(listener)
                }
                impl.end(false)

                ComponentsKt.chipButton(item, function,
                    SemanticsModifiers.semantics(chipModifier, false, listener as (Any?) -> Unit), impl, 0, 0)
            }
            1 -> {
                // Kind 1 caches only a DispatchLambda over onClick. Its modifier comes from the
                // lazy scope, and its flag argument is derived from the scope bits of p.
                val item = items[index] as LabeledEvent
                val scopeFlags = p and 0xe
                val impl = composer as ComposerImpl

                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(onClick)
                var callback = impl.rememberedValue()
                if (changed || callback === empty) {
                    callback = DispatchLambda(20, onClick)
                    impl.updateRememberedValue(callback)
                }
                impl.end(false)

                ComponentsKt.courseContent(item, callback as (Any?) -> Unit,
                    androidx.compose.foundation.lazy.a_2.a(scope, modifier), impl, scopeFlags shr 3 and 0xe, 0)
            }
            3 -> {
                // Kinds 3 and 4 follow the same pattern with different DispatchLambda codes, and
                // rebuild the callback only when onClick changes.
                val item = items[index] as ScreenItem
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(onClick)
                var callback = impl.rememberedValue()
                if (changed || callback === empty) {
                    callback = DispatchLambda(28, onClick)
                    impl.updateRememberedValue(callback)
                }
                impl.end(false)

                ComposeComponentsKt.Section(item, null, callback as (Any?) -> Unit, impl, 8, 2)
            }
            4 -> {
                val item = items[index] as DietItem
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(onClick)
                var callback = impl.rememberedValue()
                if (changed || callback === empty) {
                    callback = DispatchLambda(29, onClick)
                    impl.updateRememberedValue(callback)
                }
                impl.end(false)

                // TypeChip takes its arguments in a different order from Section: flags first,
                // then composer, modifier, callback, and the item last.
                ComposeComponentsKt.TypeChip(8, 2, impl, null, callback as (Any?) -> Unit, item)
            }
            5 -> {
                val item = items[index] as Header
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(onClick)
                val remembered = impl.rememberedValue()
                // When onClick has changed or the slot is empty, the callback comes from
                // RememberHelpers.rememberCallback. Otherwise the remembered value is reused as
                // is.
                val callback = if (changed || remembered === empty) RememberHelpers.rememberCallback(0, onClick, impl) else remembered
                impl.end(false)

                ComposeComponentsKt.ShowPortionItem(item, null, callback as (Any?) -> Unit, impl, 8, 2)
            }
            6 -> {
                // Kind 6 passes onClick straight through and caches only the semantics setter,
                // which is keyed on the item.
                val item = items[index] as RecipeMealTypeItem
                val onItemClick = this.onClick
                val scopeBits = (p and 0xe) shr 3 and 0xe
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(item)
                var callback = impl.rememberedValue()
                if (changed || callback === empty) {
                    callback = ItemSemantics(item, 1)
                    impl.updateRememberedValue(callback)
                }
                impl.end(false)

                // The last flag argument merges the bits derived from the scope with the 0x70 bits
                // of itemFlags.
                ComposeComponentsKt.SelectableListItem(item, onItemClick,
                    SemanticsModifiers.semantics(modifier, false, callback as (Any?) -> Unit), impl,
                    scopeBits or (itemFlags and 0x70), 0)
            }
            else -> {
                // The fallback list branch caches two values in separate groups: a callback from
                // RememberHelpers keyed on onClick, and a SemanticsSetter keyed on the item.
                val item = items[index] as AllergyItem
                val scopeFlags = p and 0xe
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(onClick)
                val remembered = impl.rememberedValue()
                val ptr = if (changed || remembered === empty) RememberHelpers.rememberCallback(22, onClick, impl) else remembered
                impl.end(false)
                val scopeBits = scopeFlags shr 3 and 0xe

                impl.startReplaceableGroup(1157296644)
                val itemChanged = impl.changed(item)
                var state = impl.rememberedValue()
                if (itemChanged || state === empty) {
                    state = SemanticsSetter(23, item)
                    impl.updateRememberedValue(state)
                }
                impl.end(false)

                AllergySectionKt.AllergySection(item, ptr as (Any?) -> Unit,
                    SemanticsModifiers.semantics(modifier, false, state as (Any?) -> Unit), impl, scopeBits, 0)
            }
        }
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }

    /**
     * Handles grid kinds 2 and 7. Any other kind, 8 included, expects a GridItem. The flag
     * preparation and the skip check match itemContent.
     */
    fun gridItemContent(scope: androidx.compose.foundation.lazy.grid.a_2, index: Int, composer: Composer, flags: Int) {
        val empty = Composers.empty
        val modifier = EmptyModifier.instance
        var p = flags
        if (p and 0xe == 0) p = p or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        if (p and 0x70 == 0) p = p or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
        if (p and 0x2db != 0x92 || !(composer as ComposerImpl).skipping) {
        when (kind) {
            2 -> {
                // Kind 2 branches on the item's runtime type. Each subtype opens its own group
                // key, so highlight, error and other rows keep separate slot layouts.
                val raw = items[index] as CourseContentItem
                val impl = composer as ComposerImpl
                when (raw) {
                    is CourseHighlight -> {
                        impl.startReplaceableGroup(1681698088)
                        ComposeComponentsKt.HighlightedCard(
                            androidx.compose.foundation.layout.a_2.w(modifier, 0.0f, 0.0f, 0.0f, 4f, 7), raw, impl, 6, 0)
                        impl.end(false)
                    }
                    is ErrorItem -> {
                        // The error case nests a remembered reload action, keyed on onClick and
                        // the item, inside its outer group. Both groups close before the branch
                        // ends, the inner one first.
                        impl.startReplaceableGroup(1681698197)
                        val paddedModifier = androidx.compose.foundation.layout.a_2.w(modifier, 0.0f, 0.0f, 0.0f, 12f, 7)
                        impl.startReplaceableGroup(511388516)
                        val changed = impl.changed(onClick) or impl.changed(raw)
                        var entry = impl.rememberedValue()
                        if (changed || entry === empty) {
                            entry = ActionRunner(onClick, 2, raw)
                            impl.updateRememberedValue(entry)
                        }
                        impl.end(false)

                        ComposeComponentsKt.ErrorWithReload(raw, paddedModifier, entry as () -> Unit, impl, 48, 0)
                        impl.end(false)
                    }
                    else -> {
                        // Any other subtype draws nothing but still opens and closes a group,
                        // which keeps the group sequence balanced.
                        impl.startReplaceableGroup(1681698429)
                        impl.end(false)
                    }
                }
            }
            7 -> {
                // Kind 7 caches two callbacks built from onClick, with codes 19 and 20, each in
                // its own group. They are passed to EventSurface as its two handlers.
                val item = items[index] as Recipe
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(onClick)
                val remembered = impl.rememberedValue()
                val context = if (changed || remembered === empty) RememberHelpers.rememberCallback(19, onClick, impl) else remembered
                impl.end(false)

                impl.startReplaceableGroup(1157296644)
                val fallbackChanged = impl.changed(onClick)
                val rememberedFallback = impl.rememberedValue()
                val contextFallback = if (fallbackChanged || rememberedFallback === empty) RememberHelpers.rememberCallback(20, onClick, impl) else rememberedFallback
                impl.end(false)

                AppUtils.EventSurface(item, context as (Any?) -> Unit, contextFallback as (Any?) -> Unit,
                    androidx.compose.foundation.lazy.grid.a_2.a(scope), impl, 8, 0)
            }
            else -> {
                // The grid fallback mirrors the list fallback: a RememberHelpers callback keyed on
                // onClick and a SemanticsSetter keyed on the item both feed renderItem.
                val item = items[index] as GridItem
                val scopeFlags = p and 0xe
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(onClick)
                val remembered = impl.rememberedValue()
                val context2 = if (changed || remembered === empty) RememberHelpers.rememberCallback(21, onClick, impl) else remembered
                impl.end(false)
                val scopeBits = scopeFlags shr 3 and 0xe

                impl.startReplaceableGroup(1157296644)
                val itemChanged = impl.changed(item)
                var inner = impl.rememberedValue()
                if (itemChanged || inner === empty) {
                    inner = SemanticsSetter(21, item)
                    impl.updateRememberedValue(inner)
                }
                impl.end(false)

                GridRenderers.renderItem(item, context2 as (Any?) -> Unit,
                    SemanticsModifiers.semantics(modifier, false, inner as (Any?) -> Unit), impl, scopeBits, 0)
            }
        }
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }

    /**
     * Scope, index, composer and flags arrive untyped and are cast here. Index and flags may be
     * any Number and are converted with toInt.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Kinds 2, 7 and 8 render grid items; all other kinds render list items.
        when (kind) {
            2, 7, 8 -> gridItemContent(p1 as androidx.compose.foundation.lazy.grid.a_2, (p2 as Number).toInt(),
                p3 as Composer, (p4 as Number).toInt())
            else -> itemContent(p1 as androidx.compose.foundation.lazy.a_2, (p2 as Number).toInt(),
                p3 as Composer, (p4 as Number).toInt())
        }
        // The result is always Unit, since all rendering goes through the composer.
        return Unit
    }
}
