package app.ui8

import app.ui.l1_2
import androidx.compose.ui.res.stringResource
import android.content.res.Resources
import android.os.Looper
import android.util.TypedValue
import app.components.Action
import app.components.ButtonLambdas
import app.core.ViewModelLambdaWrapper
import app.core2.LabelProvider
import app.fasting.typography.FastingExtraColorSchema
import app.fasting.typography.FastingExtraTypography
import app.pager.ComposableDualActionLambda
import app.pager.DualActionLambda
import app.state2.StateChangeLambda
import app.theme.ExtendedThemeKey
import app.theme.ExtendedTypographyKey
import app.toggle.IconToggleLambda
import app.ui7.ComposeBadgeLambda
import app.util2.UiHelpers
import app.lazy.scroll.m1_2
import coroutine.core.l0_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import fasteasy.dailyburn.fastingtracker.R
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Reflection
import androidx.compose.ui.graphics.Shape
import app.flow.transform.a4_2
import app.flow.transform.c0_2
import app.flow.transform.k4_2
import app.flow.transform.w3_2
import app.loadingscreen.l4_2
import app.loadingscreen.o4_2
import app.loadingscreen.w0_2
import app.loadingscreen.y3_2
import androidx.compose.runtime.Updater
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.coroutines2.w1_2
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import app.content.g1_2
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth

// Composable buttons and labels, a paging hint comparison, a swipe modifier builder
// and small argument and thread checks.
object ViewBindings {

    /**
     * Looper.myLooper() is null on a thread without a looper, so such threads pass; only the main
     * thread throws.
     */
    fun assertNotOnMainThread(message: String) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException(message)
        }
    }

    fun o4_2.isPagingStateChanged(current: o4_2?, loadType: w0_2): Boolean {
        // True when there is no current value, or when current is q7.m4_2 and this is l4_2. When
        // this is q7.m4_2 and current is l4_2 it is false. Otherwise it is true when c or d
        // differ, or when current.a(loadType) is greater than this.a(loadType).
        return current == null || (current is q7.m4_2 && this is l4_2) || ((this !is q7.m4_2 || current !is l4_2) && (this.c != current.c || this.d != current.d || current.a(loadType) > this.a(loadType)))
    }

    fun ActionButton(
        buttonText: LabelProvider,
        loading: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        textStyle: androidx.compose.ui.text.TextStyle?,
        backgroundColor: Long,
        shape: Shape?,
        height: Float,
        indicatorSize: Float,
        indicatorColor: Long,
        composer: Composer?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        var textStyle = textStyle
        var backgroundColor = backgroundColor
        var shape = shape
        var height = height
        var indicatorSize = indicatorSize
        var indicatorColor = indicatorColor
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(-1063012757)
        // Change bits per argument, taken from the caller or compared with the last composition.
        var dirty = if (defaultFlags and 1 != 0) {
            // A set default bit marks the slot 6 without asking the composer. Otherwise the
            // composer's answer gives 4 (changed) or 2 (unchanged), and a slot the caller already
            // filled is kept. Each argument owns 3 bits, starting at bit 1.
            changedFlags or 6
        } else if (changedFlags and 0xe == 0) {
            (if (composerImpl.changed(buttonText)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if (defaultFlags and 2 != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x70 == 0) {
            dirty = dirty or (if (composerImpl.changed(loading)) 32 else 16)
        }
        if (defaultFlags and 4 != 0) {
            dirty = dirty or 0x180
        } else if (changedFlags and 0x380 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
        }
        val modifierDefault = defaultFlags and 8
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if (changedFlags and 0x1c00 == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        }
        // These four have theme defaults. With the default bit set, the slot reads unchanged here,
        // and it is cleared below once the theme value is read.
        if (changedFlags and 0xe000 == 0) {
            dirty = dirty or (if (defaultFlags and 0x10 == 0 && composerImpl.changed(textStyle)) 16384 else 8192)
        }
        if (changedFlags and 0x70000 == 0) {
            dirty = dirty or (if (defaultFlags and 0x20 == 0 && composerImpl.changed(backgroundColor)) 131072 else 65536)
        }
        if (changedFlags and 0x380000 == 0) {
            dirty = dirty or (if (defaultFlags and 0x40 == 0 && composerImpl.changed(shape)) 1048576 else 524288)
        }
        val heightDefault = defaultFlags and 0x80
        if (heightDefault != 0) {
            dirty = dirty or 0xc00000
        } else if (changedFlags and 0x1c00000 == 0) {
            dirty = dirty or (if (composerImpl.changed(height)) 8388608 else 4194304)
        }
        val indicatorSizeDefault = defaultFlags and 0x100
        if (indicatorSizeDefault != 0) {
            dirty = dirty or 0x6000000
        } else if (changedFlags and 0xe000000 == 0) {
            dirty = dirty or (if (composerImpl.changed(indicatorSize)) 67108864 else 33554432)
        }
        if (changedFlags and 0x70000000 == 0) {
            dirty = dirty or (if (defaultFlags and 0x200 == 0 && composerImpl.changed(indicatorColor)) 536870912 else 268435456)
        }
        // 306783378 is 0x12492492: 2 in each of the ten slots, with bit 0 clear. The 0x5b6db6db
        // mask tests each slot's low and high bits, so slots holding 2 or 6 pass, while a slot
        // holding 4 or a set bit 0 fails.
        val buttonModifier: Modifier?
        // Skip when no argument changed and the composer allows skipping.
        if (dirty and 0x5b6db6db == 306783378 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            buttonModifier = modifier
        } else {
            composerImpl.startDefaults()
            val emptyModifier = Modifier
            // In this case the caller's values are kept and the theme is not read, but the
            // defaulted slots are still cleared.
            if (changedFlags and 1 != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if (defaultFlags and 0x10 != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if (defaultFlags and 0x20 != 0) {
                    dirty = dirty and 0x70000.inv()
                }
                if (defaultFlags and 0x40 != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                buttonModifier = modifier
                // 0x8fffffff clears bits 28-30, the indicatorColor slot.
                dirty = if (defaultFlags and 0x200 != 0) dirty and 0x8fffffff.toInt() else dirty
            } else {
                buttonModifier = if (modifierDefault != 0) emptyModifier else modifier
                if (defaultFlags and 0x10 != 0) {
                    textStyle = MaterialTheme.typography.f
                    dirty = dirty and 0xe000.inv()
                }
                if (defaultFlags and 0x20 != 0) {
                    backgroundColor = MaterialTheme.colorScheme.a
                    dirty = dirty and 0x70000.inv()
                }
                if (defaultFlags and 0x40 != 0) {
                    shape = MaterialTheme.shapes.d
                    dirty = dirty and 0x380000.inv()
                }
                // Height defaults to 56 and indicator size to 2; neither reads the theme.
                height = if (heightDefault != 0) 56f else height
                indicatorSize = if (indicatorSizeDefault != 0) 2f else indicatorSize
                if (defaultFlags and 0x200 != 0) {
                    indicatorColor = MaterialTheme.colorScheme.r
                    dirty = dirty and 0x8fffffff.toInt()
                }
            }
            composerImpl.endDefaults()
            if (loading) {
                // Each branch opens a group with its own key and closes it with t(false).
                composerImpl.startReplaceableGroup(-1936132542)
                // Full width at the given height, with the background color and shape that the
                // text button below also gets.
                val boxModifier = androidx.compose.foundation.a_2.e(
                    emptyModifier.fillMaxWidth(1.0f).height(Dp(height)),
                    backgroundColor,
                    shape,
                )
                val alignment = androidx.compose.ui.Alignment.Center
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableContent = androidx.compose.ui.layout.a_2.j(boxModifier)
                // Node emission needs the applier to be a androidx.compose.runtime.Applier; with any other applier this ends
                // in a NullPointerException.
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // While inserting, a new node is built from the constructor; otherwise the
                // existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on insert, or when the stored one differs.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The indicator is padded by half the height, so with the default 56 that is 28.
                // The indicatorColor slot (bits 28-30) moves to bits 4-6 and the indicatorSize
                // slot (bits 25-27) to bits 7-9 of the callee's mask.
                w1_2.a(
                    indicatorSize, 0, ((dirty shr 24) and 0x70) or ((dirty shr 18) and 0x380), 24, indicatorColor, 0L, composerImpl,
                    emptyModifier.size(Dp(height / 2)),
                )
                app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
                composerImpl.endReplaceableGroup()
            } else {
                composerImpl.startReplaceableGroup(-1936132040)
                // The label is resolved only when not loading.
                val text = buttonText.resolve(composerImpl)
                val fillModifier = buttonModifier.fillMaxWidth(1.0f)
                val shiftedDirty = dirty shl 9
                // The slots are remapped to textButton's argument positions. textStyle and shape
                // keep bits 13-15 and 19-21. onClick moves from bits 7-9 to 16-18 and
                // backgroundColor from 16-18 to 25-27. Height's slot (bits 22-24) becomes bits 4-6
                // of the second mask. 1676 sets default bits 2, 3, 7, 9 and 10, the placeholder
                // arguments.
                textButton(
                    text, fillModifier, false, false, textStyle, onClick, shape, null, backgroundColor, 0L, null, height, composerImpl,
                    (dirty and 0xe000) or (shiftedDirty and 0x70000) or (dirty and 0x380000) or (shiftedDirty and 0xe000000),
                    (dirty shr 18) and 0x70,
                    1676,
                )
                composerImpl.endReplaceableGroup()
            }
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart re-invokes with the resolved values and the original flags, so defaults
            // are applied again on the next pass.
            endRestartGroup.d = ComposeBadgeLambda(buttonText, loading, onClick, buttonModifier, textStyle, backgroundColor, shape, height, indicatorSize, indicatorColor, changedFlags, defaultFlags)
        }
    }

    fun requireNonNull(obj: Any?) {
        if (obj == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    fun buildBufferedFlow(block: Function2<*, *, *>): kotlinx.coroutines.flow.Flow<Any?> {
        val producer = y3_2(block, null)
        return l0_2.P(gq.m_2(producer), -2)
    }

    fun IconToggle(
        changedFlags: Int,
        defaultFlags: Int,
        composer: Composer?,
        modifier: Modifier?,
        content: Action?,
        button: Action,
        enabled: Boolean,
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(-346486797)
        var dirty = if (defaultFlags and 1 != 0) {
            changedFlags or 6
        } else if (changedFlags and 0xe == 0) {
            (if (composerImpl.changed(enabled)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        val modifierDefault = defaultFlags and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x70 == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        val contentDefault = defaultFlags and 4
        var currentContent = content
        if (contentDefault != 0) {
            dirty = dirty or 0x180
        } else if (changedFlags and 0x380 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
        }
        if (defaultFlags and 8 != 0) {
            dirty = dirty or 0xc00
        } else if (changedFlags and 0x1c00 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(button)) 2048 else 1024)
        }
        // 1170 is 0x492: four slots of 2 with bit 0 clear, tested with the 0x16db mask in the same
        // way as ActionButton.
        if (dirty and 0x16db == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (contentDefault != 0) {
                currentContent = ButtonLambdas.defaultContent
            }
            val shiftedDirty = dirty shr 3
            // enabled keeps bits 1-3, content moves from bits 7-9 to 4-6, button from 10-12 to
            // 7-9, and modifier from 4-6 to 10-12.
            UiHelpers.ProgressButton(
                (dirty and 0xe) or (shiftedDirty and 0x70) or (shiftedDirty and 0x380) or ((dirty shl 6) and 0x1c00),
                0, composerImpl, currentModifier, currentContent, button, enabled,
            )
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            // The defaulted modifier and content are captured, so a restart passes them back with
            // the same default bits.
            endRestartGroup.d = IconToggleLambda(enabled, currentModifier, currentContent, button, changedFlags, defaultFlags)
        }
    }

    fun requireNonNullWithMessage(obj: Any?, message: String?) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    fun spToPx(sp: Int): Int {
        val display = Resources.getSystem().displayMetrics
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, scaled by the system display metrics rather than
        // the app's own resources. toInt truncates: with a scale of 1.5, 7sp gives 10.5 and
        // returns 10.
        return TypedValue.applyDimension(2, sp.toFloat(), display).toInt()
    }

    fun InsightLabel(
        textId: Int,
        iconDrawable: Int,
        changedFlags: Int,
        defaultFlags: Int,
        composer: Composer?,
        modifier: Modifier?,
        onClick: () -> Unit,
        selected: Boolean,
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(-992654685)
        var dirty = if (defaultFlags and 1 != 0) {
            changedFlags or 6
        } else if (changedFlags and 0xe == 0) {
            (if (composerImpl.changed(textId)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if (defaultFlags and 2 != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x70 == 0) {
            dirty = dirty or (if (composerImpl.changed(iconDrawable)) 32 else 16)
        }
        if (defaultFlags and 4 != 0) {
            dirty = dirty or 0x180
        } else if (changedFlags and 0x380 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
        }
        if (defaultFlags and 8 != 0) {
            dirty = dirty or 0xc00
        } else if (changedFlags and 0x1c00 == 0) {
            dirty = dirty or (if (composerImpl.changed(selected)) 2048 else 1024)
        }
        val modifierDefault = defaultFlags and 0x10
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if (0xe000 and changedFlags == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
        }
        // 9362 is 0x2492: five slots of 2 with bit 0 clear, under the 0xb6db mask.
        if (dirty and 0xb6db == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                actualModifier = Modifier
            }
            val textColor: Long
            // Selected text takes the primary color from e1_2; unselected text takes primaryGreen
            // from the extended schema.
            if (selected) {
                composerImpl.startReplaceableGroup(192864212)
                textColor = MaterialTheme.colorScheme.a
                composerImpl.endReplaceableGroup()
            } else {
                composerImpl.startReplaceableGroup(192864251)
                MaterialTheme.colorScheme
                val colorsValue = composerImpl.consume(ExtendedThemeKey.local)
                // Without a FastingExtraColorSchema under ExtendedThemeKey.local this throws, so
                // the label must sit inside a theme that provides it.
                val extraColors = colorsValue as? FastingExtraColorSchema
                    ?: throw IllegalStateException(
                        sw.j_2.i(
                            "No instance of ", Reflection.getOrCreateKotlinClass(FastingExtraColorSchema::class.java).f(),
                            " provided. Check your ExtendedMaterialTheme declaration",
                        ),
                    )
                composerImpl.endReplaceableGroup()
                textColor = extraColors.primaryGreen
            }
            // Remembers the click handler until onClick changes.
            composerImpl.startReplaceableGroup(1157296644)
            val onClickChanged = composerImpl.changed(onClick)
            var clickHandler = composerImpl.rememberedValue()
            // The empty sentinel marks the first composition; either case stores a new wrapper in
            // the slot.
            if (onClickChanged || clickHandler === androidx.compose.runtime.Composer.Empty) {
                clickHandler = ViewModelLambdaWrapper(26, onClick)
                composerImpl.updateRememberedValue(clickHandler)
            }
            composerImpl.endReplaceableGroup()
            // The column, icon and label all sit inside this clickable area.
            val clickableModifier = z8.f_2.y(actualModifier, clickHandler as Function0<*>)
            val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val skippableContent = androidx.compose.ui.layout.a_2.j(clickableModifier)
            // Same applier check as in ActionButton.
            if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                app.util.sparse.ViewStringUtils.rememberAndSet(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
            }
            app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(iconDrawable), null, null, null, null, 0.0f, null, composerImpl, 56, 124)
            l1_2.O(4, null, composerImpl, 6, 2)
            val text = stringResource(textId)
            MaterialTheme.typography
            val typographyValue = composerImpl.consume(ExtendedTypographyKey.local)
            // Without a FastingExtraTypography under ExtendedTypographyKey.local this throws.
            val extraTypography = typographyValue as? FastingExtraTypography
                ?: throw IllegalStateException(
                    sw.j_2.i(
                        "No instance of ", Reflection.getOrCreateKotlinClass(FastingExtraTypography::class.java).f(),
                        " provided. Check your ExtendedMaterialTheme declaration",
                    ),
                )
            Text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extraTypography.labelMain, composerImpl, 0, 0, 65530)
            app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.d = DualActionLambda(textId, iconDrawable, onClick, selected, actualModifier, changedFlags, defaultFlags, 0)
        }
    }

    fun checkNotNullReference(value: Any?) {
        if (value == null) {
            throw NullPointerException("null reference")
        }
    }

    fun swipeableModifier(
        modifier: Modifier?,
        state: k4_2?,
        anchors: Map<Float, *>,
        orientation: m1_2?,
        enabled: Boolean,
        thresholds: Function2<*, *, *>?,
        defaultFlags: Int,
    ): Modifier {
        // enabled defaults to true and thresholds to c0_2.L.
        val actualEnabled = if (defaultFlags and 8 != 0) true else enabled
        val actualThresholds = if (defaultFlags and 0x40 != 0) c0_2.L else thresholds
        var resistance: p0.m2_2? = null
        // Resistance is built only when its default bit is set and there are at least two anchors.
        // With anchors 0 and 300 the basis is 300. With zero or one anchor it stays null, which
        // also keeps the !! below from failing.
        if (defaultFlags and 0x80 != 0) {
            val animationSpec: g1_2 = w3_2.a
            val keys = anchors.keys
            if (keys.size > 1) {
                val largest = keys.maxOrNull()!!
                val smallest = keys.minOrNull()!!
                val basis = largest - smallest
                resistance = p0.m2_2(basis, 10.0f, 10.0f)
            }
        }
        // There is no velocity parameter: with the default bit clear the threshold is 0.
        val velocityThreshold = if (defaultFlags and 0x100 != 0) w3_2.b else 0.0f
        return ef.g_2.n(modifier, e2.s_2.Q, a4_2(velocityThreshold, orientation, null, resistance, state, anchors, actualThresholds, actualEnabled, false))
    }

    fun InsightsHelpfulRow(
        onClickYes: () -> Unit,
        onClickNo: () -> Unit,
        yesSelected: Boolean,
        noSelected: Boolean,
        modifier: Modifier?,
        composer: Composer?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(-1491123670)
        var dirty = if (defaultFlags and 1 != 0) {
            changedFlags or 6
        } else if (changedFlags and 0xe == 0) {
            (if (composerImpl.changedInstance(onClickYes)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if (defaultFlags and 2 != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x70 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClickNo)) 32 else 16)
        }
        if (defaultFlags and 4 != 0) {
            dirty = dirty or 0x180
        } else if (changedFlags and 0x380 == 0) {
            dirty = dirty or (if (composerImpl.changed(yesSelected)) 256 else 128)
        }
        if (defaultFlags and 8 != 0) {
            dirty = dirty or 0xc00
        } else if (changedFlags and 0x1c00 == 0) {
            dirty = dirty or (if (composerImpl.changed(noSelected)) 2048 else 1024)
        }
        val modifierDefault = defaultFlags and 0x10
        var rowModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if (0xe000 and changedFlags == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
        }
        if (0xb6db and dirty == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val emptyModifier = Modifier
            if (modifierDefault != 0) {
                rowModifier = emptyModifier
            }
            // Each icon follows its own selected flag, so both can show as active.
            val yesIcon = if (yesSelected) R.drawable.ic_happy_active else R.drawable.ic_happy_inactive
            val noIcon = if (noSelected) R.drawable.ic_bad_active else R.drawable.ic_bad_inactive
            composerImpl.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val skippableContent = androidx.compose.ui.layout.a_2.j(rowModifier)
            val nodeFlags = ((((((dirty shr 12) and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6
            // Same applier check as in ActionButton.
            if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                app.util.sparse.ViewStringUtils.rememberAndSet(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
            }
            app.util.sparse.ViewStringUtils.invokeAndStartGroup((nodeFlags shr 3) and 0x70, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // Remembers the semantics block of the "no" label until noSelected changes.
            composerImpl.startReplaceableGroup(1157296644)
            val noChanged = composerImpl.changed(noSelected)
            var noSemantics = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (noChanged || noSemantics === empty) {
                noSemantics = StateChangeLambda(3, noSelected)
                composerImpl.updateRememberedValue(noSemantics)
            }
            composerImpl.endReplaceableGroup()
            val noModifier = j2.l_2.a(emptyModifier, false, noSemantics as Function1<*, *>)
            val shiftedDirty = dirty shl 3
            // The onClickNo slot moves from bits 4-6 to 7-9 (the onClick slot) and noSelected
            // keeps bits 10-12. The label's own modifier starts from the empty modifier;
            // rowModifier applies only to the row.
            InsightLabel(R.string.insights_helpful_no, noIcon, (shiftedDirty and 0x380) or (dirty and 0x1c00), 0, composerImpl, noModifier, onClickNo, noSelected)
            l1_2.r(48, null, composerImpl, 6, 2)
            composerImpl.startReplaceableGroup(1157296644)
            val yesChanged = composerImpl.changed(yesSelected)
            var yesSemantics = composerImpl.rememberedValue()
            if (yesChanged || yesSemantics === empty) {
                yesSemantics = StateChangeLambda(4, yesSelected)
                composerImpl.updateRememberedValue(yesSemantics)
            }
            composerImpl.endReplaceableGroup()
            // The yesSelected slot moves from bits 7-9 to 10-12 and the onClickYes slot from bits
            // 1-3 to 7-9. "No" is placed before "yes", with a spacer between them.
            InsightLabel(
                R.string.insights_helpful_yes, yesIcon, (shiftedDirty and 0x1c00) or ((dirty shl 6) and 0x380), 0, composerImpl,
                j2.l_2.a(emptyModifier, false, yesSemantics as Function1<*, *>), onClickYes, yesSelected,
            )
            app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposableDualActionLambda(onClickYes, onClickNo, yesSelected, noSelected, rowModifier, changedFlags, defaultFlags, 0)
        }
    }

    fun requireArgument(expression: String?, value: Boolean) {
        if (!value) {
            // A null expression gives the message "null".
            throw IllegalStateException(expression.toString())
        }
    }
}
