package app.ui8

import alpha.ContentAlpha
import app.content.AnimationRunner
import animation.Converters
import content.ChipRowLambda
import errors.ComposeErrors
import app.core.BorderStrokeData
import foundation.InvokeLambda
import app.core.RenderHelpers
import functions.RowContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import groups.GroupOutlines
import interaction.ActionCallback
import app.mealplan.loader.ActionChannel
import interaction.ActionNoOp
import interaction.AddAction
import interaction.AddActionTwo
import java.io.IOException
import java.io.InputStream
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.BorderStroke
import layout.Boxes
import layout.Columns
import layout.RowScopeInstance
import layout.Rows
import material.ChipColors
import material.ChipDefaults
import material.ChipEffect
import material.ChipEffectTwo
import material.ChipPadding
import material.ChipSemantics
import material.ContentColors
import material3.CardRestart
import androidx.compose.material3.MaterialTheme
import material3.ProgressIndicator
import app.coroutines2.Text
import androidx.compose.ui.node.ComposeUiNode
import orientation.HeaderReader
import outline.ComposeOutlines
import palette.Palette
import com.bumptech.glide.load.ImageHeaderParser
import placeholder.SkeletonRestart
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.ui7.DialogRenderer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SkippableUpdater
import semantics.ClickableModifier
import shape.RoundedShapes
import snapshots.StateList
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Updater
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import theme.ThemeAccess
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable

// Part of a larger object that shows and lays out Compose UI helpers: chips,
// action buttons, skeleton cards, and reads image orientation from input streams.
// Used here, declared in other parts:
//   fun surface(function, modifier, selected, shape, color, contentColor, borderStroke, elevation, actionChannel, content, composer, changed, defaults)
object ViewBindings {

    fun card(
        function: Function0<Unit>?,
        modifier: Modifier?,
        selected: Boolean,
        actionChannel: ActionChannel?,
        chipPadding: ChipPadding?,
        shape: Shape?,
        borderStroke: BorderStrokeData?,
        chipColors: ChipColors?,
        border: BorderStroke?,
        action: RowContent?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        // The composer must be a androidx.compose.runtime.Composer, or this cast throws ClassCastException. Each
        // parameter owns a 3-bit slot in changed, starting at bit 1. Code 2 means unchanged, 4
        // means changed and 6 means static. Bit 0 of changed is a separate flag.
        val r = composer as androidx.compose.runtime.Composer
        r.startRestartGroup(-2116133464)
        // Default bit 1 covers function. When it is set, the slot is marked static (6). A slot
        // that the caller already filled in changed is kept, and only an empty slot is probed
        // through the composer.
        var composerInt = if (defaults and 1 != 0) {
            changed or 6
        } else if (changed and 14 == 0) {
            changed or if (r.changedInstance(function)) 4 else 2
        } else changed

        var currentModifier = modifier
        val itOne = defaults and 2
        if (itOne != 0) {
            composerInt = composerInt or 48
        } else if (changed and 112 == 0) {
            // Worked example: modifier's slot covers bits 4-6, masked by 112. The value 16 means
            // unchanged, 32 means changed, and 48 means a default is in use.
            composerInt = composerInt or if (r.changed(modifier)) 32 else 16
        }

        var currentSelected = selected
        val itTwo = defaults and 4
        if (itTwo != 0) {
            composerInt = composerInt or 384
        } else if (changed and 896 == 0) {
            composerInt = composerInt or if (r.changed(selected)) 256 else 128
        }

        var currentChannel = actionChannel
        val itThree = defaults and 8
        if (itThree != 0) {
            composerInt = composerInt or 3072
        } else if (changed and 7168 == 0) {
            composerInt = composerInt or if (r.changed(actionChannel)) 2048 else 1024
        }

        var currentPadding = chipPadding
        // Padding, shape and colors take their defaults from the theme or from remembered state.
        // While a default is pending, the slot is set to unchanged here. It is cleared again once
        // the default is resolved, because the computed value may differ between compositions.
        if (changed and 57344 == 0) {
            composerInt = composerInt or if (defaults and 16 == 0 && r.changed(chipPadding)) 16384 else 8192
        }

        var currentShape = shape
        if (changed and 458752 == 0) {
            composerInt = composerInt or if (defaults and 32 == 0 && r.changed(shape)) 131072 else 65536
        }

        val itFour = defaults and 64
        if (itFour != 0) {
            composerInt = composerInt or 1572864
        } else if (changed and 3670016 == 0) {
            composerInt = composerInt or if (r.changed(borderStroke)) 1048576 else 524288
        }

        if (changed and 29360128 == 0) {
            composerInt = composerInt or if (defaults and 128 == 0 && r.changed(chipColors)) 8388608 else 4194304
        }

        val itFive = defaults and 256
        if (itFive != 0) {
            composerInt = composerInt or 100663296
        } else if (changed and 234881024 == 0) {
            composerInt = composerInt or if (r.changed(border)) 67108864 else 33554432
        }

        if (defaults and 512 != 0) {
            composerInt = composerInt or 805306368
        } else if (changed and 1879048192 == 0) {
            composerInt = composerInt or if (r.changedInstance(action)) 536870912 else 268435456
        }

        val currentBorderStroke: BorderStrokeData?
        val currentBorder: BorderStroke?
        val currentColors: ChipColors?
        if (composerInt and 0x5b6db6db == 306783378 && r.skipping()) {
            r.skipToGroupEnd()
            currentBorderStroke = borderStroke
            currentBorder = border
            currentColors = chipColors
        } else {
            r.startDefaults()
            val empty = Composer.Empty
            // Bit 0 of changed combined with valid defaults means the defaults were already
            // resolved. The passed values are reused as they are, and only the flags of defaulted
            // slots are cleared.
            if (changed and 1 != 0 && !r.defaultsInvalid()) {
                r.skipToGroupEnd()
                if (defaults and 16 != 0) {
                    composerInt = composerInt and 0xe000.inv()
                }
                if (defaults and 32 != 0) {
                    composerInt = composerInt and 0x70000.inv()
                }
                currentModifier = modifier
                currentBorderStroke = borderStroke
                currentColors = chipColors
                currentBorder = border
                if (defaults and 128 != 0) {
                    composerInt = composerInt and 0x1c00000.inv()
                }
            } else {
                currentModifier = if (itOne != 0) Modifier else modifier
                if (itTwo != 0) {
                    // When default bit 4 is set, selected defaults to true.
                    currentSelected = true
                }
                if (itThree != 0) {
                    // When default bit 8 is set, a fresh interaction source is created once and
                    // remembered. Later compositions get the same instance back.
                    r.startReplaceableGroup(-492369756)
                    val itObserve = r.rememberedValue()
                    val invokeInit = if (itObserve == empty) RenderHelpers.newInteractionSource(r) else itObserve
                    r.end(false)
                    currentChannel = invokeInit as ActionChannel
                }
                if (defaults and 16 != 0) {
                    val defaultPadding = ChipDefaults.contentPadding
                    r.startReplaceableGroup(-737170518)
                    val arrayInit = arrayOf(Dp(2f), Dp(8f), Dp(0f), Dp(4f), Dp(4f))
                    r.startReplaceableGroup(-568225417)
                    // The padding is rebuilt only when one of the five Dp values reports a change
                    // or nothing has been remembered yet. Every value is passed to changed(), so
                    // the slot reads stay in the same order on each composition.
                    val iterativeMethod = arrayInit.fold(false) { acc, dp -> acc or r.changed(dp) }
                    var itObserve = r.rememberedValue()
                    if (iterativeMethod || itObserve == empty) {
                        itObserve = ChipPadding(2f, 8f, 0f, 4f, 4f)
                        r.updateRememberedValue(itObserve)
                    }
                    r.end(false)
                    currentPadding = itObserve as ChipPadding
                    r.end(false)
                    composerInt = composerInt and 0xe000.inv()
                }
                if (defaults and 32 != 0) {
                    val smallShape = ThemeAccess.shapes(r).small
                    composerInt = composerInt and 0x70000.inv()
                    currentShape = smallShape
                }
                currentBorderStroke = if (itFour != 0) null else borderStroke
                if (defaults and 128 != 0) {
                    val defaultPadding = ChipDefaults.contentPadding
                    r.startReplaceableGroup(1870371134)
                    // The default colors come from the theme. Unselected background is onSurface
                    // at 0.12 alpha combined with surface. Unselected text is onSurface at the
                    // theme's disabled alpha.
                    val selectedBg = ThemeAccess.colors(r).primary()
                    val selectedText = ContentColors.contentColorFor(selectedBg, r)
                    val unselectedBg = androidx.compose.ui.graphics.a_2.m(
                        Color.copy(ThemeAccess.colors(r).onSurface(), 0.12f),
                        ThemeAccess.colors(r).surface()
                    )
                    val unselectedText = Color.copy(ThemeAccess.colors(r).onSurface(), ContentAlpha.disabled(r))
                    currentColors = ChipColors(selectedBg, selectedText, unselectedBg, unselectedText)
                    r.end(false)
                    composerInt = composerInt and 0x1c00000.inv()
                } else {
                    currentColors = chipColors
                }
                currentBorder = if (itFive != 0) ChipDefaults.contentPadding else border
            }
            r.endDefaults()
            val initImportInt = composerInt shr 6
            // This throws NullPointerException when chipColors is null and default bit 128 is
            // clear.
            val colors = currentColors!!

            r.startReplaceableGroup(-2133647540)
            val currentFloat = if (currentSelected) colors.selectedText else colors.unselectedText
            // The text and background colors are wrapped in updated state. Content that reads them
            // then follows selection changes without receiving new lambdas.
            val itNpfog = rememberUpdatedState(Color(currentFloat))
            r.end(false)

            val initClickableModifier = ClickableModifier.semantics(currentModifier, false, ChipSemantics.block)

            r.startReplaceableGroup(-655254499)
            val currentFloatTwo = if (currentSelected) colors.selectedBg else colors.unselectedBg
            val itNpfogTwo = rememberUpdatedState(Color(currentFloatTwo))
            r.end(false)

            val currentAlpha = (itNpfogTwo.value as Color).value
            // The content color is forced to full opacity. The background color is passed to
            // surface unchanged.
            val colorApplied = Color.copy((itNpfog.value as Color).value, 1.0f)

            r.startReplaceableGroup(-423487151)
            val padding = currentPadding
            // With no padding there is no interaction tracking and no animation, and surface gets
            // an elevation of 0f.
            val invoke = if (padding == null) null else {
                var itObserve = GroupOutlines.rememberedValueInGroups(r, -1588756907, -492369756)
                if (itObserve == empty) {
                    itObserve = StateList()
                    r.updateRememberedValue(itObserve)
                }
                r.end(false)

                val actionCallback = itObserve as StateList

                r.startReplaceableGroup(1621959150)
                // The collecting effect is rebuilt when the channel or the list changes. The
                // launched effect is keyed on the channel, so a new channel restarts collection.
                val initObserve = r.changed(currentChannel) or r.changed(actionCallback)
                var itObserveTwo = r.rememberedValue()
                if (initObserve || itObserveTwo == empty) {
                    itObserveTwo = ChipEffect(currentChannel, actionCallback, null)
                    r.updateRememberedValue(itObserveTwo)
                }
                val initOne = itObserveTwo as Function2<*, *, *>
                r.end(false)

                LaunchedEffect(currentChannel, initOne, r)

                // Only the most recent interaction in the list picks the elevation. An empty list
                // falls to the else branch.
                val actionCallbackOne = actionCallback.lastOrNull() as ActionCallback?

                // Elevation follows the enabled state and the latest interaction.
                val initInjectActionable: Float = if (currentSelected) {
                    when (actionCallbackOne) {
                        is AddAction -> padding.pressHorizontal
                        is AddActionTwo -> padding.idleHorizontal
                        is ActionNoOp -> padding.vertical
                        else -> padding.selectHorizontal
                    }
                } else {
                    padding.errorHorizontal
                }

                r.startReplaceableGroup(-492369756)
                var animationRunnerObserve = r.rememberedValue()
                if (animationRunnerObserve == empty) {
                    // The runner is created once, with the first target. After that, target
                    // changes reach it only through the effect below, which is keyed on the target
                    // Dp.
                    animationRunnerObserve = AnimationRunner(Dp(initInjectActionable), Converters.dp, null, 12)
                    r.updateRememberedValue(animationRunnerObserve)
                }
                r.end(false)

                val runActualAnimation = animationRunnerObserve as AnimationRunner

                LaunchedEffect(
                    Dp(initInjectActionable),
                    ChipEffectTwo(
                        runActualAnimation, initInjectActionable, currentSelected, padding, actionCallbackOne, null
                    ),
                    r
                )

                val initOneA = runActualAnimation.state
                r.end(false)

                initOneA
            }
            r.end(false)

            surface(
                function, initClickableModifier, currentSelected, currentShape, currentAlpha, colorApplied,
                currentBorderStroke,
                if (invoke != null) (invoke.valueState.value as Dp).value else 0f,
                currentChannel,
                composableLambda(r, 7524271, true, ChipRowLambda(itNpfog, currentBorder, action, 1)),
                r,
                (composerInt and 14) or 805306368 or (composerInt and 896) or
                    (initImportInt and 7168) or (composerInt and 3670016) or
                    ((composerInt shl 15) and 234881024),
                0
            )
        }

        // This block runs only when the group returns a restart scope. It captures the resolved
        // values together with the original changed and defaults, so a restart goes through the
        // same flag logic.
        r.endRestartGroup()?.block = CardRestart(
            function, currentModifier, currentSelected, currentChannel, currentPadding, currentShape,
            currentBorderStroke, currentColors, currentBorder, action, changed, defaults
        )
    }

    fun ActionButton(
        text: String,
        selected: Boolean,
        enabled: Boolean,
        onClick: Function0<Unit>,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val r = composer as androidx.compose.runtime.Composer
        r.startRestartGroup(1584033189)

        // ActionButton uses the same slot scheme for text, selected, enabled and onClick, in slots
        // 0-3.
        var composerInt = if (defaults and 1 != 0) {
            changed or 6
        } else if (changed and 14 == 0) {
            changed or if (r.changed(text)) 4 else 2
        } else changed

        var currentSelected = selected
        val itOne = defaults and 2
        if (itOne != 0) {
            composerInt = composerInt or 48
        } else if (changed and 112 == 0) {
            composerInt = composerInt or if (r.changed(selected)) 32 else 16
        }

        var currentEnabled = enabled
        val itTwo = defaults and 4
        if (itTwo != 0) {
            composerInt = composerInt or 384
        } else if (changed and 896 == 0) {
            composerInt = composerInt or if (r.changed(enabled)) 256 else 128
        }

        if (defaults and 8 != 0) {
            composerInt = composerInt or 3072
        } else if (changed and 7168 == 0) {
            composerInt = composerInt or if (r.changedInstance(onClick)) 2048 else 1024
        }

        // Mask 5851 covers slots 0-3 plus bit 0. The value 1170 is code 2 in every slot, so the
        // body is skipped only when nothing changed.
        if (composerInt and 5851 == 1170 && r.skipping()) {
            r.skipToGroupEnd()
        } else {
            if (itOne != 0) {
                // Default bits 2 and 4 make selected true and enabled false.
                currentSelected = true
            }
            if (itTwo != 0) {
                currentEnabled = false
            }

            val center = Alignment.Center
            r.startReplaceableGroup(733328855)
            val initModifier = Modifier
            val initA = Boxes.rememberMeasurePolicy(center, false, r)
            r.startReplaceableGroup(-1323940314)
            val keyHash = r.compoundKeyHash
            val localMap = r.currentCompositionLocalMap()
            val constructor = ComposeUiNode.Constructor
            val clickableModifier = androidx.compose.ui.layout.a_2.j(initModifier)
            // Nodes can only be emitted into an Applier. The throw is reached only if
            // invalidApplier returns.
            if (r.applier !is Applier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            r.startReusableNode()
            // A new node is created on first insertion. On recomposition, the existing node at
            // this position is reused.
            if (r.inserting) {
                r.createNode(constructor)
            } else {
                r.useNode()
            }

            Updater(r).set(initA, ComposeUiNode.SetMeasurePolicy)
            Updater(r).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the stored hash differs, which
            // avoids redundant node updates.
            if (r.inserting || r.rememberedValue() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, r, keyHash, setKeyHash)
            }

            ComposeOutlines.materialize(0, clickableModifier, SkippableUpdater(r), r, 2058660585)

            r.startReplaceableGroup(1219186022)
            // When selected is false, the box is emitted with no children.
            if (currentSelected) {
                val mediumMaterialData = MaterialTheme.typography.button
                val smallMaterialData = MaterialTheme.colorScheme.primary

                r.startReplaceableGroup(1157296644)
                // The click wrapper is remembered and rebuilt only when onClick changes identity.
                val gramInt = r.changed(onClick)
                var itObserve = r.rememberedValue()
                if (gramInt || itObserve == Composer.Empty) {
                    itObserve = InvokeLambda(17, onClick)
                    r.updateRememberedValue(itObserve)
                }
                r.end(false)

                val cMapSnapshot = initModifier.clickable(onClick = itObserve as Function0<Unit>)
                val a = 12f
                // The label hides while loading; the spinner shows in its place.
                Text.render(
                    text,
                    androidx.compose.ui.draw.a_2.a(
                        cMapSnapshot.padding(top = Dp(a), end = Dp(16f)),
                        if (!currentEnabled) 1.0f else 0.0f
                    ),
                    smallMaterialData, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, mediumMaterialData, r, composerInt and 14, 0, 65528
                )

                // The spinner's alpha is the inverse of the label's, so exactly one of them is
                // visible for any enabled value.
                ProgressIndicator.circular(
                    2f, 0, 384, 24,
                    MaterialTheme.colorScheme.primary, 0L, r,
                    androidx.compose.ui.draw.a_2.a(
                        initModifier.size(Dp(24f)).padding(top = Dp(a)),
                        if (currentEnabled) 1.0f else 0.0f
                    )
                )
            }
            // This closes the groups opened for the box node. Every start above needs a matching
            // end, in reverse order.
            ComposeOutlines.endGroups(r, false, false, true, false)
            r.end(false)
        }

        r.endRestartGroup()?.block = DialogRenderer(text, currentSelected, currentEnabled, onClick, changed, defaults)
    }

    // Asks each parser in turn and returns the first orientation found, or -1.
    @Throws(IOException::class)
    fun getOrientation(arrayPool: ArrayPool?, stream: InputStream?, list: List<*>): Int {
        var orientation = -1
        // A null stream and an empty parser list both give -1. Every list element must be an
        // ImageHeaderParser, or the cast throws ClassCastException.
        if (stream == null) {
            return -1
        }
        var input: InputStream = stream
        // mark() needs a stream that supports it, so a plain stream is wrapped in a buffered one
        // backed by the pool.
        if (!input.markSupported()) {
            input = RecyclableBufferedInputStream(input, arrayPool)
        }
        // The mark limit is 5242880 bytes (5 MiB). By the InputStream contract, reading past it
        // may invalidate the mark.
        input.mark(5242880)
        val reader = HeaderReader(input, 12, arrayPool)
        val size = list.size
        // Parsers are tried in list order, and the first result other than -1 wins. The order of
        // the list therefore sets the priority.
        for (index in 0 until size) {
            val result = reader.getOrientation(list[index] as ImageHeaderParser)
            if (result != -1) {
                orientation = result
                break
            }
        }
        return orientation
    }

    fun SkeletonCard(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
        val r = composer as androidx.compose.runtime.Composer
        r.startRestartGroup(-1947068369)

        val itOne = defaults and 1
        var currentModifier = modifier
        val composerInt = if (itOne != 0) {
            changed or 6
        } else if (changed and 14 == 0) {
            changed or if (r.changed(modifier)) 4 else 2
        } else changed

        // Mask 11 checks bit 0 and modifier's slot bits 1 and 3. Worked example: an unchanged slot
        // (2 & 11 = 2) and a defaulted one (6 & 11 = 2) both allow skipping.
        if (composerInt and 11 == 2 && r.skipping()) {
            r.skipToGroupEnd()
        } else {
            val emptyModifier = Modifier
            if (itOne != 0) {
                currentModifier = emptyModifier
            }
            val cardModifier = androidx.compose.foundation.a_2.e(
                currentModifier.fillMaxWidth(1.0f).height(Dp(72f)),
                Palette.surfaceColor,
                MaterialTheme.shapes.large
            )
            // The value 16f is shared as the spacing in several modifiers below, so changing it
            // moves all of them together.
            val spacing = 16f
            val aHorizontal = cardModifier.padding(Dp(spacing))

            r.startReplaceableGroup(693286680)
            val initA = Rows.measurePolicy(Arrangement.Start, Alignment.CenterVertically, r)
            r.startReplaceableGroup(-1323940314)
            val rowKeyHash = r.compoundKeyHash
            val rowLocals = r.currentCompositionLocalMap()
            val constructor = ComposeUiNode.Constructor
            val clickableModifier = androidx.compose.ui.layout.a_2.j(aHorizontal)
            // The applier check is evaluated once and reused for the nested column, because both
            // nodes go into the same applier.
            val hasApplier = r.applier is Applier
            if (!hasApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            r.startReusableNode()
            if (r.inserting) {
                r.createNode(constructor)
            } else {
                r.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater(r).set(initA, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater(r).set(rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (r.inserting || r.rememberedValue() != rowKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(rowKeyHash, r, rowKeyHash, setKeyHash)
            }

            ComposeOutlines.materialize(0, clickableModifier, SkippableUpdater(r), r, 2058660585)

            val rowScope = RowScopeInstance.INSTANCE
            val avatarModifier = emptyModifier.padding(end = Dp(spacing)).size(Dp(40f))
            val shimmer = Palette.shimmerColor
            Boxes.box(androidx.compose.foundation.a_2.e(avatarModifier, shimmer, MaterialTheme.shapes.medium), r, 0)
            // The column takes the remaining width of the row after the fixed-size box.
            val columnModifier = rowScope.weight(emptyModifier, 1.0f, true)

            r.startReplaceableGroup(-483455358)
            val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, r)
            r.startReplaceableGroup(-1323940314)
            val columnKeyHash = r.compoundKeyHash
            val columnLocals = r.currentCompositionLocalMap()
            val columnContent = androidx.compose.ui.layout.a_2.j(columnModifier)
            if (!hasApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            r.startReusableNode()
            if (r.inserting) {
                r.createNode(constructor)
            } else {
                r.useNode()
            }
            Updater(r).set(columnPolicy, setMeasurePolicy)
            Updater(r).set(columnLocals, setLocals)
            if (r.inserting || r.rememberedValue() != columnKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(columnKeyHash, r, columnKeyHash, setKeyHash)
            }

            ComposeOutlines.materialize(0, columnContent, SkippableUpdater(r), r, 2058660585)

            val lineModifier = emptyModifier.height(Dp(spacing)).fillMaxWidth(1.0f)
            val radius = 2f
            Boxes.box(androidx.compose.foundation.a_2.e(lineModifier, shimmer, RoundedShapes.rounded(radius)), r, 0)
            Boxes.box(
                androidx.compose.foundation.a_2.e(
                    emptyModifier.padding(top = Dp(spacing)).size(Dp(148f), Dp(8f)),
                    shimmer,
                    RoundedShapes.rounded(radius)
                ),
                r,
                0
            )
            // These calls close the column groups, the row groups and the restart content, in
            // reverse of the order they were opened. An unbalanced start/end pair breaks the group
            // structure.
            r.end(false)
            r.end(true)
            ComposeOutlines.endGroups(r, false, false, false, true)
            r.end(false)
            r.end(false)
        }

        r.endRestartGroup()?.block = SkeletonRestart(currentModifier, changed, defaults, 12)
    }
}
