package app.ui.components

import app.ui.l1_2
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import app.ui.compose.z_2
import app.lazy.layout.u0_2
import androidx.compose.ui.Modifier
import j2.l_2
import androidx.compose.ui.semantics.semantics
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.jvm.internal.Reflection
import androidx.compose.runtime.invalidApplier
import app.reminder.NotificationPromptType
import app.reminder.ReminderType
import androidx.compose.ui.graphics.RectangleShape
import app.recipe2.RecipeMealTypeItem
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Updater
import theme.ExtendedThemeKey
import app.fasting.typography.FastingExtraTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import app.ui7.m1_2
import app.debugmenu3.a0_2
import androidx.compose.runtime.Composer
import app.bodystatus2.t_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.clickable

// Reflection lookups cached for other members of this file.
@JvmField
var enabled: Boolean = false

@JvmField
var cachedMethod: Method? = null

@JvmField
var fieldLookupDone: Boolean = false

@JvmField
var cachedField: Field? = null

fun SelectableListItem(
    item: RecipeMealTypeItem,
    onSelect: Function1<*, *>,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1583576473)
    var dirty: Int
    // Bit 1 of defaults means item was omitted, so its slot is forced to 6 and no comparison runs.
    if ((defaults and 1) != 0) {
        // 6 marks the slot as defaulted; otherwise g(item) picks 4 or 2.
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSelect)) 32 else 16)
    }
    val modifierDefaulted = defaults and 4
    var actualModifier: Modifier? = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    // 0x2db masks the low and high bit of the three 3-bit slots (bits 1-9) plus bit 0. 146 is
    // 0b0010010010, every slot at 2. Slots at 2 or 6 pass; any slot at 4 sends execution into the
    // body.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            actualModifier = androidx.compose.ui.Modifier
        }
        val background: Long
        // Selected and unselected swap palette entries a and p between background and content
        // colour. Each branch passes its own key to V before the shared t(false).
        if (item.isSelected) {
            composerImpl.startReplaceableGroup(986659125)
            background = MaterialTheme.colorScheme.a
        } else {
            composerImpl.startReplaceableGroup(986659164)
            background = MaterialTheme.colorScheme.p
        }
        composerImpl.endReplaceableGroup()
        val contentColor: Long
        if (item.isSelected) {
            composerImpl.startReplaceableGroup(986659239)
            contentColor = MaterialTheme.colorScheme.p
        } else {
            composerImpl.startReplaceableGroup(986659278)
            contentColor = MaterialTheme.colorScheme.a
        }
        composerImpl.endReplaceableGroup()
        val title = stringResource(item.mealType.titleResId)
        MaterialTheme.typography
        val provided = composerImpl.consume(ExtendedThemeKey.localTypography)
        // Fails with IllegalStateException when the local is missing or is not a
        // FastingExtraTypography, null included.
        val typography = provided as? FastingExtraTypography
            ?: throw IllegalStateException(
                sw.j_2.i(
                    "No instance of ",
                    Reflection.getOrCreateKotlinClass(FastingExtraTypography::class.java).f(),
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
            )
        val labelBold = typography.labelBold
        val styled = androidx.compose.foundation.a_2.e(
            androidx.compose.ui.draw.a_2.b(
                oc.i_2.Q0(
                    androidx.compose.foundation.layout.c_2.t(actualModifier, null, 3),
                    0.0f,
                    null,
                    composerImpl,
                    7
                ),
                MaterialTheme.shapes.c
            ),
            background,
            RectangleShape
        )
        // Click handler remembered while onSelect and item stay the same
        composerImpl.startReplaceableGroup(511388516)
        // Uses `or` rather than `||` so both g calls run every time. The click lambda is rebuilt
        // when either reports true or the slot still holds the sentinel.
        val invalid = composerImpl.changed(onSelect) or composerImpl.changed(item)
        var onClick = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (invalid || onClick === empty) {
            onClick = t_2(onSelect, 12, item)
            composerImpl.updateRememberedValue(onClick)
        }
        composerImpl.endReplaceableGroup()
        val clickable = styled.clickable(onClick = onClick as Function0<*>).padding(Dp(16), Dp(10))
        composerImpl.startReplaceableGroup(1157296644)
        val itemChanged = composerImpl.changed(item)
        var semantics = composerImpl.rememberedValue()
        // The semantics lambda depends only on item, so only item is checked here.
        if (itemChanged || semantics === empty) {
            semantics = f00.m_2(item, 0)
            composerImpl.updateRememberedValue(semantics)
        }
        composerImpl.endReplaceableGroup()
        Text(
            title,
            l_2.a(clickable, false, semantics as Function1<*, *>),
            contentColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            labelBold,
            composerImpl,
            0,
            0,
            65528
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the original changed and defaults, so a rerun repeats the
        // same defaulting rather than treating actualModifier as explicitly passed.
        scope.d = px.p_2(item, onSelect, actualModifier, changed, defaults, 24)
    }
}

fun TypeChip(
    type: ReminderType,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-994641874)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = changed or (if (composerImpl.changed(type)) 4 else 2)
    } else {
        dirty = changed
    }
    val modifierDefaulted = defaults and 2
    var actualModifier: Modifier? = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    // 18 is 0b010010: the type and modifier slots both read 2 and bit 0 is clear. 0x5b masks the
    // low and high bit of each.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            actualModifier = androidx.compose.ui.Modifier
        }
        val color = MaterialTheme.colorScheme.r
        Surface(
            actualModifier,
            MaterialTheme.shapes.c,
            color,
            0L,
            0.0f,
            0.0f,
            null,
            composableLambda(composerImpl, 2070085385, true, a0_2(16, type)),
            composerImpl,
            ((dirty shr 3) and 0xe) or 0xc00000,
            120
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = f0.m_2(changed, defaults, 17, type, actualModifier)
    }
}

fun NotificationPopup(
    onLeftButtonClicked: Function0<*>,
    onButtonClicked: Function0<*>,
    notificationPopupType: NotificationPromptType,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(796945159)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changedInstance(onLeftButtonClicked)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onButtonClicked)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(notificationPopupType)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        fq.g_2.c(
            null,
            null,
            composableLambda(composerImpl, -1643753800, true, mx.a_2(onLeftButtonClicked, dirty, 4)),
            composableLambda(composerImpl, 868472956, true, sw.k_2(onButtonClicked, dirty, notificationPopupType, 13)),
            composerImpl,
            3456,
            3
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // NotificationPopup has no defaults mask: all three parameters are required and only
        // changed feeds the slots.
        scope.d = u0_2(onLeftButtonClicked, onButtonClicked, notificationPopupType, changed, 19)
    }
}

fun SectionWithTitle(
    title: String,
    modifier: Modifier?,
    subtitle: String?,
    buttonText: String?,
    buttonEnabled: Boolean,
    onClick: Function0<*>?,
    buttonLoading: Boolean,
    titleAlign: Int,
    titleOffset: Int,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    content: Function2<*, *, *>,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1566931274)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefaulted = defaults and 2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val subtitleDefaulted = defaults and 4
    if (subtitleDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 256 else 128)
    }
    val buttonTextDefaulted = defaults and 8
    var actualButtonText = buttonText
    if (buttonTextDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(buttonText)) 2048 else 1024)
    }
    val enabledDefaulted = defaults and 0x10
    if (enabledDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(buttonEnabled)) 16384 else 8192)
    }
    val onClickDefaulted = defaults and 0x20
    var actualOnClick = onClick
    if (onClickDefaulted != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
    }
    val loadingDefaulted = defaults and 0x40
    if (loadingDefaulted != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changed(buttonLoading)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        // titleAlign has no "defaulted" constant of its own. When bit 0x80 of defaults is set, e()
        // is never called and the slot gets 4194304.
        dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.changed(titleAlign)) 8388608 else 4194304)
    }
    val offsetDefaulted = defaults and 0x100
    if (offsetDefaulted != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(titleOffset)) 67108864 else 33554432)
    }
    val sourceDefaulted = defaults and 0x200
    if (sourceDefaulted != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(interactionSource)) 536870912 else 268435456)
    }
    val dirty1: Int
    if ((defaults and 0x400) != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (composerImpl.changedInstance(content)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val actualModifier: Modifier?
    val actualSubtitle: String?
    val actualSource: androidx.compose.foundation.interaction.MutableInteractionSource?
    var actualEnabled = buttonEnabled
    var actualLoading = buttonLoading
    var actualAlign = titleAlign
    var actualOffset = titleOffset
    // 306783378 is 0x12492492: every one of the ten 3-bit slots reads 2, with bit 0 clear. The
    // mask 0x5b6db6db tests only the low and high bit of each slot. So a slot at 6 also passes,
    // but a slot at 4 fails and forces the body to run.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        actualModifier = modifier
        actualSubtitle = subtitle
        actualSource = interactionSource
    } else {
        composerImpl.startDefaults()
        // With bit 0 of changed set and A() false, the given values are kept as they are and no
        // defaults are applied. The align slot is still cleared when align was defaulted.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x80) != 0) {
                // A defaulted titleAlign gets no value comparison at the check on the align slot,
                // so its slot is zeroed rather than left as "4/2".
                dirty = dirty and 0x1c00000.inv()
            }
            actualModifier = modifier
            actualSubtitle = subtitle
            actualSource = interactionSource
        } else {
            actualModifier = if (modifierDefaulted != 0) androidx.compose.ui.Modifier else modifier
            actualSubtitle = if (subtitleDefaulted != 0) null else subtitle
            if (buttonTextDefaulted != 0) {
                actualButtonText = null
            }
            if (enabledDefaulted != 0) {
                actualEnabled = true
            }
            if (onClickDefaulted != 0) {
                actualOnClick = null
            }
            if (loadingDefaulted != 0) {
                actualLoading = false
            }
            // Defaults: titleAlign 3 and titleOffset 68. The align slot is zeroed because its
            // value was replaced after the slot was filled.
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
                actualAlign = 3
            }
            if (offsetDefaulted != 0) {
                actualOffset = 68
            }
            // Reuses the slot value for the interaction source unless it is the androidx.compose.runtime.Composer.Empty sentinel,
            // in which case a0.t_2.d creates one.
            if (sourceDefaulted != 0) {
                composerImpl.startReplaceableGroup(-492369756)
                val cached = composerImpl.rememberedValue()
                val source = if (cached === androidx.compose.runtime.Composer.Empty) a0.t_2.d(composerImpl) else cached
                composerImpl.endReplaceableGroup()
                actualSource = source as androidx.compose.foundation.interaction.MutableInteractionSource
            } else {
                actualSource = interactionSource
            }
        }
        composerImpl.endDefaults()
        val builder = l2.d_2()
        builder.b(title)
        SectionWithAnnotatedTitle(
            builder.h(),
            actualModifier,
            actualSubtitle,
            actualButtonText,
            actualEnabled,
            actualOnClick,
            actualLoading,
            actualAlign,
            actualSource,
            actualOffset,
            content,
            composerImpl,
            (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty) or
                (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000) or
                ((dirty shr 3) and 0xe000000) or ((dirty shl 3) and 0x70000000),
            dirty1 and 0xe,
            0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Captures title, not the annotated string, so a rerun re-enters this function and
        // rebuilds it.
        scope.d = m1_2(
            title,
            actualModifier,
            actualSubtitle,
            actualButtonText,
            actualEnabled,
            actualOnClick,
            actualLoading,
            actualAlign,
            actualOffset,
            actualSource,
            content,
            changed,
            changed1,
            defaults
        )
    }
}

fun SectionWithAnnotatedTitle(
    title: androidx.compose.ui.text.AnnotatedString,
    modifier: Modifier?,
    subtitle: String?,
    buttonText: String?,
    buttonEnabled: Boolean,
    onClick: Function0<*>?,
    buttonLoading: Boolean,
    titleAlign: Int,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    titleOffset: Int,
    content: Function2<*, *, *>,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1601859934)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefaulted = defaults and 2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val subtitleDefaulted = defaults and 4
    var actualSubtitle = subtitle
    if (subtitleDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 256 else 128)
    }
    val buttonTextDefaulted = defaults and 8
    var actualButtonText = buttonText
    if (buttonTextDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(buttonText)) 2048 else 1024)
    }
    val enabledDefaulted = defaults and 0x10
    if (enabledDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(buttonEnabled)) 16384 else 8192)
    }
    val onClickDefaulted = defaults and 0x20
    if (onClickDefaulted != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
    }
    val loadingDefaulted = defaults and 0x40
    if (loadingDefaulted != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changed(buttonLoading)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.changed(titleAlign)) 8388608 else 4194304)
    }
    val sourceDefaulted = defaults and 0x100
    if (sourceDefaulted != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(interactionSource)) 67108864 else 33554432)
    }
    val offsetDefaulted = defaults and 0x200
    if (offsetDefaulted != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(titleOffset)) 536870912 else 268435456)
    }
    val dirty1: Int
    // Bit 0x400 of defaults is the content parameter. Its slot lives in changed1 because changed
    // has no room after ten slots.
    if ((defaults and 0x400) != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (composerImpl.changedInstance(content)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val actualModifier: Modifier?
    val actualOnClick: Function0<*>?
    val actualSource: androidx.compose.foundation.interaction.MutableInteractionSource?
    var actualEnabled = buttonEnabled
    var actualLoading = buttonLoading
    var actualAlign = titleAlign
    var actualOffset = titleOffset
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        actualModifier = modifier
        actualOnClick = onClick
        actualSource = interactionSource
    } else {
        composerImpl.startDefaults()
        val emptyModifier = androidx.compose.ui.Modifier
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            actualModifier = modifier
            actualSubtitle = subtitle
            actualOnClick = onClick
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
            actualSource = interactionSource
        } else {
            actualModifier = if (modifierDefaulted != 0) emptyModifier else modifier
            actualSubtitle = if (subtitleDefaulted != 0) null else subtitle
            if (buttonTextDefaulted != 0) {
                actualButtonText = null
            }
            if (enabledDefaulted != 0) {
                actualEnabled = true
            }
            actualOnClick = if (onClickDefaulted != 0) null else onClick
            if (loadingDefaulted != 0) {
                actualLoading = false
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
                actualAlign = 3
            }
            if (sourceDefaulted != 0) {
                composerImpl.startReplaceableGroup(-492369756)
                val cached = composerImpl.rememberedValue()
                val source = if (cached === androidx.compose.runtime.Composer.Empty) a0.t_2.d(composerImpl) else cached
                composerImpl.endReplaceableGroup()
                actualSource = source as androidx.compose.foundation.interaction.MutableInteractionSource
            } else {
                actualSource = interactionSource
            }
            if (offsetDefaulted != 0) {
                actualOffset = 68
            }
        }
        composerImpl.endDefaults()
        val boxModifier = androidx.compose.foundation.layout.a_2.x(
            actualModifier.semantics(false, uw.h_2.v).fillMaxSize(1.0f)
        )
        // Outer box
        composerImpl.startReplaceableGroup(733328855)
        val boxPolicy = rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, composerImpl, 0)
        composerImpl.startReplaceableGroup(-1323940314)
        val boxKey = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val boxContent = androidx.compose.ui.layout.a_2.j(boxModifier)
        // Computed once and reused for both nodes. Any other applier type makes invalidApplier() run before
        // a node is emitted.
        val validApplier = composerImpl.applier is androidx.compose.runtime.Applier
        if (!validApplier) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        // When O is set a new node is created from nodeFactory; otherwise k0() is called instead.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        Updater(composerImpl).set(boxPolicy, setPolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        Updater(composerImpl).set(boxLocals, setLocals)
        val setKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key setter runs only while O is set or when the stored value differs from boxKey.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
            app.util.sparse.ViewStringUtils.rememberAndSet(boxKey, composerImpl, boxKey, setKey)
        }
        app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, boxContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val columnScope = androidx.compose.foundation.layout.b_2.a
        val columnModifier = androidx.compose.foundation.a_2.e(emptyModifier, MaterialTheme.colorScheme.n, RectangleShape)
        // Column with title, subtitle and content
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKey = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnContent = androidx.compose.ui.layout.a_2.j(columnModifier)
        if (!validApplier) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater(composerImpl).set(columnPolicy, setPolicy)
        Updater(composerImpl).set(columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
            app.util.sparse.ViewStringUtils.rememberAndSet(columnKey, composerImpl, columnKey, setKey)
        }
        app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, columnContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
        nc.f_2.F(
            title,
            null,
            actualAlign,
            actualOffset,
            composerImpl,
            (dirty and 0xe) or ((dirty shr 15) and 0x380) or ((dirty shr 18) and 0x1c00),
            2
        )
        composerImpl.startReplaceableGroup(-1925180439)
        // The 8 spacer appears only together with the subtitle, so a null subtitle leaves no gap
        // under the title.
        if (actualSubtitle != null) {
            l1_2.O(8, null, composerImpl, 6, 2)
            val subtitleStyle = MaterialTheme.typography.k
            val subtitleColor = MaterialTheme.colorScheme.a
            Text(
                actualSubtitle,
                emptyModifier.fillMaxWidth(1.0f).padding(horizontal = Dp(16)),
                subtitleColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleStyle,
                composerImpl,
                48,
                0,
                65528
            )
        }
        composerImpl.endReplaceableGroup()
        // Only the content slot of dirty1 is passed on.
        sw.j_2.s(dirty1 and 0xe, content, composerImpl, false, true)
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        // Bottom button, shown only with both a text and a click handler
        composerImpl.startReplaceableGroup(432547810)
        // Both a text and a click handler are required. A text alone or a handler alone shows no
        // button.
        if (actualButtonText != null && actualOnClick != null) {
            // Shifting by 6 lines the slots up with the callee. buttonText goes to bits 4-6,
            // enabled to 7-9, onClick to 10-12, loading to 13-15 and source to 19-21. Slot 5, for
            // the 0L argument, stays 0, and the leading 6 fills slot 0 for columnScope.
            val buttonDirty = dirty shr 6
            oc.i_2.d0(
                columnScope,
                actualButtonText,
                actualEnabled,
                actualOnClick,
                actualLoading,
                0L,
                actualSource,
                composerImpl,
                6 or (buttonDirty and 0x70) or (buttonDirty and 0x380) or (buttonDirty and 0x1c00) or
                    (buttonDirty and 0xe000) or (buttonDirty and 0x380000),
                16
            )
        }
        app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
        composerImpl.endReplaceableGroup()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = m1_2(
            title,
            actualModifier,
            actualSubtitle,
            actualButtonText,
            actualEnabled,
            actualOnClick,
            actualLoading,
            actualAlign,
            actualSource,
            actualOffset,
            content,
            changed,
            changed1,
            defaults
        )
    }
}
