package app.ui.components

import callbacks.ClickCallback
import components.AnimatedBorderBannerRestart
import components.PageChangeEffect
import components.ScrollToPageEffect
import components.SelectorOptions
import components.SelectorState
import components.WeekCalendarRestart
import components.WeekPageContent
import androidx.compose.ui.Modifier
import java.lang.reflect.Field
import java.lang.reflect.Method
import listcontent.ListContent
import model.Entry
import rowcontent.RowContent
import rowrestart.RowRestart
import sections.SectionDefaults
import strings.Heading
import theme.ExtendedColors
import theme.ExtendedPalette
import theme.PaletteLocals
import themeprovider.ThemeLocals
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import app.coroutines2.w1_2
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import widgets.ModifierRestart
import widgets.OptionItem
import widgets.OptionLabel
import widgets.SelectorLambdas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement

@JvmField
var reflectionChecked: Boolean = false

@JvmField
var cachedMethod: Method? = null

@JvmField
var cachedField: Field? = null

/**
 * Vertical lazy list that fills the available size, with an optional nested scroll connection.
 */
fun ScrollableList(
    modifier: Modifier?,
    userScrollEnabled: Boolean,
    contentEnabled: Boolean,
    listState: androidx.compose.foundation.lazy.LazyListState?,
    nestedScrollConnection: androidx.compose.ui.input.nestedscroll.NestedScrollConnection?,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    content: Function1<*, *>?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2049787345)
    var enabled = userScrollEnabled
    var showContent = contentEnabled
    // Each bit of defaults marks one parameter left at its default: 1 modifier, 2
    // userScrollEnabled, 4 contentEnabled, 8 listState, 0x10 nestedScrollConnection, 0x20
    // contentPadding, 0x40 content.
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    var dirty: Int
    // Each parameter owns a 3-bit slot in changed and dirty: 0xe for the first, 0x70 for the
    // second, 0x380 for the third, and so on. A defaulted parameter gets 6 shifted into its slot
    // (6, 0x30, 0x180).
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    val enabledDefault = defaults and 2
    if (enabledDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 32 else 16)
    }
    val contentEnabledDefault = defaults and 4
    if (contentEnabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentEnabled)) 256 else 128)
    }
    var state: androidx.compose.foundation.lazy.LazyListState?
    if ((changed and 0x1c00) == 0) {
        val stateBits: Int
        if ((defaults and 8) == 0) {
            state = listState
            if (composerImpl.changed(listState)) {
                stateBits = 2048
            } else {
                stateBits = 1024
            }
        } else {
            state = listState
            stateBits = 1024
        }
        dirty = dirty or stateBits
    } else {
        state = listState
    }
    val connectionDefault = defaults and 0x10
    // nestedScrollConnection never gets slot bits from changed. Only the default case sets 0x2000,
    // so skipping below is possible only when the connection was left at its default.
    if (connectionDefault != 0) {
        dirty = dirty or 0x2000
    }
    var padding: androidx.compose.foundation.layout.PaddingValues?
    if ((0x70000 and changed) == 0) {
        val paddingBits: Int
        if ((defaults and 0x20) == 0) {
            padding = contentPadding
            if (composerImpl.changed(contentPadding)) {
                paddingBits = 131072
            } else {
                paddingBits = 65536
            }
        } else {
            padding = contentPadding
            paddingBits = 65536
        }
        dirty = dirty or paddingBits
    } else {
        padding = contentPadding
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 1048576 else 524288)
    }
    var connection: androidx.compose.ui.input.nestedscroll.NestedScrollConnection?
    if (connectionDefault == 16 && (0x2db6db and dirty) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        connection = nestedScrollConnection
    } else {
        composerImpl.startDefaults()
        // When bit 0 of changed is set and composerImpl.defaultsInvalid is false, defaults are not recomputed.
        // Only the slots of the defaulted state and padding are cleared so stale bits are not
        // passed on.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            connection = nestedScrollConnection
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (enabledDefault != 0) {
                enabled = true
            }
            if (contentEnabledDefault != 0) {
                showContent = true
            }
            if ((defaults and 8) != 0) {
                // A defaulted list state comes from f0.l0_2.a; its slot is cleared because the
                // value was not supplied by the caller.
                state = f0.l0_2.a(composerImpl)
                dirty = dirty and 0x1c00.inv()
            }
            if (connectionDefault != 0) {
                connection = null
            } else {
                connection = nestedScrollConnection
            }
            if ((defaults and 0x20) != 0) {
                // The default padding passes 16, 8, 16, 16 in that order.
                val edge = 16f
                padding = androidx.compose.foundation.layout.PaddingValuesImpl(edge, 8f, edge, edge)
                dirty = dirty and 0x70000.inv()
            }
        }
        composerImpl.endDefaults()
        var listModifier = currentModifier
        // The nested scroll modifier is added only for a non-null connection, which includes every
        // call with bit 0x10 set.
        if (connection != null) {
            listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(listModifier, connection, null)
        }
        val decoratedModifier = z8.f_2.G1(listModifier.fillMaxSize(1.0f), state, o1.r_2.i, 10)
        // The slots are moved to the callee's parameter positions. Bits 0x1c00 (listState) become
        // 0x70, 0x70000 (padding) becomes 0x380, and 0x70 (enabled) becomes 0x1c00000.
        val shifted = dirty shr 6
        composerImpl.startReplaceableGroup(511388516)
        val invalid = composerImpl.changed(showContent) or composerImpl.changed(content)
        var listContent: Any? = composerImpl.rememberedValue()
        // ListContent is rebuilt when either check on showContent or content reports a difference,
        // or when the stored value is still androidx.compose.runtime.Composer.Empty. Otherwise the earlier instance is reused.
        if (invalid || listContent === androidx.compose.runtime.Composer.Empty) {
            listContent = ListContent(showContent, content, 0)
            composerImpl.updateRememberedValue(listContent)
        }
        composerImpl.endReplaceableGroup()
        f0.k_2.a(decoratedModifier, state, padding, false, null, null, null, enabled, listContent as Function1<*, *>, composerImpl,
                (shifted and 0x70) or ((dirty shr 9) and 0x380) or ((dirty shl 18) and 0x1c00000), 120)
    }
    // The resolved arguments are stored with the original changed and defaults, so a restart goes
    // through the same default handling again.
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = u0.n3_2(currentModifier, enabled, showContent, state, connection, padding, content, changed, defaults)
    }
}

/**
 * Small progress indicator centred in a box.
 */
fun LoadingIndicator(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-560220546)
    var currentModifier = modifier
    val modifierDefault = defaults and 1
    val dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // 0xb keeps the modifier slot's low bits plus bit 0. The value 2 means the modifier slot holds
    // the 2 pattern and bit 0 is clear.
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = Modifier
        if (modifierDefault != 0) {
            currentModifier = companion
        }
        val center = androidx.compose.ui.Alignment.Center
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(center, false, composerImpl, 0)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val materializer = androidx.compose.ui.layout.a_2.j(currentModifier)
        // This always evaluates to 6: (dirty and 0xe) shifted left by 12 lands in 0xe000, which
        // the 0x1c00 mask drops. The first argument to d4.g_2.r is therefore 0.
        val materializerBits = ((((((dirty and 0xe) or 0x30) shl 3) and 0x70) shl 9) and 0x1c00) or 6
        // If composerImpl.a is not a androidx.compose.runtime.Applier, androidx.compose.runtime.invalidApplier() runs and a NullPointerException is thrown
        // before any node is emitted.
        if (composerImpl.applier !is androidx.compose.runtime.Applier) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when composerImpl.O is set or when the stored value differs from
        // keyHash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            app.util.sparse.ViewStringUtils.rememberAndSet(keyHash, composerImpl, keyHash, setKeyHash)
        }
        app.util.sparse.ViewStringUtils.invokeAndStartGroup((materializerBits shr 3) and 0x70, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        w1_2.a(2f, 0, 384, 24, MaterialTheme.colorScheme.f, 0L, composerImpl,
                boxScope.a(companion.size(Dp(20f)), center))
        app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = ModifierRestart(currentModifier, changed, defaults, 0)
    }
}

/**
 * Full-width item card; a spacer follows it unless it is the last one.
 */
fun ItemEntry(
    item: Entry?,
    isLast: Boolean,
    onItemClicked: Function1<*, *>?,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(17135066)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // Slots here are item 0xe, isLast 0x70, onItemClicked 0x380 and modifier 0x1c00. The skip
        // test below masks all four with 0x16db against 1170 (0x492).
        dirty = (if (composerImpl.changed(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(isLast)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onItemClicked)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
        currentModifier = modifier
    } else if ((changed and 0x1c00) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
    } else {
        currentModifier = modifier
    }
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        composerImpl.startReplaceableGroup(511388516)
        val invalid = composerImpl.changed(onItemClicked) or composerImpl.changed(item)
        // The click callback is rebuilt when either check on onItemClicked or item reports a
        // difference, or when the stored value is androidx.compose.runtime.Composer.Empty.
        var onClick: Any? = composerImpl.rememberedValue()
        if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
            onClick = ClickCallback(onItemClicked, 11, item)
            composerImpl.updateRememberedValue(onClick)
        }
        composerImpl.endReplaceableGroup()
        // dirty and 0xe passes only the item slot, matching item as the first argument of
        // ItemCard.
        ItemCard(item, onClick as Function0<*>, currentModifier.fillMaxWidth(1.0f), composerImpl, dirty and 0xe, 0)
        // The 12 spacer is added only between items. The last entry gets none.
        if (!isLast) {
            ai.l1_2.O(12f, null, composerImpl, 6, 2)
        }
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = e0.x_2(item, isLast, onItemClicked, currentModifier, changed, defaults, 3)
    }
}

/**
 * Placeholder block followed by a spacer.
 */
fun PlaceholderItem(modifier: Modifier?, placeholderEffect: m70.a_2?, composer: Composer?, changed: Int, defaults: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(210165867)
    val modifierDefault = defaults and 1
    val dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var currentModifier: Modifier?
    var currentEffect: m70.a_2?
    if (((if ((changed and 0x70) == 0) (dirty or (if ((defaults and 2) == 0 && composerImpl.changed(placeholderEffect)) 32 else 16)) else dirty) and 0x5b) == 18
            && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
        currentEffect = placeholderEffect
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            currentModifier = modifier
            currentEffect = placeholderEffect
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            } else {
                currentModifier = modifier
            }
            if ((defaults and 2) != 0) {
                // A defaulted effect is obtained from nc.f_2.N0 during composition, not passed by
                // the caller.
                currentEffect = nc.f_2.N0(composerImpl)
            } else {
                currentEffect = placeholderEffect
            }
        }
        composerImpl.endDefaults()
        ColorBlock(bd.b_2.A(currentModifier, currentEffect), 0L, composerImpl, 0, 2)
        ai.l1_2.O(12f, null, composerImpl, 6, 2)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = f0.m_2(changed, defaults, 16, currentModifier, currentEffect)
    }
}

/**
 * Full-width lazy row of items spaced 8 apart.
 */
fun ItemRow(items: List<*>?, onItemClicked: Function1<*, *>?, composer: Composer?, changed: Int) {
    // This function has no skip check, so the row is emitted on every call.
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-508348460)
    val spacing = Arrangement.spacedBy(Dp(8f))
    val edge = 16f
    // The padding passes 16, 16, 16, 24 in that order.
    val padding = androidx.compose.foundation.layout.PaddingValuesImpl(edge, edge, edge, 24f)
    f0.k_2.c(Modifier.fillMaxWidth(1.0f), null, padding, false, spacing, null, null, false,
            RowContent(changed, 0, items, onItemClicked), composerImpl, 24582, 234)
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = RowRestart(changed, 1, items, onItemClicked)
    }
}

/**
 * Full-width section drawn in the accent color of the extended theme.
 */
fun AccentSection(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-754705953)
    var currentModifier = modifier
    val modifierDefault = defaults and 1
    if (((if (modifierDefault != 0) changed or 6 else if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) and 0xb) == 2
            && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        val fullWidth = currentModifier.fillMaxWidth(1.0f)
        // The result of e1_2.c is discarded here.
        MaterialTheme.colorScheme
        val provided = composerImpl.consume(ThemeLocals.extendedColors)
        // as? turns both a missing value and a value of another type into null. Either case ends
        // in the IllegalStateException below.
        val colors = provided as? ExtendedColors
        if (colors == null) {
            throw IllegalStateException(sw.j_2.i("No instance of ", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExtendedColors::class.java).f(),
                    " provided. Check your ExtendedMaterialTheme declaration"))
        }
        ColoredSection(fullWidth, colors.accentColor, null, SectionDefaults.standard, composerImpl, 3072, 4)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = ModifierRestart(currentModifier, changed, defaults, 20)
    }
}

/**
 * Clickable banner whose border is drawn with an endlessly rotating animation.
 */
fun AnimatedBorderBanner(
    iconRes: Int,
    text: String,
    contentColors: List<*>,
    borderColors: List<*>,
    onBannerClicked: Function0<*>,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(940173611)
    val currentModifier: Modifier?
    if ((defaults and 0x20) != 0) {
        currentModifier = Modifier
    } else {
        currentModifier = modifier
    }
    // Border angle animated from 0 to 360 degrees, restarting every second
    val rotation = z.f_2.g(z.f_2.t(0, composerImpl, "border_animation"), 360.0f,
            z.f_2.r(z.f_2.v(1000, 0, z.d0_2.d, 2), z.e1_2.Restart, 4), "border_animation", composerImpl, 29112, 0)
    val shape = MaterialTheme.shapes.c
    // (changed shr 12) and 0xe moves onBannerClicked's slot (0xe000, fifth parameter) into the
    // first slot. The palette cast throws if PaletteLocals.localPalette does not hold an
    // ExtendedPalette.
    Surface(onBannerClicked,
            androidx.compose.ui.draw.a_2.f(androidx.compose.foundation.layout.c_2.g(oc.i_2.Q0(currentModifier,
            (composerImpl.consume(PaletteLocals.localPalette) as ExtendedPalette).bannerBackground, null, composerImpl, 6), 72f, 0.0f, 2).fillMaxWidth(1.0f).padding(Dp(2f)), c3.d_2(rotation, 28, borderColors)),
            false, shape, 0L, 0L, 0.0f, 0.0f, null, null,
            androidx.compose.runtime.internal.composableLambda(composerImpl, 1472292928, true, f0.m_2(text, iconRes, changed, contentColors)), composerImpl, (changed shr 12) and 0xe, 1012)
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = AnimatedBorderBannerRestart(iconRes, text, contentColors, borderColors, onBannerClicked, currentModifier, changed, defaults)
    }
}

/**
 * Single-line title text in the theme's typography.
 */
fun TitleText(modifier: Modifier?, title: Heading?, composer: Composer?, changed: Int, defaults: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1483518502)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2)
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // title must be non-null here; a null title throws at the !! before any text is emitted.
        val label = title!!.text.resolve(composerImpl)
        val style = MaterialTheme.typography.f
        // (dirty shl 3) and 0x70 moves the modifier slot into the second slot, matching
        // currentModifier as the second argument.
        Text(label, currentModifier, MaterialTheme.colorScheme.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl,
                (dirty shl 3) and 0x70, 0, 65528)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = f0.m_2(changed, defaults, 13, currentModifier, title)
    }
}

/**
 * Horizontally paged calendar of weeks that follows the selected page and reports scrolling.
 */
fun WeekCalendar(
    weekList: List<*>,
    currentPage: Int,
    onCalendarScrolled: Function1<*, *>,
    modifier: Modifier?,
    userScrollEnabled: Boolean,
    itemWidth: Float,
    syncScroll: Boolean,
    pagerState: androidx.compose.foundation.pager.PagerState?,
    coroutineScope: kotlinx.coroutines.CoroutineScope?,
    onDayOfWeekClicked: Function1<*, *>,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(768944390)
    val currentModifier: Modifier?
    if ((defaults and 8) != 0) {
        currentModifier = Modifier
    } else {
        currentModifier = modifier
    }
    var scrollEnabled = userScrollEnabled
    if ((defaults and 0x10) != 0) {
        scrollEnabled = true
    }
    var width = itemWidth
    if ((defaults and 0x20) != 0) {
        width = 64f
    }
    var observeScroll = syncScroll
    if ((defaults and 0x40) != 0) {
        observeScroll = true
    }
    val state: androidx.compose.foundation.pager.PagerState?
    var dirty: Int
    if ((defaults and 0x80) != 0) {
        // A defaulted pager state starts at page 0. Its slot, 0x1c00000 (eighth parameter), is
        // cleared by the 0xfe3fffff mask.
        state = i0.p0_2.a(0, i0.l0_2(8, weekList), composerImpl, 3)
        dirty = changed and 0xfe3fffff.toInt()
    } else {
        state = pagerState
        dirty = changed
    }
    val scopeDefault = defaults and 0x100
    val empty = androidx.compose.runtime.Composer.Empty
    val calendarScope: kotlinx.coroutines.CoroutineScope?
    if (scopeDefault != 0) {
        val remembered = sw.j_2.h(composerImpl, 773894976, -492369756)
        // A defaulted scope is remembered once and reused on later compositions. 0xf1ffffff clears
        // the ninth parameter's slot, 0xe000000.
        val holder = if (remembered === empty) a0.t_2.s(androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composerImpl), composerImpl) else remembered
        composerImpl.endReplaceableGroup()
        calendarScope = (holder as w0.d0_2).d
        composerImpl.endReplaceableGroup()
        dirty = dirty and 0xf1ffffff.toInt()
    } else {
        calendarScope = coroutineScope
    }
    // state!! throws when pagerState is null and bit 0x80 of defaults is clear.
    val currentPageState = cf.a_2.v(state!!.r, composerImpl)
    // This effect is keyed on currentPage, so it runs again whenever the requested page changes.
    androidx.compose.runtime.LaunchedEffect(currentPage, ScrollToPageEffect(calendarScope, state, currentPage, currentPageState, observeScroll, null), composerImpl)
    // Shifting right by 21 moves the pager state slot (bits 22 to 24) down to 0xe, since state is
    // the first argument of cf.a_2.h.
    val stateBits = (dirty shr 21) and 0xe
    composerImpl.startReplaceableGroup(1618982084)
    val stateChanged = composerImpl.changed(state)
    val invalid = composerImpl.changed(observeScroll) or stateChanged or composerImpl.changed(onCalendarScrolled)
    var pageEffect: Any? = composerImpl.rememberedValue()
    // PageChangeEffect is rebuilt when observeScroll, state or onCalendarScrolled reports a
    // difference, or when the stored value is the androidx.compose.runtime.Composer.Empty sentinel.
    if (invalid || pageEffect === empty) {
        pageEffect = PageChangeEffect(observeScroll, state, onCalendarScrolled, null)
        composerImpl.updateRememberedValue(pageEffect)
    }
    composerImpl.endReplaceableGroup()
    androidx.compose.runtime.LaunchedEffect(state, pageEffect as Function2<*, *, *>, composerImpl)
    // With an empty weekList no pager is emitted, but both effects above still run.
    if (!weekList.isEmpty()) {
        cf.a_2.h(state, currentModifier, null, null, 0, 0.0f, null, null, false, scrollEnabled, null, null,
                androidx.compose.runtime.internal.composableLambda(composerImpl, -909603480, true, WeekPageContent(weekList, width, onDayOfWeekClicked, dirty)), composerImpl,
                ((dirty shr 6) and 0x70) or stateBits or ((dirty shl 15) and 0x70000000), 384, 3580)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = WeekCalendarRestart(weekList, currentPage, onCalendarScrolled, currentModifier, scrollEnabled, width, observeScroll, state,
                calendarScope, onDayOfWeekClicked, changed, defaults)
    }
}

/**
 * Selector built from the given state and options.
 */
fun Selector(
    state: SelectorState?,
    options: SelectorOptions?,
    modifier: Modifier?,
    primaryAction: Function1<*, *>?,
    secondaryAction: Function1<*, *>?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-369588741)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(options)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        currentModifier = modifier
    } else if ((changed and 0x380) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    } else {
        currentModifier = modifier
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(primaryAction)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(secondaryAction)) 16384 else 8192)
    }
    if ((0xb6db and dirty) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        val label = OptionLabel(options, primaryAction)
        val item = OptionItem(secondaryAction, primaryAction, options)
        // Slots are remapped for the callee: options' 0x70 moves to 0xe and state's 0xe moves to
        // 0x1c00. 0x6000 is a fixed value for the fifth argument, SelectorLambdas.defaultContent.
        ok.q_2.N(options, ef.g_2.n(currentModifier, e2.s_2.Q, e0.o0_2(16)), false, state, SelectorLambdas.defaultContent, null, label, item, composerImpl,
                ((dirty shr 3) and 0xe) or 0x6000 or ((dirty shl 9) and 0x1c00), 36)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = y.n0_2(state, options, currentModifier, primaryAction, secondaryAction, changed, defaults, 3)
    }
}
