/*
 * Packs many small Compose callbacks into one three-argument Action: the kind number picks the
 * behaviour, and payload carries the one captured value that behaviour needs. invoke sends each
 * kind to a branch. Some kinds measure and place a child (measureLayout). Some build modifiers
 * that keep their products in composer slots (applyComposed). Others render lazy-list items,
 * animated-content bodies, or inline screens such as a question sheet, an info grid, a meal card
 * and an onboarding screen. Kinds work together: kind 5 keeps a MinSizeCache in its slots and
 * returns a modifier carrying a kind 4 instance, which reads that same cache while measuring.
 */
package animation2

import answers.Answer
import answers.MultiAnswer
import answers.OpenAnswer
import answers.SingleAnswer
import calendar.TodaySelection
import common.Defaults
import app.ui4.Components
import days.DayUiState
import events.ActionBlock
import fasteasy.dailyburn.fastingtracker.R
import flows.FlowSink
import fonts.FontResolver
import fonts.FontResolverImpl
import fonts.Weight
import forwarding.ForwardBlock
import functions.Action
import graphics.ColorValue
import graphics.Shapes
import headers.SectionHeaders
import app.bundling.ComposeHelpers
import images.RemoteImage
import info.InfoBlock
import info.InfoCell
import insights.Insight
import insights.InsightFormat
import kotlin.reflect.full.createInstance
import app.core2.EmptyLabel
import labels.Label
import labels.Labels
import labels.TimeLabel
import lambdas.Failures
import lambdas.LambdaBase
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.CardRowScope
import layouts.ColumnContentScope
import layouts.ColumnPolicies
import layouts.ConstraintsScope
import layouts.Insets
import layouts.InsetsPadding
import layouts.Paddings
import layouts.RowPolicies
import layouts.RowScopeDefault
import magnifier.MagnifierFactory
import magnifier.SourceCenter
import material.TextComponents
import material.Theme
import meals.MealComponents
import meals.MealHeader
import meals.MealListState
import measure.LayoutResult
import measure.LayoutScope
import measure.MeasureTarget
import measure.Scales
import nodes.NodeOps
import numbers.Formats
import onboarding.Feature
import onboarding.FeatureBadges
import onboarding.ScreenCopy
import palette.Palette
import plans.MealSlot
import plans.PlannedMeal
import platform.Inspection
import platform.Locals
import questions.QuestionViewModel
import questions.SheetOption
import runtime.ComposeContext
import runtime.ComposerBackend
import runtime.Effects
import runtime.MutableValue
import runtime.NodeApplier
import runtime.NodeUpdater
import runtime.Policies
import runtime.Slots
import runtime.StateValue
import selection.HandleSizeUpdater
import selection.SelectionKeys
import selection.SelectionManager
import shared.SharedCalls
import snapshots.StateMap
import sources.SourceFlow
import specs.Segment
import specs.SpecValue
import state.StateHelpers
import steps.StepProgress
import streams.ForwardFlow
import styles.TextLook
import tasks.SinkBlock
import text.DrawColorBlock
import text.MinSizeCache
import text.TextMeasures
import themeLocals.ExtendedColorsLocal
import themeLocals.ExtendedTypographyLocal
import themes.ExtendedColors
import themes.ExtendedTypography
import ui.Alignments
import ui.BaseModifier
import ui.ModifierChain
import uiutils.UiUtils
import units.Direction
import units.PackedConstraints
import units.PackedSize
import units.UnitDensity
import widgets.Widgets
import zoom.BoundsEffect
import zoom.ZoomBounds
import zoom.ZoomModifier
import zoom.ZoomState
import zoomhelpers.ZoomRemember

/**
 * kind is fixed at construction and selects the branch in every method. payload is cast to a
 * different type for each kind: Insets, TextLook, SelectionManager, MinSizeCache, a list of
 * label/answer pairs, QuestionViewModel, PlannedMeal, ScreenCopy and others. If a kind is paired
 * with the wrong payload type, it fails with ClassCastException the first time that branch runs,
 * not at construction.
 */
class FastingComposeLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : LambdaBase(3), Action {

    /**
     * Returns a modifier for kinds 3, 5 and 6, and through the else branch for every other kind
     * that invoke sends here. Each branch wraps its work in one outer group and repeats one
     * caching pattern: read the next slot, rebuild only if a key changed or the slot still holds
     * the empty sentinel, then store the result. On recompositions where no key changed, the same
     * object comes back, so identity-based comparisons downstream see no change.
     */
    fun applyComposed(modifier: ModifierChain, composer: ComposeContext): ModifierChain {
        // Sentinel for a slot that has never been written. Every check against it uses identity
        // (===), so only this exact object counts as empty.
        val empty = Slots.EMPTY
        // Synthesis value used when the text span leaves font synthesis unset. An unset font style
        // falls back to 0 in the same way further down.
        val defaultSynthesis = 1
        when (kind) {
            // Kind 3: the padding object is keyed only on the insets instance. A new InsetsPadding
            // is made on first composition or when changed(insets) reports a different value;
            // otherwise the stored one is returned. The incoming modifier chain is not combined
            // with the result.
            3 -> {
                val backend = composer as ComposerBackend
                backend.startGroup(-1415685722)
                val insets = payload as Insets
                backend.startGroup(1157296644)
                val changed = backend.changed(insets)
                var slot = backend.nextSlot()
                if (changed || slot === empty) {
                    slot = InsetsPadding(insets)
                    backend.updateSlot(slot)
                }
                backend.endGroup(false)
                val padding = slot as InsetsPadding
                backend.endGroup(false)
                return padding
            }

            // Kind 5 builds a minimum-size text modifier in three remembered steps. First it
            // resolves the style against the layout direction, then resolves the typeface through
            // the font resolver, then keeps a MinSizeCache. Density, font resolver and direction
            // come from composition locals, so a change to any of them reaches this branch on the
            // next pass.
            5 -> {
                val backend = composer as ComposerBackend
                backend.startGroup(1582736677)
                val density = backend.consume(Locals.density) as UnitDensity
                val fontResolver = backend.consume(Locals.fontResolver) as FontResolver
                val direction = backend.consume(Locals.layoutDirection) as Direction
                val style = payload as TextLook
                backend.startGroup(511388516)
                // `or` (unlike `||`) always evaluates both changed calls, so both keys are checked
                // on every pass in the same order.
                val styleChanged = backend.changed(style) or backend.changed(direction)
                var styleSlot = backend.nextSlot()
                if (styleChanged || styleSlot === empty) {
                    // Rebuilt when either the raw style or the direction differs. A switch of
                    // layout direction therefore yields a freshly resolved style even if the style
                    // object is the same.
                    styleSlot = Defaults.resolve(style, direction)
                    backend.updateSlot(styleSlot)
                }
                backend.endGroup(false)
                val resolvedStyle = styleSlot as TextLook
                backend.startGroup(511388516)
                val typefaceChanged = backend.changed(fontResolver) or backend.changed(resolvedStyle)
                var typefaceSlot = backend.nextSlot()
                // The typeface depends on the resolver and the resolved style. Unset span fields
                // are replaced before resolving: weight by Weight.normal, style by 0, synthesis by
                // 1. A span with only a family set is therefore resolved as normal weight, style
                // 0, synthesis 1.
                if (typefaceChanged || typefaceSlot === empty) {
                    val span = resolvedStyle.span
                    val family = span.fontFamily
                    val weight = span.fontWeight
                    val resolvedWeight = weight ?: Weight.normal
                    val fontStyle = span.fontStyle
                    val styleValue = if (fontStyle != null) fontStyle.value else 0
                    val synthesis = span.fontSynthesis
                    val synthesisValue = if (synthesis != null) synthesis.value else defaultSynthesis
                    // The resolver is cast to FontResolverImpl, so any other FontResolver supplied
                    // through Locals.fontResolver fails here with ClassCastException. The stored
                    // result is read below as a StateValue.
                    typefaceSlot = (fontResolver as FontResolverImpl).resolve(family, resolvedWeight, styleValue, synthesisValue)
                    backend.updateSlot(typefaceSlot)
                }
                backend.endGroup(false)
                val typeface = typefaceSlot as StateValue
                // The cache is remembered with no keys. It is created once for this slot position,
                // and afterwards the comparison block below keeps it current by mutating its
                // fields, never by replacing it.
                backend.startGroup(-492369756)
                var cacheSlot = backend.nextSlot()
                if (cacheSlot === empty) {
                    val value = typeface.value
                    val newCache = MinSizeCache()
                    cacheSlot = newCache
                    newCache.layoutDirection = direction
                    newCache.density = density
                    newCache.fontResolver = fontResolver
                    newCache.style = style
                    newCache.typeface = value
                    // The first measurement uses the payload style as given; every later refresh
                    // below uses the direction-resolved style instead.
                    newCache.minSize = TextMeasures.minSize(style, density, fontResolver)
                    backend.updateSlot(cacheSlot)
                }
                backend.endGroup(false)
                val cache = cacheSlot as MinSizeCache
                val value = typeface.value
                // Recompute the minimum size whenever any input changed since the last pass
                if (direction !== cache.layoutDirection || density != cache.density || fontResolver != cache.fontResolver ||
                    resolvedStyle != cache.style || value != cache.typeface
                ) {
                    // Fields are overwritten in place because the kind 4 lambda built below, and
                    // any built on earlier passes, hold this same cache instance and read minSize
                    // from it during layout.
                    cache.layoutDirection = direction
                    cache.density = density
                    cache.fontResolver = fontResolver
                    cache.style = resolvedStyle
                    cache.typeface = value
                    cache.minSize = TextMeasures.minSize(resolvedStyle, density, fontResolver)
                }
                // Returns a modifier carrying a new kind 4 instance bound to the cache.
                // measureLayout's else branch then reads cache.minSize to raise the child's
                // minimum constraints. It starts from BaseModifier, so the incoming modifier chain
                // is not part of the result.
                val result = androidx.compose.ui.layout.a_2.h(BaseModifier, FastingComposeLambda(4, cache))
                backend.endGroup(false)
                return result
            }

            // Kind 6 builds a magnifier for the SelectionManager payload. It remembers a mutable
            // size state created with PackedSize(0L). It remembers a HandleSizeUpdater that
            // receives the density and that state, rebuilt when either changes. SourceCenter is
            // given the manager and the same state object, so both pieces share one size value.
            6 -> {
                val backend = composer as ComposerBackend
                backend.startGroup(1980580247)
                val density = backend.consume(Locals.density) as UnitDensity
                backend.startGroup(-492369756)
                var sizeSlot = backend.nextSlot()
                if (sizeSlot === empty) {
                    sizeSlot = StateHelpers.stateOf(PackedSize(0L), Policies.structural)
                    backend.updateSlot(sizeSlot)
                }
                backend.endGroup(false)
                val sizeState = sizeSlot as MutableValue
                val manager = payload as SelectionManager
                val center = SourceCenter(manager, 5, sizeState)
                backend.startGroup(-233457119)
                val changed = backend.changed(sizeState) or backend.changed(density)
                var updaterSlot = backend.nextSlot()
                if (changed || updaterSlot === empty) {
                    updaterSlot = HandleSizeUpdater(density, sizeState, 1)
                    backend.updateSlot(updaterSlot)
                }
                // The updater is used as a one-argument function, which is how MagnifierFactory
                // receives it below alongside the center.
                val onSize = updaterSlot as Function1<*, *>
                backend.endGroup(false)
                val magnifierKey = SelectionKeys.magnifier
                val factory = MagnifierFactory(center, 2, onSize)
                // Unlike kinds 3 and 5, this branch builds on the caller's modifier chain through
                // composedWith instead of starting from BaseModifier.
                val result = UiUtils.composedWith(modifier, Inspection.none, factory)
                backend.endGroup(false)
                return result
            }

            else -> {
                // Default branch: a zoom modifier. A ZoomState supplied as payload is used as is.
                // A null payload makes this branch remember its own ZoomState, scoped to this
                // composition.
                val backend = composer as ComposerBackend
                backend.startGroup(1246428254)
                var zoomState = payload as ZoomState?
                backend.startGroup(1373961194)
                // The group around this null check is opened whether or not a state was supplied,
                // so the slots read after it keep the same positions in both cases.
                if (zoomState == null) {
                    zoomState = ZoomRemember.rememberZoomState(null, backend, 2)
                }
                backend.endGroup(false)
                // The configured offset is in dp and is turned into pixels with the current
                // density. For example, an 8 dp offset at density 2.5 gives 20 px, so the same
                // config yields a larger pixel offset on denser screens.
                val offsetPx = (backend.consume(Locals.density) as UnitDensity).toPx(zoomState.config.offsetDp)
                val boxedOffset: Float = offsetPx
                val config = zoomState.config
                val boxedMaxScale: Float = config.maxScale
                backend.startGroup(511388516)
                // Bounds are keyed on the pixel offset and the max scale. A density change that
                // alters offsetPx therefore rebuilds them just as a config change would.
                val boundsChanged = backend.changed(boxedOffset) or backend.changed(boxedMaxScale)
                var boundsSlot = backend.nextSlot()
                if (boundsChanged || boundsSlot === empty) {
                    val maxScale = config.maxScale
                    boundsSlot = ZoomBounds(offsetPx, maxScale)
                    backend.updateSlot(boundsSlot)
                }
                backend.endGroup(false)
                val bounds = boundsSlot as ZoomBounds
                // Runs after the bounds are remembered, so BoundsEffect receives the same
                // ZoomBounds instance that the modifier below is built from, with bounds and
                // zoomState passed as its keys.
                Effects.launched(bounds, zoomState, BoundsEffect(zoomState, bounds, null), backend)
                backend.startGroup(511388516)
                val modifierChanged = backend.changed(bounds) or backend.changed(zoomState)
                var modifierSlot = backend.nextSlot()
                if (modifierChanged || modifierSlot === empty) {
                    // The listener is read only when the modifier is rebuilt. A listener replaced
                    // on the same zoomState, with unchanged bounds, is picked up only once bounds
                    // or zoomState change.
                    val listener = zoomState.listener
                    modifierSlot = ZoomModifier(bounds, listener)
                    backend.updateSlot(modifierSlot)
                }
                backend.endGroup(false)
                val zoomModifier = modifierSlot as ZoomModifier
                backend.endGroup(false)
                return zoomModifier
            }
        }
    }

    /**
     * Renders a lazy-list item body for kinds 11, 12, 16, 17 and 20; kind 20 uses the else branch.
     * Every branch starts with the same skip test: if flags masked with 0x51 equal exactly 16 and
     * the backend reports skipping, the group is skipped and nothing is emitted. For example,
     * flags 16 masks to 16 and may skip, while flags 17 masks to 17 and always renders.
     */
    fun renderItem(itemScope: androidx.compose.foundation.lazy.a_2, composer: ComposeContext, flags: Int) {
        val base = BaseModifier
        when (kind) {
            11 -> {
                if ((flags and 0x51) == 16) {
                    val backend = composer as ComposerBackend
                    if (backend.skipping()) {
                        backend.skipGroup()
                        return
                    }
                }
                // Kind 11: the "today" header is emitted only while the day state's selection is a
                // TodaySelection. The payload StateValue is read on every call, so its current
                // value decides.
                if (((payload as StateValue).value as DayUiState).selection is TodaySelection) {
                    SectionHeaders.header(Widgets.stringOf(R.string.today, composer), null, false, composer, 0, 6)
                }
                return
            }

            12 -> {
                if ((flags and 0x51) == 16) {
                    val backend = composer as ComposerBackend
                    if (backend.skipping()) {
                        backend.skipGroup()
                        return
                    }
                }
                // Kind 12: the payload is the section title string itself, followed by a 12-unit
                // vertical gap.
                MealComponents.sectionTitle(payload as String, androidx.compose.foundation.layout.a_2.u(base, 16f, 0f, 2), composer, 48, 0)
                Widgets.verticalSpace(12f, null, composer, 6, 2)
                return
            }

            16 -> {
                if ((flags and 0x51) == 16) {
                    val backend = composer as ComposerBackend
                    if (backend.skipping()) {
                        backend.skipGroup()
                        return
                    }
                }
                Widgets.verticalSpace(16f, null, composer, 6, 2)
                // Kind 16: a 16-unit gap comes first. Then the MealHeader's titleRes string
                // resource is resolved and drawn in the theme's body style.
                val title = Widgets.stringOf((payload as MealHeader).titleRes, composer)
                val style = Theme.typography(composer).body
                TextComponents.text(
                    title, androidx.compose.foundation.layout.a_2.u(base, 16f, 0f, 2), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532,
                )
                return
            }

            17 -> {
                if ((flags and 0x51) == 16) {
                    val backend = composer as ComposerBackend
                    if (backend.skipping()) {
                        backend.skipGroup()
                        return
                    }
                }
                // Kind 17: trailing space of 94 units when the list state asks for bottom padding,
                // otherwise 14. Each branch has its own group key, so flipping the flag replaces
                // the group instead of reusing the other branch's slots.
                if ((payload as MealListState).hasBottomPadding) {
                    val backend = composer as ComposerBackend
                    backend.startGroup(-973460570)
                    Widgets.verticalSpace(94f, null, backend, 6, 2)
                    backend.endGroup(false)
                } else {
                    val backend = composer as ComposerBackend
                    backend.startGroup(-973460490)
                    Widgets.verticalSpace(14f, null, backend, 6, 2)
                    backend.endGroup(false)
                }
                return
            }

            else -> {
                if ((flags and 0x51) == 16) {
                    val backend = composer as ComposerBackend
                    if (backend.skipping()) {
                        backend.skipGroup()
                        return
                    }
                }
                // Default branch (kind 20): a null insight renders nothing. Otherwise its text
                // passes through InsightFormat.format before display.
                val insight = payload as Insight?
                if (insight != null) {
                    Widgets.insightText(
                        InsightFormat.format(insight.text),
                        androidx.compose.foundation.layout.a_2.w(base, 0f, 0f, 0f, 86f, 7), composer, 48, 0,
                    )
                }
                return
            }
        }
    }

    /**
     * Animated-content body. Kind 10 draws step progress, and kind 14 (the else branch) draws a
     * column of answered questions. The scope argument is not read in either branch.
     */
    fun renderAnimatedContent(scope: VisibilityScope, composer: ComposeContext) {
        when (kind) {
            10 -> {
                val progress = payload as StepProgress
                // The step index is zero-based and is shifted by one for display: index 2 with
                // total 5 appears as step 3 of 5. The indicator uses the content color, and its
                // track uses the same color at 20% alpha.
                Components.progressIndicator(
                    progress.index + 1, progress.total, 4, null, Theme.colors(composer).content,
                    ColorValue.withAlpha(Theme.colors(composer).content, 0.2f), composer, 384, 8,
                )
                return
            }

            else -> {
                // Kind 14: the column gets a background of the content color at 10% alpha plus a
                // draw block filled with the surface color. That block is remembered and rebuilt
                // only when the surface color changes.
                val surface = Theme.colors(composer).surface
                val base = BaseModifier
                val background = androidx.compose.foundation.a_2.e(
                    base, ColorValue.withAlpha(Theme.colors(composer).content, 0.1f), Shapes.rectangle,
                )
                val color = ColorValue(surface)
                val backend = composer as ComposerBackend
                backend.startGroup(1157296644)
                val changed = backend.changed(color)
                var drawSlot = backend.nextSlot()
                if (changed || drawSlot === Slots.EMPTY) {
                    drawSlot = DrawColorBlock(surface, 3)
                    backend.updateSlot(drawSlot)
                }
                backend.endGroup(false)
                val columnModifier = androidx.compose.foundation.layout.a_2.w(
                    androidx.compose.ui.draw.a_2.f(background, drawSlot as Function1<*, *>), 0f, 0f, 8f, 0f, 11,
                )
                // The payload must be a list of Pair<String, Answer>. The loop's cast is not
                // checked element by element, so a wrong pair content fails only when that element
                // is reached.
                val answers = payload as List<*>
                backend.startGroup(-483455358)
                val policy = ColumnPolicies.forColumn(Arrangements.top, Alignments.start, backend)
                backend.startGroup(-1323940314)
                val keyHash = backend.compoundHash
                val locals = backend.currentLocals()
                val factory = NodeOps.nodeFactory
                val content = androidx.compose.ui.layout.a_2.j(columnModifier)
                // The column node is emitted only under a NodeApplier. Any other applier is
                // reported through Failures.invalidApplier, and the branch then throws.
                if (backend.applier !is NodeApplier) {
                    Failures.invalidApplier()
                    throw NullPointerException()
                }
                // On first insertion a fresh node is created from the factory. On later passes the
                // existing node is reused, and only its measure policy, locals and key hash are
                // updated.
                backend.startNode()
                if (backend.inserting) {
                    backend.createNode(factory)
                } else {
                    backend.reuseNode()
                }
                StateHelpers.update(backend, policy, NodeOps.setPolicy)
                StateHelpers.update(backend, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The compound key hash is written only when the node is being inserted or the
                // stored value differs, so an unchanged node gets no redundant update.
                if (backend.inserting || backend.nextSlot() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, backend, keyHash, setKeyHash)
                }
                ComposeHelpers.beginContent(0, content, NodeUpdater(backend), backend, 2058660585)
                backend.startGroup(663649256)
                // Each answer type gets its own group key, so a position whose answer changes type
                // does not reuse another type's slots. Unknown answer types still open and close
                // an empty group, keeping exactly one group per pair.
                for (pair in answers as List<Pair<*, *>>) {
                    val label = pair.first as String
                    val answer = pair.second as Answer
                    if (answer is SingleAnswer) {
                        backend.startGroup(-1286447073)
                        MealComponents.singleAnswerItem(
                            label, answer,
                            androidx.compose.foundation.layout.a_2.w(base, MealComponents.itemIndent, 0f, 0f, 0f, 14), backend,
                            384, 0,
                        )
                        backend.endGroup(false)
                    } else if (answer is MultiAnswer) {
                        backend.startGroup(-1286446809)
                        MealComponents.multiAnswerItem(
                            label, answer,
                            androidx.compose.foundation.layout.a_2.w(base, MealComponents.itemIndent, 0f, 0f, 0f, 14), backend,
                            384, 0,
                        )
                        backend.endGroup(false)
                    } else if (answer is OpenAnswer) {
                        backend.startGroup(-1286446541)
                        MealComponents.openAnswerItem(
                            label, answer,
                            androidx.compose.foundation.layout.a_2.w(base, MealComponents.itemIndent, 0f, 0f, 0f, 14), backend,
                            384, 0,
                        )
                        backend.endGroup(false)
                    } else {
                        backend.startGroup(-1286446310)
                        backend.endGroup(false)
                    }
                }
                // Closes the column's content, node and groups opened above. It must stay matched
                // with those startGroup and startNode calls, or every later slot read shifts.
                ComposeHelpers.closeNodes(backend, false, false, true, false)
                backend.endGroup(false)
                return
            }
        }
    }

    /**
     * Measures the single child with the given packed constraints and reports a layout of the
     * child's own size. Kind 0 places through a PlacementBlock bound to the PlacementTarget
     * payload. Kind 1 uses PlaceableBlock kind 0. Kind 4 (the else branch) first raises the
     * minimum constraints to the size stored in the MinSizeCache payload.
     */
    fun measureLayout(scope: LayoutScope, target: MeasureTarget, constraints: Long): LayoutResult {
        when (kind) {
            0 -> {
                val placeable = target.measure(constraints)
                return LayoutScope.layoutOf(scope, placeable.width, placeable.height, PlacementBlock(placeable, 1, payload as PlacementTarget))
            }

            1 -> {
                val placeable = target.measure(constraints)
                // Kind 1 hands the payload to ComposeHelpers.consumeValue before the layout is
                // reported.
                ComposeHelpers.consumeValue(payload)
                if (scope.lookahead()) {
                    val width = placeable.width
                    throw NullPointerException()
                }
                return LayoutScope.layoutOf(scope, placeable.width, placeable.height, PlaceableBlock(0, placeable))
            }

            else -> {
                androidx.compose.foundation.layout.c_2.b(BaseModifier, 0f, 0f, 3)
                // minSize packs the width in the high 32 bits and the height in the low 32 bits.
                // Example: minSize = (120 shl 32) or 48, with incoming width 0..100 and height
                // 0..200, gives minimum width 100 (clamped to the maximum) and minimum height 48.
                val minSize = (payload as MinSizeCache).minSize
                // Raise the minimum width and height to the cached size, kept inside the incoming bounds
                val placeable = target.measure(
                    PackedConstraints.copy(
                        constraints,
                        (minSize shr 32).toInt().coerceIn(PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints)),
                        0,
                        (minSize and 0xffffffffL).toInt().coerceIn(PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints)),
                        0,
                        10,
                    ),
                )
                return LayoutScope.layoutOf(scope, placeable.width, placeable.height, PlaceableBlock(10, placeable))
            }
        }
    }

    /**
     * Single entry point for all kinds. Arguments are cast by kind; for composable kinds the
     * second is the composer and the third an Int of change flags boxed as Number. Kinds that
     * share a helper (0/1/4 in measureLayout, 3/5/6 and the else branch in applyComposed, 10/14 in
     * renderAnimatedContent, 11/12/16/17/20 in renderItem) differ only inside that helper.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val start = Alignments.start
        // Zero change flags, passed to the content blocks opened by kinds 15, 18 and 19.
        val zero: Int = 0
        val centerVertically = Alignments.centerVertically
        val base = BaseModifier
        when (kind) {
            0 -> return measureLayout(first as LayoutScope, second as MeasureTarget, (third as PackedConstraints).value)

            1 -> return measureLayout(first as LayoutScope, second as MeasureTarget, (third as PackedConstraints).value)

            // Kind 2 ignores the segment and the flags and returns the captured SpecValue, wrapped
            // in a group of its own.
            2 -> {
                first as Segment
                val composer = second as ComposeContext
                (third as Number).toInt()
                val backend = composer as ComposerBackend
                backend.startGroup(438406499)
                val spec = payload as SpecValue
                backend.endGroup(false)
                return spec
            }

            3 -> {
                val modifier = first as ModifierChain
                val composer = second as ComposeContext
                (third as Number).toInt()
                return applyComposed(modifier, composer)
            }

            4 -> return measureLayout(first as LayoutScope, second as MeasureTarget, (third as PackedConstraints).value)

            5 -> {
                val modifier = first as ModifierChain
                val composer = second as ComposeContext
                (third as Number).toInt()
                return applyComposed(modifier, composer)
            }

            6 -> {
                val modifier = first as ModifierChain
                val composer = second as ComposeContext
                (third as Number).toInt()
                return applyComposed(modifier, composer)
            }

            7 -> {
                // Kind 7: the payload modifier is materialized against the outer composer. It is
                // then written to the node through the composer held by the NodeUpdater. The key
                // hash written alongside it is taken from the outer composer, not from the node's.
                val nodeComposer = (first as NodeUpdater).composer
                val composer = second as ComposeContext
                (third as Number).toInt()
                val keyHash = (composer as ComposerBackend).compoundHash
                val materialized = UiUtils.materialized(composer, payload as ModifierChain)
                val backend = nodeComposer as ComposerBackend
                backend.startGroup(509942095)
                StateHelpers.update(backend, materialized, NodeOps.setModifier)
                val setKeyHash = NodeOps.setKeyHash
                if (backend.inserting || backend.nextSlot() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, backend, keyHash, setKeyHash)
                }
                backend.endGroup(false)
                return Unit
            }

            8 -> {
                // Kind 8 composes nothing. It returns a SinkBlock built from the third argument,
                // the SourceFlow payload and the sink; the second argument is not used on this
                // path.
                val sink = first as FlowSink
                val block: LambdaBase = when (kind) {
                    8 -> SinkBlock(third, payload as SourceFlow, sink, 25)
                    else -> ForwardBlock(payload as ForwardFlow, 18, second)
                }
                return block
            }

            10 -> {
                val scope = first as VisibilityScope
                val composer = second as ComposeContext
                (third as Number).toInt()
                renderAnimatedContent(scope, composer)
                return Unit
            }

            11 -> {
                renderItem(first as androidx.compose.foundation.lazy.a_2, second as ComposeContext, (third as Number).toInt())
                return Unit
            }

            12 -> {
                renderItem(first as androidx.compose.foundation.lazy.a_2, second as ComposeContext, (third as Number).toInt())
                return Unit
            }

            // Kind 13 renders a multi-answer sheet. If the caller left the paddings bits (mask
            // 0xe) at zero, the branch decides for itself: 4 when paddings changed, 2 when not.
            // Example: flags 16 with unchanged paddings becomes 18, and 18 masked with 0x5b is 18,
            // so the body may be skipped. Changed paddings give 20, which never skips.
            13 -> {
                val paddings = first as Paddings
                val composer = second as ComposeContext
                val flags = (third as Number).toInt()
                val changedFlags = if ((flags and 0xe) == 0) {
                    flags or (if (!(composer as ComposerBackend).changed(paddings)) 2 else 4)
                } else {
                    flags
                }
                if ((changedFlags and 0x5b) == 18 && (composer as ComposerBackend).skipping()) {
                    (composer as ComposerBackend).skipGroup()
                } else {
                    val viewModel = payload as QuestionViewModel
                    // answerState holds the latest value from answerFlow as obtained through
                    // StateHelpers.collect; only its value is read below.
                    val answerState = StateHelpers.collect(viewModel.answerFlow, composer)
                    val backend = composer as ComposerBackend
                    backend.startGroup(-492369756)
                    var optionsSlot = backend.nextSlot()
                    // The options map is built once for this slot position from every sealed
                    // subclass of SheetOption. An object subclass contributes its singleton. Any
                    // other class contributes a new instance via createInstance, which throws
                    // unless the class has a constructor callable with no arguments.
                    if (optionsSlot === Slots.EMPTY) {
                        // One entry per sealed option, keyed by its item key
                        val pairs = SheetOption::class.sealedSubclasses
                            .map { it.objectInstance ?: it.createInstance() }
                            .filterIsInstance<SheetOption>()
                            .map { Pair(it.item.key, it) }
                            .toTypedArray()
                        val newOptions = StateMap<String, SheetOption>()
                        // mapOf keeps the last pair for a repeated key, so two options that share
                        // an item key leave only the later one in the map.
                        newOptions.putAll(mapOf(*pairs))
                        backend.updateSlot(newOptions)
                        optionsSlot = newOptions
                    }
                    backend.endGroup(false)
                    val options = optionsSlot as StateMap<*, *>
                    val answer = answerState.value as MultiAnswer?
                    if (answer != null) {
                        MealComponents.multiAnswerSheet(
                            answer, options, ActionBlock(9, viewModel), androidx.compose.foundation.layout.a_2.r(base, paddings),
                            null, backend, 48, 16,
                        )
                    }
                }
                return Unit
            }

            14 -> {
                val scope = first as VisibilityScope
                val composer = second as ComposeContext
                (third as Number).toInt()
                renderAnimatedContent(scope, composer)
                return Unit
            }

            // Kind 15 lays the InfoBlock rows out as a grid with two equal columns per row.
            // Example: five rows give loop indices 0, 2 and 4. The last grid row shows rows[4] on
            // the left and an empty string on the right, because getOrNull returns null past the
            // end. An empty rows list emits nothing.
            15 -> {
                first as ColumnContentScope
                val composer = second as ComposeContext
                val flags = (third as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as ComposerBackend).skipping()) {
                    (composer as ComposerBackend).skipGroup()
                } else {
                    val info = payload as InfoBlock
                    // Two cells per row
                    for (index in 0 until info.rows.size step 2) {
                        val rowModifier = androidx.compose.foundation.layout.a_2.u(base, 16f, 0f, 2)
                        val backend = composer as ComposerBackend
                        backend.startGroup(693286680)
                        val rowPolicy = RowPolicies.forRow(Arrangements.start, centerVertically, backend)
                        backend.startGroup(-1323940314)
                        val rowKeyHash = backend.compoundHash
                        val rowLocals = backend.currentLocals()
                        val factory = NodeOps.nodeFactory
                        val rowContent = androidx.compose.ui.layout.a_2.j(rowModifier)
                        // The applier check is computed once per grid row and reused for both
                        // inner columns, each of which throws after invalidApplier if it is false.
                        val validApplier = backend.applier is NodeApplier
                        if (!validApplier) {
                            Failures.invalidApplier()
                            throw NullPointerException()
                        }
                        backend.startNode()
                        if (backend.inserting) {
                            backend.createNode(factory)
                        } else {
                            backend.reuseNode()
                        }
                        val setPolicy = NodeOps.setPolicy
                        StateHelpers.update(backend, rowPolicy, setPolicy)
                        val setLocals = NodeOps.setLocals
                        StateHelpers.update(backend, rowLocals, setLocals)
                        val setKeyHash = NodeOps.setKeyHash
                        if (backend.inserting || backend.nextSlot() != rowKeyHash) {
                            ComposeHelpers.updateKeyHash(rowKeyHash, backend, rowKeyHash, setKeyHash)
                        }
                        SharedCalls.openContent(backend, rowContent, backend, zero, 2058660585)
                        val rowScope = RowScopeDefault
                        // Both columns take weight 1 with fill, so each gets half of the row width
                        // whatever the length of its text.
                        val leftModifier = rowScope.weight(base, 1f, true)
                        backend.startGroup(-483455358)
                        val top = Arrangements.top
                        val leftPolicy = ColumnPolicies.forColumn(top, start, backend)
                        backend.startGroup(-1323940314)
                        val leftKeyHash = backend.compoundHash
                        val leftLocals = backend.currentLocals()
                        val leftContent = androidx.compose.ui.layout.a_2.j(leftModifier)
                        if (!validApplier) {
                            Failures.invalidApplier()
                            throw NullPointerException()
                        }
                        backend.startNode()
                        if (backend.inserting) {
                            backend.createNode(factory)
                        } else {
                            backend.reuseNode()
                        }
                        StateHelpers.update(backend, leftPolicy, setPolicy)
                        StateHelpers.update(backend, leftLocals, setLocals)
                        if (backend.inserting || backend.nextSlot() != leftKeyHash) {
                            ComposeHelpers.updateKeyHash(leftKeyHash, backend, leftKeyHash, setKeyHash)
                        }
                        SharedCalls.openContent(backend, leftContent, backend, zero, 2058660585)
                        val rows = info.rows
                        val leftCell = rows.getOrNull(index) as InfoCell?
                        val leftText: String?
                        if (leftCell != null) {
                            leftText = leftCell.text
                        } else {
                            leftText = null
                        }
                        TextComponents.text(
                            leftText ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, backend, 0, 0, 131070,
                        )
                        // Closes the left column before the right one opens. The two closeNodes
                        // calls after the right column close that column first and then the row.
                        ComposeHelpers.closeNodes(backend, false, true, false, false)
                        val rightModifier = rowScope.weight(base, 1f, true)
                        backend.startGroup(-483455358)
                        val rightPolicy = ColumnPolicies.forColumn(top, start, backend)
                        backend.startGroup(-1323940314)
                        val rightKeyHash = backend.compoundHash
                        val rightLocals = backend.currentLocals()
                        val rightContent = androidx.compose.ui.layout.a_2.j(rightModifier)
                        if (!validApplier) {
                            Failures.invalidApplier()
                            throw NullPointerException()
                        }
                        backend.startNode()
                        if (backend.inserting) {
                            backend.createNode(factory)
                        } else {
                            backend.reuseNode()
                        }
                        StateHelpers.update(backend, rightPolicy, setPolicy)
                        StateHelpers.update(backend, rightLocals, setLocals)
                        if (backend.inserting || backend.nextSlot() != rightKeyHash) {
                            ComposeHelpers.updateKeyHash(rightKeyHash, backend, rightKeyHash, setKeyHash)
                        }
                        rightContent.render(NodeUpdater(backend), backend, zero)
                        backend.startGroup(2058660585)
                        val rightCell = rows.getOrNull(index + 1) as InfoCell?
                        val rightText: String?
                        if (rightCell != null) {
                            rightText = rightCell.text
                        } else {
                            rightText = null
                        }
                        TextComponents.text(
                            rightText ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, backend, 0, 0, 131070,
                        )
                        ComposeHelpers.closeNodes(backend, false, true, false, false)
                        ComposeHelpers.closeNodes(backend, false, true, false, false)
                    }
                }
                return Unit
            }

            16 -> {
                renderItem(first as androidx.compose.foundation.lazy.a_2, second as ComposeContext, (third as Number).toInt())
                return Unit
            }

            17 -> {
                renderItem(first as androidx.compose.foundation.lazy.a_2, second as ComposeContext, (third as Number).toInt())
                return Unit
            }

            // Kind 18 renders a planned-meal card inside a card row. It has a 104-unit image box,
            // a 12-unit horizontal gap, then a details column. That column holds a chip row, the
            // recipe title and a calorie and duration line.
            18 -> {
                first as CardRowScope
                val composer = second as ComposeContext
                val flags = (third as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as ComposerBackend).skipping()) {
                    (composer as ComposerBackend).skipGroup()
                } else {
                    val imageSize = 104f
                    val imageBox = androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.c_2.l(base, imageSize),
                        Palette.cardBackground, Theme.shapes(composer).medium,
                    )
                    val meal = payload as PlannedMeal
                    val backend = composer as ComposerBackend
                    backend.startGroup(733328855)
                    val boxPolicy = BoxPolicies.forBox(Alignments.topStart, false, backend)
                    backend.startGroup(-1323940314)
                    val boxKeyHash = backend.compoundHash
                    val boxLocals = backend.currentLocals()
                    val factory = NodeOps.nodeFactory
                    val boxContent = androidx.compose.ui.layout.a_2.j(imageBox)
                    val validApplier = backend.applier is NodeApplier
                    if (!validApplier) {
                        Failures.invalidApplier()
                        throw NullPointerException()
                    }
                    backend.startNode()
                    if (backend.inserting) {
                        backend.createNode(factory)
                    } else {
                        backend.reuseNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    StateHelpers.update(backend, boxPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    StateHelpers.update(backend, boxLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (backend.inserting || backend.nextSlot() != boxKeyHash) {
                        ComposeHelpers.updateKeyHash(boxKeyHash, backend, boxKeyHash, setKeyHash)
                    }
                    SharedCalls.openContent(backend, boxContent, backend, zero, 2058660585)
                    // The recipe image is cropped with Scales.crop and clipped to the theme's
                    // medium shape. Its content description is the empty string.
                    val imageUrl = meal.recipe.imageUrl
                    val crop = Scales.crop
                    RemoteImage.show(
                        imageUrl, "",
                        androidx.compose.ui.draw.a_2.b(
                            androidx.compose.foundation.layout.c_2.c(base, 1f),
                            Theme.shapes(backend).medium,
                        ),
                        null, null, null, crop, 0f, null, 0, backend, 1572912, 952,
                    )
                    ComposeHelpers.closeNodes(backend, false, true, false, false)
                    Widgets.horizontalSpace(12f, null, backend, 6, 2)
                    val centered = Arrangements.center
                    val detailsModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.b(base, 0f, imageSize, 1), 1f,
                    )
                    backend.startGroup(-483455358)
                    val columnPolicy = ColumnPolicies.forColumn(centered, start, backend)
                    backend.startGroup(-1323940314)
                    val columnKeyHash = backend.compoundHash
                    val columnLocals = backend.currentLocals()
                    val columnContent = androidx.compose.ui.layout.a_2.j(detailsModifier)
                    if (!validApplier) {
                        Failures.invalidApplier()
                        throw NullPointerException()
                    }
                    backend.startNode()
                    if (backend.inserting) {
                        backend.createNode(factory)
                    } else {
                        backend.reuseNode()
                    }
                    StateHelpers.update(backend, columnPolicy, setPolicy)
                    StateHelpers.update(backend, columnLocals, setLocals)
                    if (backend.inserting || backend.nextSlot() != columnKeyHash) {
                        ComposeHelpers.updateKeyHash(columnKeyHash, backend, columnKeyHash, setKeyHash)
                    }
                    SharedCalls.openContent(backend, columnContent, backend, zero, 2058660585)
                    val spaced = Arrangements.spacedBy(4f, start)
                    backend.startGroup(693286680)
                    val rowPolicy = RowPolicies.forRow(spaced, centerVertically, backend)
                    backend.startGroup(-1323940314)
                    val rowKeyHash = backend.compoundHash
                    val rowLocals = backend.currentLocals()
                    val rowContent = androidx.compose.ui.layout.a_2.j(base)
                    if (!validApplier) {
                        Failures.invalidApplier()
                        throw NullPointerException()
                    }
                    backend.startNode()
                    if (backend.inserting) {
                        backend.createNode(factory)
                    } else {
                        backend.reuseNode()
                    }
                    StateHelpers.update(backend, rowPolicy, setPolicy)
                    StateHelpers.update(backend, rowLocals, setLocals)
                    if (backend.inserting || backend.nextSlot() != rowKeyHash) {
                        ComposeHelpers.updateKeyHash(rowKeyHash, backend, rowKeyHash, setKeyHash)
                    }
                    SharedCalls.openContent(backend, rowContent, backend, zero, 2058660585)
                    val slot = meal.type
                    // Every MealSlot value maps to its own label. The chip is given the slot's
                    // meal color and that same color at 10% alpha, both from Defaults.mealColor.
                    val slotLabel = when (slot) {
                        MealSlot.FIRST -> Labels.of(R.string.fasting_plan_first_meal)
                        MealSlot.LAST -> Labels.of(R.string.fasting_plan_last_meal)
                        MealSlot.SNACK -> Labels.of(R.string.fasting_plan_snack)
                        MealSlot.DEFAULT -> Labels.of(R.string.fasting_plan_meal)
                    }
                    Components.chip(
                        slotLabel.resolve(backend), Defaults.mealColor(slot, backend),
                        ColorValue.withAlpha(Defaults.mealColor(slot, backend), 0.1f), null, null, null,
                        null, backend, 0, 120,
                    )
                    // A missing time becomes EmptyLabel and is then turned into null, so the
                    // second chip appears only when the meal has a time.
                    val time = meal.time
                    var timeLabel: Label?
                    if (time != null) {
                        timeLabel = TimeLabel(time)
                    } else {
                        timeLabel = EmptyLabel
                    }
                    if (timeLabel is EmptyLabel) {
                        timeLabel = null
                    }
                    backend.startGroup(789392793)
                    if (timeLabel != null) {
                        val timeText = timeLabel.resolve(backend)
                        Theme.colors(backend)
                        // ExtendedColors must be provided through ExtendedColorsLocal higher in
                        // the tree. Without it the card throws IllegalStateException rather than
                        // falling back to a default; the same rule is applied again for typography
                        // and colors below.
                        val colorsLocal = backend.consume(ExtendedColorsLocal.local)
                        val extendedColors = colorsLocal as? ExtendedColors
                        if (extendedColors == null) {
                            throw IllegalStateException(
                                SharedCalls.join(
                                    "No instance of ", ExtendedColors::class.simpleName,
                                    " provided. Check your ExtendedMaterialTheme declaration",
                                ),
                            )
                        }
                        Components.chip(
                            timeText, extendedColors.secondary, ColorValue.withAlpha(Palette.secondaryText, 0.5f),
                            null, null, null, null, backend, 384, 120,
                        )
                    }
                    ComposeHelpers.closeNodes(backend, false, false, true, false)
                    backend.endGroup(false)
                    Widgets.verticalSpace(4f, null, backend, 6, 2)
                    val recipe = meal.recipe
                    val title = recipe.title
                    Theme.typography(backend)
                    val typographyLocal = ExtendedTypographyLocal.local
                    val titleLocal = backend.consume(typographyLocal)
                    val titleTypography = titleLocal as? ExtendedTypography
                    if (titleTypography == null) {
                        throw IllegalStateException(
                            SharedCalls.join(
                                "No instance of ", ExtendedTypography::class.simpleName,
                                " provided. Check your ExtendedMaterialTheme declaration",
                            ),
                        )
                    }
                    // The recipe title uses the extended typography's label style and the theme
                    // content color, on a modifier built with fraction 1f.
                    val titleStyle = titleTypography.label
                    val titleColor = Theme.colors(backend).content
                    TextComponents.text(
                        title, androidx.compose.foundation.layout.c_2.d(base, 1f), titleColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, backend, 48, 0, 65528,
                    )
                    // The energy value is truncated to Int and divided by 1000 with integer
                    // division before formatting. For example, 452700 becomes 452. The duration is
                    // passed as whole minutes.
                    val details = Labels.of(
                        R.string.meal_plan_kcal_duration_format,
                        Formats.format(recipe.energy.value.toInt() / 1000, null), recipe.duration.toMinutes(),
                    ).resolve(backend)
                    Theme.typography(backend)
                    val detailsLocal = backend.consume(typographyLocal)
                    val detailsTypography = detailsLocal as? ExtendedTypography
                    if (detailsTypography == null) {
                        throw IllegalStateException(
                            SharedCalls.join(
                                "No instance of ", ExtendedTypography::class.simpleName,
                                " provided. Check your ExtendedMaterialTheme declaration",
                            ),
                        )
                    }
                    // The details line uses the extended caption style and the extended secondary
                    // color, so both theme locals must be present.
                    val detailsStyle = detailsTypography.caption
                    Theme.colors(backend)
                    val colorsLocal = backend.consume(ExtendedColorsLocal.local)
                    val detailsColors = colorsLocal as? ExtendedColors
                    if (detailsColors == null) {
                        throw IllegalStateException(
                            SharedCalls.join(
                                "No instance of ", ExtendedColors::class.simpleName,
                                " provided. Check your ExtendedMaterialTheme declaration",
                            ),
                        )
                    }
                    val detailsColor = detailsColors.secondary
                    TextComponents.text(
                        details, androidx.compose.foundation.layout.c_2.d(base, 1f), detailsColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, detailsStyle, backend, 48, 0, 65528,
                    )
                    ComposeHelpers.closeNodes(backend, false, true, false, false)
                }
                return Unit
            }

            // Kind 19 renders a screen sized from its ConstraintsScope. A max width of 360 or less
            // counts as compact: the divider is left out, and the gap above the title shrinks from
            // 72 to 40 units.
            19 -> {
                val scope = first as ConstraintsScope
                val composer = second as ComposeContext
                val flags = (third as Number).toInt()
                // Same change-flag rule as kind 13, keyed on the scope: 4 when it changed, 2 when
                // not, and the body is skipped only when the masked value is 18 and the backend
                // allows it.
                val changedFlags = if ((flags and 0xe) == 0) {
                    flags or (if ((composer as ComposerBackend).changed(scope)) 4 else 2)
                } else {
                    flags
                }
                if ((changedFlags and 0x5b) == 18 && (composer as ComposerBackend).skipping()) {
                    (composer as ComposerBackend).skipGroup()
                } else {
                    val compact: Int
                    if (scope.maxWidth().compareTo(360f) <= 0) {
                        compact = 1
                    } else {
                        compact = 0
                    }
                    val painter = UiUtils.painterOf(2131230875, composer)
                    val fillWidth = Scales.fillWidth
                    val imageModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.u(base, 36f, 0f, 2), 1f,
                    )
                    val center = Alignments.center
                    val boxScope = androidx.compose.foundation.layout.b_2
                    val alignedImage = boxScope.a(imageModifier, center)
                    val largeSpacing = 24f
                    val noOffset = 0f
                    androidx.compose.foundation.a_2.c(
                        painter, null,
                        androidx.compose.foundation.layout.a_2.q(alignedImage, noOffset, largeSpacing), null, fillWidth, 0f, null, composer, 24632,
                        104,
                    )
                    val backend = composer as ComposerBackend
                    // The divider sits in its own group, so switching between compact and wide
                    // widths adds or removes only that group's content.
                    backend.startGroup(-1681557553)
                    if (compact == 0) {
                        val dividerColor = Theme.colors(backend).divider
                        Widgets.divider(
                            androidx.compose.foundation.layout.a_2.q(
                                boxScope.a(androidx.compose.foundation.layout.c_2.d(base, 1f), center), noOffset, 300f,
                            ),
                            0f, dividerColor, null, backend, 0, 10,
                        )
                    }
                    backend.endGroup(false)
                    val columnModifier = androidx.compose.foundation.layout.a_2.q(base, noOffset, 80f)
                    // The payload supplies the string resources for the title and message shown in
                    // the column below.
                    val copy = payload as ScreenCopy
                    backend.startGroup(-483455358)
                    val policy = ColumnPolicies.forColumn(Arrangements.top, start, backend)
                    backend.startGroup(-1323940314)
                    val keyHash = backend.compoundHash
                    val locals = backend.currentLocals()
                    val factory = NodeOps.nodeFactory
                    val content = androidx.compose.ui.layout.a_2.j(columnModifier)
                    if (backend.applier !is NodeApplier) {
                        Failures.invalidApplier()
                        throw NullPointerException()
                    }
                    backend.startNode()
                    if (backend.inserting) {
                        backend.createNode(factory)
                    } else {
                        backend.reuseNode()
                    }
                    StateHelpers.update(backend, policy, NodeOps.setPolicy)
                    StateHelpers.update(backend, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (backend.inserting || backend.nextSlot() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, backend, keyHash, setKeyHash)
                    }
                    SharedCalls.openContent(backend, content, backend, zero, 2058660585)
                    // The two badges differ only in the Feature value and the numeric argument
                    // paired with them, 24 for hydration and 52 for fasting.
                    FeatureBadges.badge(
                        Feature.HYDRATION,
                        androidx.compose.foundation.layout.a_2.u(
                            androidx.compose.foundation.layout.c_2.d(base, 1f), largeSpacing, 0f, 2,
                        ),
                        backend, 54, 0,
                    )
                    Widgets.verticalSpace(12f, null, backend, 6, 2)
                    FeatureBadges.badge(
                        Feature.FASTING,
                        androidx.compose.foundation.layout.a_2.u(
                            androidx.compose.foundation.layout.c_2.d(base, 1f), 52f, 0f, 2,
                        ),
                        backend, 54, 0,
                    )
                    // The gap before the title is the only size in the column that depends on the
                    // compact check.
                    Widgets.verticalSpace(if (compact != 0) 40f else 72f, null, backend, 0, 2)
                    val title = Widgets.stringOf(copy.title, backend)
                    val titleStyle = Theme.typography(backend).title
                    val titleColor = Theme.colors(backend).content
                    val sidePadding = 16f
                    TextComponents.text(
                        title, androidx.compose.foundation.layout.a_2.u(base, sidePadding, 0f, 2), titleColor, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, backend, 48, 0, 65528,
                    )
                    Widgets.verticalSpace(8f, null, backend, 6, 2)
                    val message = Widgets.stringOf(copy.message, backend)
                    val messageStyle = Theme.typography(backend).caption
                    Theme.colors(backend)
                    val colorsLocal = backend.consume(ExtendedColorsLocal.local)
                    val extendedColors = colorsLocal as? ExtendedColors
                    // The message color comes from ExtendedColors, so a missing
                    // ExtendedColorsLocal makes this screen throw IllegalStateException like the
                    // meal card.
                    if (extendedColors == null) {
                        throw IllegalStateException(
                            SharedCalls.join(
                                "No instance of ", ExtendedColors::class.simpleName,
                                " provided. Check your ExtendedMaterialTheme declaration",
                            ),
                        )
                    }
                    val messageColor = extendedColors.secondary
                    TextComponents.text(
                        message, androidx.compose.foundation.layout.a_2.u(base, sidePadding, 0f, 2), messageColor, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, backend, 48, 0, 65528,
                    )
                    // A 200-unit spacer closes the column's content, after which the column node
                    // and its groups are closed.
                    Widgets.verticalSpace(200f, null, backend, 6, 2)
                    ComposeHelpers.closeNodes(backend, false, true, false, false)
                }
                return Unit
            }

            20 -> {
                renderItem(first as androidx.compose.foundation.lazy.a_2, second as ComposeContext, (third as Number).toInt())
                return Unit
            }

            else -> {
                // Any kind not listed above, including 9, reaches applyComposed. Since it is not
                // 3, 5 or 6, it gets the zoom modifier from that method's else branch, and its
                // payload must be a ZoomState or null.
                val modifier = first as ModifierChain
                val composer = second as ComposeContext
                (third as Number).toInt()
                return applyComposed(modifier, composer)
            }
        }
    }
}
