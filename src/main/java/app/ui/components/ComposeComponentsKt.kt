/*
 * Collects Compose building blocks for hydration, recipes, courses, journal weeks and reminders,
 * plus key-dispatch, arithmetic and Android helpers. Many composables here take the Composer and
 * Int masks as explicit arguments. Each of these packs three bits per argument from changed and
 * defaults into a dirty mask, skips the body when every slot reads unchanged and the composer is
 * skipping, then resolves defaults and emits groups or layout nodes. At the end it stores, in the
 * restart scope, an object built from its arguments so the call can be repeated. The rest are
 * ordinary @Composable wrappers that fix colours, shapes, spacing and typography around Material 3
 * and foundation layouts. The two key-dispatch helpers share the top-level reflection caches, and
 * their lookup flags make each reflective search run at most once per process.
 */
@file:JvmMultifileClass
@file:JvmName("ComposeComponentsKt")

package app.ui.components

import app.ui.l1_2
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import app.ui.compose.z_2
import app.lazy.layout.u0_2
import androidx.compose.ui.Modifier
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.fasting.model.DrinkPortion
import extendedtheme.LocalExtendedTypography
import fasteasy.dailyburn.fastingtracker.R
import lazylayout.a_2
import hydration.model.LiquidRequest
import mealplan.RecipeListState
import recipes.RecipeListUiEvent
import theme.ExtendedTypography
import theme.LocalElevations
import units.UnitSystem
import app.onboarding.UserSectionData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import apptheme.LocalCardStyle
import app.coursepage2.CoursePageStateHeader
import app.webview.ErrorState
import app.journal.JournalDayOfWeek
import app.journal.JournalWeek
import messages.MessageWithAction
import modifiers.themedShadow
import panel.RoundedPanelState
import app.ui.components.HorizontalSpacer
import app.ui.components.VerticalSpacer
import callbacks.ClickCallback
import components.AnimatedBorderBannerRestart
import components.PageChangeEffect
import components.ScrollToPageEffect
import components.SelectorOptions
import components.SelectorState
import components.WeekCalendarRestart
import components.WeekPageContent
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
import app.coroutines2.w1_2
import androidx.compose.runtime.SkippableUpdater
import widgets.ModifierRestart
import widgets.OptionItem
import widgets.OptionLabel
import widgets.SelectorLambdas
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.bundling.RecipeSettingsContent
import androidx.core.view.ViewCompat
import app.model.Reviewer
import app.screens.MealPlanContent
import app.theme.CardBackground
import app.ui.image.rememberRemotePainter
import app.view.util.KeyEventComponent
import app.view.util.UnhandledKeyEventHelper
import app.view.util.UnhandledKeyEventManager
import app.webscreen.WebScreenState
import app.ui7.WebContentState
import app.ui7.WebViewController
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.math.abs
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.unit.sp
import app.cache.LayoutSpec
import app.cache.ScrollableCellsContent
import app.course.CourseBackButton
import app.course.CoursePageStateEvent
import app.course.ImageHeader
import app.course.headerColors
import app.course.rememberHeaderScrollState
import app.fasting.plans.FastingPlansState
import app.fasting.plans.FastingPlansStateEvent
import app.fasting.plans.fastingPlanItems
import app.fasting.typography.LocalFastingExtraTypography
import app.ui.modifier.dropShadow
import app.ui.text.AutoSizeText
import androidx.compose.foundation.lazy.LazyListScope
import callbacks.GraphCallback
import graph.GraphRequest
import graph.GraphSession
import graph.HttpMethod
import graph.RequestException
import graph.StagingFile
import java.io.File
import java.io.FileNotFoundException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import android.graphics.Bitmap
import coroutine.core.l0_2
import app.ui.compose.b0_2
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import fasting.RecordData
import app.fasting.events.RecordEntity
import java.io.FileOutputStream
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import p90.LiquidOption
import app.onboarding.SectionHeader
import androidx.compose.material3.Icon
import app.ui7.f1_2
import app.sync4.DateUtils
import app.fasting.events2.HydrationState

// Reflection lookups cached for other members of this file.
var enabled: Boolean = false

/**
 * Holds the onMenuKeyEvent method found on the action bar's class by dispatchKeyEventCompat. It
 * stays null when that lookup threw NoSuchMethodException, and it is only read after
 * menuKeyMethodLookupDone has been set.
 */
var cachedMethod: Method? = null

/**
 * Set to true after the first attempt to find Dialog.mOnKeyListener, whether or not the field was
 * found, so the reflective search is not repeated on later key events.
 */
var fieldLookupDone: Boolean = false

/**
 * The mOnKeyListener field, already made accessible, or null when the lookup failed;
 * dispatchKeyEventCompat reads the dialog's listener through it.
 */
var cachedField: Field? = null

/**
 * Meal-type chip: the item's title in bold label style inside a rounded, clickable background
 * whose colours swap with item.isSelected. A set bit in defaults marks an argument as omitted: 1
 * for item, 2 for onSelect and 4 for modifier.
 */
fun SelectableListItem(
    item: RecipeMealTypeItem,
    onSelect: Function1<*, *>,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    // composer is declared nullable but cast to non-null, so a null composer throws before any
    // group is opened.
    val composerImpl = composer as Composer
    // This restart group is closed by endRestartGroup at the bottom, and both the skip path and
    // the full path reach that call, which keeps the group balanced.
    composerImpl.startRestartGroup(1583576473)
    var dirty: Int
    // dirty keeps three bits per argument above bit 0, with item in bits 1–3 (mask 0xe). A
    // defaulted argument is marked 6. An empty slot becomes 4 when composer.changed reports a
    // difference and 2 when it does not. A slot the caller already filled is kept as it is.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // onSelect is checked with changedInstance, which compares by identity, so a new lambda on
    // each call counts as changed (32) even when it behaves the same.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSelect)) 32 else 16)
    }
    // Only the flag is kept here. The bare Modifier replaces the argument later, after the skip
    // test, so a skipped call keeps and captures the caller's value.
    val modifierDefaulted = defaults and 4
    var actualModifier: Modifier? = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    // 0x2db keeps bit 0 plus the lowest and highest bit of each of the three slots. The result
    // equals 146 only when bit 0 is clear and every slot holds 2 or 6. For example, item 2,
    // onSelect 16 and modifier 128 give 146 and skip. A changed item (4) gives 144 after masking,
    // and the body runs.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            actualModifier = androidx.compose.ui.Modifier
        }
        val background: Long
        // Selected items use a primary background with surface text, and unselected items the
        // reverse. Each branch opens its own replaceable group, so the composer records which
        // colour branch ran.
        if (item.isSelected) {
            composerImpl.startReplaceableGroup(986659125)
            background = MaterialTheme.colorScheme.primary
        } else {
            composerImpl.startReplaceableGroup(986659164)
            background = MaterialTheme.colorScheme.surface
        }
        // One endReplaceableGroup closes whichever of the two branch groups was opened above; the
        // same holds for the text-colour choice below.
        composerImpl.endReplaceableGroup()
        val contentColor: Long
        if (item.isSelected) {
            composerImpl.startReplaceableGroup(986659239)
            contentColor = MaterialTheme.colorScheme.surface
        } else {
            composerImpl.startReplaceableGroup(986659278)
            contentColor = MaterialTheme.colorScheme.primary
        }
        composerImpl.endReplaceableGroup()
        // The label comes from the meal type's titleResId through stringResource, so it follows
        // the current resources and locale.
        val title = stringResource(item.mealType.titleResId)
        MaterialTheme.typography
        // The extended typography is read from its composition local. A missing value, or one of
        // another type, throws IllegalStateException with a "No instance of … provided" message,
        // so this chip needs a theme that supplies FastingExtraTypography.
        val provided = composerImpl.consume(ExtendedThemeKey.localTypography)
        val typography = provided as? FastingExtraTypography
            ?: throw IllegalStateException(
                sw.j_2.i(
                    "No instance of ",
                    Reflection.getOrCreateKotlinClass(FastingExtraTypography::class.java).f(),
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
            )
        val labelBold = typography.labelBold
        // The caller's modifier is wrapped innermost first. MaterialTheme.shapes.medium is added
        // in the middle of the chain, and the chosen background colour with RectangleShape goes
        // into the outermost call.
        val styled = androidx.compose.foundation.a_2.e(
            androidx.compose.ui.draw.a_2.b(
                oc.i_2.Q0(
                    androidx.compose.foundation.layout.c_2.t(actualModifier, null, 3),
                    0.0f,
                    null,
                    composerImpl,
                    7
                ),
                MaterialTheme.shapes.medium
            ),
            background,
            RectangleShape
        )
        // Click handler remembered while onSelect and item stay the same
        composerImpl.startReplaceableGroup(511388516)
        val invalid = composerImpl.changed(onSelect) or composerImpl.changed(item)
        var onClick = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // On first composition the slot still holds Composer.Empty, so a handler is always built
        // once. After that it is rebuilt only when onSelect or item reports a change, and
        // clickable receives the same object in between.
        if (invalid || onClick === empty) {
            onClick = t_2(onSelect, 12, item)
            composerImpl.updateRememberedValue(onClick)
        }
        composerImpl.endReplaceableGroup()
        // clickable comes before padding, so the whole padded area (16 dp horizontal, 10 dp
        // vertical) responds to taps and lies over the background.
        val clickable = styled.clickable(onClick = onClick as Function0<*>).padding(Dp(16), Dp(10))
        composerImpl.startReplaceableGroup(1157296644)
        val itemChanged = composerImpl.changed(item)
        var semantics = composerImpl.rememberedValue()
        // The semantics block depends only on item, so it is rebuilt when item changes and reused
        // otherwise. It is applied with mergeDescendants false.
        if (itemChanged || semantics === empty) {
            semantics = f00.m_2(item, 0)
            composerImpl.updateRememberedValue(semantics)
        }
        composerImpl.endReplaceableGroup()
        Text(
            title,
            clickable.semantics(false, semantics as Function1<*, *>),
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
    // endRestartGroup returns null when nothing can invalidate this group. Otherwise the object
    // stored in d is built from the arguments, with the resolved modifier, together with the
    // caller's original changed and defaults rather than dirty.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = px.p_2(item, onSelect, actualModifier, changed, defaults, 24)
    }
}

/**
 * Reminder-type chip: a Surface with the surfaceVariant colour and the medium shape whose content
 * lambda is built from type. Defaults bit 1 marks type and bit 2 marks modifier.
 */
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
    // With two slots, 0x5b keeps bit 0 and the low and high bit of each slot. 18 = 2 + 16 means
    // both type and modifier are unchanged or defaulted.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            actualModifier = androidx.compose.ui.Modifier
        }
        val color = MaterialTheme.colorScheme.surfaceVariant
        // (dirty shr 3) and 0xe moves modifier's slot from bits 4–6 into Surface's first slot,
        // because modifier is Surface's first argument. 0xc00000 marks the content slot with the
        // value 6 that defaulted arguments get. composableLambda keeps one lambda instance in the
        // slot table under its key, so Surface sees a stable content argument.
        Surface(
            actualModifier,
            MaterialTheme.shapes.medium,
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

/**
 * Notification prompt that hands two composable lambdas to fq.g_2.c. One is built from
 * onLeftButtonClicked and dirty, the other from onButtonClicked, dirty and the prompt type. None
 * of the three parameters has a default, so no defaults mask is taken.
 */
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
    // Without defaults, each slot is either kept from the caller or filled here. The two callbacks
    // use changedInstance (4/2 and 32/16), and the enum uses changed (256/128).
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
    // 0x2db and 146 test the same three slots as in SelectableListItem: bit 0 clear and every slot
    // 2 or 6.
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
        scope.d = u0_2(onLeftButtonClicked, onButtonClicked, notificationPopupType, changed, 19)
    }
}

/**
 * Plain-string front for SectionWithAnnotatedTitle. It computes change masks for the same eleven
 * arguments, resolves their defaults, wraps title in an annotated string and forwards everything.
 * Defaults are: modifier Modifier, subtitle, buttonText and onClick null, buttonEnabled true,
 * buttonLoading false, titleAlign 3, titleOffset 68 and a remembered interaction source. The
 * forwarded mask also reorders the slots of interactionSource and titleOffset to match the callee.
 */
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
    // titleAlign has no defaulted branch. With bit 0x80 set, its slot gets 4194304 (unchanged)
    // instead of 6, and the slot is cleared to 0 wherever the default is applied, so the callee
    // compares titleAlign itself.
    if ((changed and 0x1c00000) == 0) {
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
    // content's slot lives in a second mask because the first Int is full. Bit 0 plus ten 3-bit
    // slots already use 31 bits.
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
    // 0x5b6db6db covers bit 0 and the low and high bit of all ten slots. 306783378 (0x12492492)
    // requires every slot to hold 2 or 6, and dirty1 and 0xb equal to 2 asks the same of content.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        actualModifier = modifier
        actualSubtitle = subtitle
        actualSource = interactionSource
    } else {
        // startDefaults and endDefaults bracket the default computation. When bit 0 of changed is
        // set and defaultsInvalid is false, the arguments are taken exactly as passed and the
        // group's recorded contents are skipped.
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // The alignment slot was marked unchanged only because its value is a default.
            // Clearing it to 0 makes the callee run its own comparison.
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
            actualModifier = modifier
            actualSubtitle = subtitle
            actualSource = interactionSource
        } else {
            // Fresh resolution: every set bit in defaults replaces that argument with its default,
            // and every unset bit keeps the caller's value.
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
        // A new AnnotatedString is built from title on every run. For this reason the forwarded
        // mask leaves out title's slot (dirty and 0xe), so the callee receives 0 there and calls
        // changed on the title itself.
        val builder = l2.d_2()
        builder.b(title)
        // In the mask, (dirty shr 3) and 0xe000000 moves interactionSource from bits 28–30 down to
        // the callee's ninth slot. (dirty shl 3) and 0x70000000 moves titleOffset from bits 25–27
        // up to the callee's tenth slot. This matches the swapped parameter order.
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
    // The restart object receives the resolved values, so a restart sees the same defaults without
    // recomputing them, together with the original changed, changed1 and defaults.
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
            actualOffset,
            actualSource,
            content,
            changed,
            changed1,
            defaults
        )
    }
}

/**
 * Full-size section: a Box holding a Column with the theme background, the annotated title, an
 * optional subtitle and the caller's content, then a bottom button. It uses the same defaults as
 * SectionWithTitle, with interactionSource before titleOffset. Layout nodes are emitted straight
 * through the composer, so every group or node opened here must be closed, in reverse order,
 * before endRestartGroup.
 */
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
    // Same ten-slot skip test as SectionWithTitle. Here slot 9 is titleOffset and slot 8 is
    // interactionSource.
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
            // onClick is resolved in both branches, because the bottom button below is shown only
            // when this value is non-null.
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
        // The caller's modifier gets semantics without merging descendants and fills the whole
        // size, then goes through layout a_2.x before the Box materialises it.
        val boxModifier = androidx.compose.foundation.layout.a_2.x(
            actualModifier.semantics(false, uw.h_2.v).fillMaxSize(1.0f)
        )
        // Outer box
        composerImpl.startReplaceableGroup(733328855)
        // The box measure policy, with TopStart and propagateMinConstraints false, is remembered,
        // so the same policy object is reused across recompositions.
        val boxPolicy = rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, composerImpl, 0)
        composerImpl.startReplaceableGroup(-1323940314)
        // The compound key hash and current CompositionLocal map are captured before the node is
        // emitted. Both are written into the node below, so it resolves locals and saved state for
        // this position.
        val boxKey = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val boxContent = androidx.compose.ui.layout.modifierMaterializerOf(boxModifier)
        // Computed once and reused for both nodes. Any other applier type makes invalidApplier() run before
        // a node is emitted.
        val validApplier = composerImpl.applier is androidx.compose.runtime.Applier
        if (!validApplier) {
            invalidApplier()
        }
        // A node is created only while inserting. On recomposition useNode reuses the existing
        // one, and the Updater writes below run on both paths but apply a value only when it
        // differs.
        composerImpl.startReusableNode()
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
        // The key hash is pushed to the node on insertion, or when the remembered hash no longer
        // matches the current one.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
            app.util.sparse.ViewStringUtils.rememberAndSet(boxKey, composerImpl, boxKey, setKey)
        }
        app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, boxContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val columnScope = androidx.compose.foundation.layout.b_2.a
        // The column's background is set on a fresh Modifier, not on the caller's modifier, which
        // was already used for the Box.
        val columnModifier = androidx.compose.foundation.a_2.e(emptyModifier, MaterialTheme.colorScheme.background, RectangleShape)
        // Column with title, subtitle and content
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKey = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnContent = androidx.compose.ui.layout.modifierMaterializerOf(columnModifier)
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
        // The title's mask is (dirty and 0xe) for the title slot, plus (dirty shr 15) and 0x380 to
        // move titleAlign from bits 22–24 into the third slot. (dirty shr 18) and 0x1c00 moves
        // titleOffset from bits 28–30 into the fourth slot.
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
        // The subtitle sits in its own replaceable group, so it can appear or disappear between
        // recompositions without shifting the slots of the content after it.
        if (actualSubtitle != null) {
            l1_2.O(8, null, composerImpl, 6, 2)
            val subtitleStyle = MaterialTheme.typography.bodyMedium
            val subtitleColor = MaterialTheme.colorScheme.primary
            // The subtitle fills the width with 16 dp horizontal padding, in bodyMedium and the
            // primary colour.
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
        // dirty1 and 0xe forwards only content's slot from the second mask.
        sw.j_2.s(dirty1 and 0xe, content, composerImpl, false, true)
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        // Bottom button, shown only with both a text and a click handler
        composerImpl.startReplaceableGroup(432547810)
        if (actualButtonText != null && actualOnClick != null) {
            // Shifting by 6 lines the section's slots up with the button call's: buttonText from
            // bits 10–12 to 0x70, buttonEnabled to 0x380, onClick to 0x1c00 and buttonLoading to
            // 0xe000. interactionSource moves from bits 25–27 to 0x380000, and the 6 in the lowest
            // slot marks the scope argument.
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
    // As in SectionWithTitle, the restart object holds the resolved values and the caller's
    // original masks.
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

var sharedFlag: Boolean = false

/**
 * Tile for one drink portion: a 74×80 dp Surface that shows the portion's picture and label, with
 * the same label repeated below it. A selected tile is painted secondary instead of surface, and
 * its selection is exposed through the selected semantics property.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HydrationPortionItem(item: LiquidRequest, modifier: Modifier = Modifier, onSelect: (LiquidRequest) -> Unit) {
    val backgroundColor = if (item.isSelected) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.surface
    // first throws NoSuchElementException when no DrinkPortion has item.portionCategory, so every
    // category in the data needs a matching entry.
    val portion = DrinkPortion.values().first { it.portionCategory == item.portionCategory }

    // A volume of exactly 0 ml marks a custom portion. Otherwise metric users see volumeMl, and
    // other users see volumeOz after roundToHalf.
    val content = if (item.volumeMl == 0.0f) {
        stringResource(R.string.hydration_custom)
    } else {
        if (item.unitSystem == UnitSystem.METRIC) stringResource(R.string.hydration_set_ml, item.volumeMl)
        else stringResource(R.string.hydration_set_oz, roundToHalf(item.volumeOz))
    }

    Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            ) {
        // A tap passes the whole item back to onSelect; this tile does not change its own
        // selection.
        Surface(
                onClick = { onSelect(item) },
                modifier = Modifier
                        .size(74.dp, 80.dp)
                        .semantics { selected = item.isSelected },
                shape = RoundedCornerShape(8.dp),
                color = backgroundColor,
                shadowElevation = LocalElevations.current.card,
            ) {
            HydrationPortionContent(portion = portion, item = item, text = content)
        }
        val textColor = MaterialTheme.colorScheme.primary
        // As in StopFastingWarning, the label style needs ExtendedTypography from the theme, and
        // composition throws when it is missing.
        val extendedTypography = LocalExtendedTypography.current as? ExtendedTypography
            ?: error("No instance of ${ExtendedTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
                text = content,
                modifier = Modifier.padding(top = 8.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = extendedTypography.label,
            )
    }
}

/**
 * Grid of hydration portion tiles driven by RecipeListState. It posts ScreenShown once and posts
 * HydrationCreateItem when a tile is picked. It also reports the first visible index each time
 * that index changes. A gradient shadow appears at the top once the grid is scrolled, and
 * scrolling is disabled while the list is empty.
 */
@Composable
fun HydrationPortionGrid(
        state: RecipeListState,
        postEvent: (RecipeListUiEvent) -> Unit,
        gridState: LazyGridState = rememberLazyGridState(),
) {
    // Keyed on Unit, so ScreenShown is posted when the grid enters composition and not on
    // recompositions. It is posted again only after the grid leaves and re-enters.
    LaunchedEffect(Unit) {
        postEvent(RecipeListUiEvent.ScreenShown)
    }
    val gridSize = remember { mutableStateOf(IntSize.Zero) }

    val shadowHeight = 8.dp
    val shadowColor = Color.Black.copy(alpha = 0.2f)
    // gridState is read inside composed, so the modifier switches to the shadow version as soon as
    // the first visible index or its offset goes above 0, and switches back at the top.
    val gridModifier = Modifier
            .fillMaxSize()
            .composed {
                // Shows a fading shadow at the top once the grid has been scrolled
                if (gridState.firstVisibleItemIndex > 0 || gridState.firstVisibleItemScrollOffset > 0) {
                    Modifier.drawWithContent {
                        drawContent()
                        // Drawn after drawContent, so the gradient lies over the items. It is 8 dp
                        // tall in pixels and fades from 20% black to transparent.
                        drawRect(
                                brush = Brush.verticalGradient(listOf(shadowColor, Color.Transparent)),
                                size = size.copy(height = shadowHeight.toPx()),
                            )
                    }
                } else {
                    Modifier
                }
            }
            .onSizeChanged { gridSize.value = it }

    // Tiles are 14 dp apart horizontally, with 8 dp padding above the first row and 16 dp below
    // the last.
    LazyVerticalGrid(
            columns = a_2(),
            modifier = gridModifier,
            state = gridState,
            contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            userScrollEnabled = state.items.isNotEmpty(),
        ) {
        // No key lambda is given, so items are identified by position, and per-tile state follows
        // the index rather than the LiquidRequest.
        items(state.items) { item ->
            HydrationPortionItem(
                    item = item,
                    onSelect = { postEvent(RecipeListUiEvent.HydrationCreateItem(recipe = it)) },
                )
        }
    }

    // This effect restarts only when gridState itself changes. snapshotFlow emits only when the
    // index differs from the last value, so scrolling within the first visible row posts nothing.
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.firstVisibleItemIndex }.collect { postEvent(RecipeListUiEvent.GridScrolled(it)) }
    }
}

/**
 * Headline-small text in the primary colour.
 */
@Composable fun TitleText(text: String, modifier: Modifier = Modifier) {
    Text(
            text = text,
            modifier = modifier,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineSmall,
        )
}

/**
 * Centred warning row: an icon followed by the stop-fasting text, with 8 dp horizontal padding and
 * the extended label style.
 */
@Composable
fun StopFastingWarning(modifier: Modifier = Modifier) {
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
        Image(
                painter = painterResource(R.drawable.ic_hydration_warning),
                contentDescription = null,
            )
        val text = stringResource(R.string.hydration_stop_current_fasting)
        // Throws IllegalStateException when the theme does not supply ExtendedTypography.
        val extendedTypography = LocalExtendedTypography.current as? ExtendedTypography
            ?: error("No instance of ${ExtendedTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = extendedTypography.label,
            )
    }
}

/**
 * Full-width text from a string resource on a surfaceVariant background. The top-start corner is
 * square and the other three are rounded by 22 dp. The background comes before the padding, so it
 * also covers the 16 dp padding.
 */
@Composable
fun SectionHeader(id: Int, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id),
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(0.dp, 22.dp, 22.dp, 22.dp))
            .fillMaxWidth()
            .padding(16.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Card that holds ActionCardContent and passes invokeAction through unchanged.
 */
@Composable
fun ActionCard(
        invokeAction: (Any) -> Unit,
        modifier: Modifier = Modifier,
) {
    Card(modifier = modifier) {
        ActionCardContent(invokeAction = invokeAction)
    }
}

/**
 * Card around UserSectionContent. modifier has no default here, and the padding defaults to 16 dp
 * horizontal and 8 dp vertical.
 */
@Composable
fun UserSectionCard(
        state: UserSectionData,
        modifier: Modifier,
        contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
) {
    Card(modifier = modifier) {
        UserSectionContent(
                state = state,
                contentPadding = contentPadding,
            )
    }
}

/**
 * Card around UserSectionActions. The toggle and click callbacks default to no-ops, so the card
 * can be shown without handling either.
 */
@Composable
fun UserSectionActionCard(
        state: UserSectionData,
        modifier: Modifier = Modifier,
        onToggle: (UserSectionData, Boolean) -> Unit = { _, _ -> },
        onClick: (UserSectionData) -> Unit = {},
) {
    Card(modifier = modifier) {
        UserSectionActions(
                state = state,
                onToggle = onToggle,
                onClick = onClick,
            )
    }
}

/**
 * One week as a full-width row. Each value of week.daysOfWeek becomes a DayOfWeekItem with weight
 * 1, so the days share the width equally, in the order daysOfWeek.values yields them.
 */
@Composable
internal fun WeekRow(
    week: JournalWeek,
    modifier: Modifier = Modifier,
    height: Dp = 64.dp,
    onDayOfWeekClicked: (JournalDayOfWeek) -> Unit
) {
    Row(modifier.fillMaxWidth()) {
        for (day in week.daysOfWeek.values) {
            // height is passed as a plain Float (height.value), and DayOfWeekItem turns it back
            // into dp for its box height.
            DayOfWeekItem(
                day,
                Modifier.weight(1f),
                height.value,
                onDayOfWeekClicked
            )
        }
    }
}

/**
 * Button with weight 1, so several in one row share its width equally. Its test tag is the button
 * text, so two buttons with the same text also share a tag.
 */
@Composable
fun RowScope.ActionButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.weight(1f).testTag(text)) {
        Text(text)
    }
}

/**
 * Centred error message with a reload action, 65% of the available width.
 */
@Composable
fun ErrorWithReload(state: ErrorState, onReload: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        val message = state.message.asString()
        val reloadText = stringResource(R.string.action_reload)
        // remember(onReload) keeps one wrapper lambda until onReload changes, so MessageWithAction
        // gets a stable callback.
        MessageWithAction(
            message,
            Modifier.fillMaxWidth(0.65f),
            reloadText,
            remember(onReload) { { onReload() } }
        )
    }
}

/**
 * Clickable Surface with the medium shape, the section's background colour and the shadow from
 * LocalCardStyle.
 */
@Composable
fun HighlightedCard(section: UserSectionData, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Surface(
        onClick = onClick,
        modifier = modifier.themedShadow(LocalCardStyle.current.shadow),
        shape = MaterialTheme.shapes.medium,
        color = section.backgroundColor
    ) {
        HighlightedCardContent(section)
    }
}

/**
 * Row in which the title/subtitle column and the image each take weight 1 with 6 dp between them.
 * The image is square (aspect ratio 1) and drawn with ContentScale.Fit.
 */
@Composable
fun HighlightedCardContent(section: UserSectionData, modifier: Modifier = Modifier) {
    Row(modifier) {
        TitledTextRow(
            section.title.asString(),
            section.subtitle.asString(),
            Modifier.weight(1f).padding(bottom = 8.dp)
        )
        HorizontalSpacer(6.dp)
        Image(
            painterResource(section.imageRes),
            null,
            Modifier.aspectRatio(1f).weight(1f),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Puts content in PanelContainer with the given state, header and padding. modifier and topSpacing
 * go to the inner Column, and the container gets a plain Modifier. Children are spaced by
 * itemSpacing, and footer follows content only when showFooter is true.
 */
@Composable
fun RoundedPanel(
    state: RoundedPanelState,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 8.dp,
    topSpacing: Dp = 0.dp,
    showFooter: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    header: @Composable ColumnScope.() -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit = {}
) {
    PanelContainer(state, Modifier, header, contentPadding) {
        Column(
            modifier.padding(top = topSpacing),
            verticalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            content()
            if (showFooter) {
                footer()
            }
        }
    }
}

/**
 * Course summary column in this order: cover, name, progress caption, progress bar, description,
 * separated by spacers of 12, 12, 4, 12 and 16 dp.
 */
@Composable
fun CourseProgress(header: CoursePageStateHeader, modifier: Modifier = Modifier) {
    Column(modifier) {
        CourseCover(header.cover)
        VerticalSpacer(12.dp)
        Text(header.name, style = MaterialTheme.typography.headlineLarge)
        VerticalSpacer(12.dp)
        val progressText = stringResource(R.string.courses_overall_progess, header.progress)
        // The extended typography must be provided by the theme; fail loudly otherwise.
        val extraTypography = LocalExtendedTypography.current as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + FastingExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            progressText,
            color = MaterialTheme.colorScheme.primary,
            style = extraTypography.progressCaption
        )
        VerticalSpacer(4.dp)
        // The bar fills the width in the secondary colour, and its track is the same colour at 20%
        // alpha.
        LinearProgressIndicator(
            progress = header.progressFraction,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            trackColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
        )
        VerticalSpacer(12.dp)
        Text(header.description, style = MaterialTheme.typography.bodyMedium)
        VerticalSpacer(16.dp)
    }
}

var reflectionChecked: Boolean = false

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
    // Defaults bits: 1 modifier, 2 userScrollEnabled, 4 contentEnabled, 8 listState, 0x10
    // nestedScrollConnection, 0x20 contentPadding, 0x40 content.
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2049787345)
    var enabled = userScrollEnabled
    var showContent = contentEnabled
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    var dirty: Int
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
    // nestedScrollConnection is never compared, and only a defaulted one gets bits in dirty. The
    // skip test also requires connectionDefault == 16, so a caller-supplied connection always
    // makes the body run.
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
                // A defaulted list state comes from f0.l0_2.a(composerImpl), and its slot is
                // cleared because the new state was never compared.
                state = f0.l0_2.a(composerImpl)
                dirty = dirty and 0x1c00.inv()
            }
            if (connectionDefault != 0) {
                connection = null
            } else {
                connection = nestedScrollConnection
            }
            if ((defaults and 0x20) != 0) {
                val edge = 16f
                // PaddingValuesImpl takes start, top, end and bottom, so the default padding is 16
                // dp on the sides and bottom and 8 dp on top.
                padding = androidx.compose.foundation.layout.PaddingValuesImpl(edge, 8f, edge, edge)
                dirty = dirty and 0x70000.inv()
            }
        }
        composerImpl.endDefaults()
        var listModifier = currentModifier
        // The nested-scroll wrapper is added only when a connection is present. It sits inside
        // fillMaxSize in the chain.
        if (connection != null) {
            listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(listModifier, connection, null)
        }
        val decoratedModifier = z8.f_2.G1(listModifier.fillMaxSize(1.0f), state, o1.r_2.i, 10)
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
        // (dirty shr 6) and 0x70 moves the state slot from bits 10–12 to the list's second slot,
        // and (dirty shr 9) and 0x380 moves contentPadding from bits 16–18 to the third. (dirty
        // shl 18) and 0x1c00000 moves userScrollEnabled from bits 4–6 to the eighth. The modifier
        // slot is left out because decoratedModifier is new.
        f0.k_2.a(decoratedModifier, state, padding, false, null, null, null, enabled, listContent as Function1<*, *>, composerImpl,
                (shifted and 0x70) or ((dirty shr 9) and 0x380) or ((dirty shl 18) and 0x1c00000), 120)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart object gets the resolved modifier, flags, state, connection and padding, so
        // a restart reuses the same list state instead of creating another.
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
    // With a single slot, 0xb keeps bit 0 and the slot's low and high bits. Both 2 (unchanged) and
    // 6 (defaulted) give 2 and allow the skip.
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = Modifier
        if (modifierDefault != 0) {
            currentModifier = companion
        }
        val center = androidx.compose.ui.Alignment.Center
        composerImpl.startReplaceableGroup(733328855)
        // The box policy centres its children and is remembered like every measure policy here.
        val measurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(center, false, composerImpl, 0)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val materializer = androidx.compose.ui.layout.modifierMaterializerOf(currentModifier)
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
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            app.util.sparse.ViewStringUtils.rememberAndSet(keyHash, composerImpl, keyHash, setKeyHash)
        }
        app.util.sparse.ViewStringUtils.invokeAndStartGroup((materializerBits shr 3) and 0x70, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The child gets a 20 dp size modifier together with the centre alignment, and the theme's
        // secondary colour.
        w1_2.a(2f, 0, 384, 24, MaterialTheme.colorScheme.secondary, 0L, composerImpl,
                boxScope.a(companion.size(Dp(20f)), center))
        app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart object stores the resolved modifier with the original masks.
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
    // Defaults bits: 1 item, 2 isLast, 4 onItemClicked, 8 modifier.
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(17135066)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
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
    // 0x16db and 1170 (0x492) test four slots, requiring bit 0 clear and every slot at 2 or 6.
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
        // ItemCard receives only item's slot (dirty and 0xe). The callback and the full-width
        // modifier are remembered or new values that it compares itself.
        ItemCard(item, onClick as Function0<*>, currentModifier.fillMaxWidth(1.0f), composerImpl, dirty and 0xe, 0)
        // The 12-unit gap is left out after the last item, so nothing trails the list.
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
    // Defaults bits: 1 modifier, 2 placeholderEffect.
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
                // The default effect is obtained inside the defaults group, so with valid defaults
                // and bit 0 set, the value passed by the caller is reused instead.
                currentEffect = nc.f_2.N0(composerImpl)
            } else {
                currentEffect = placeholderEffect
            }
        }
        composerImpl.endDefaults()
        // ColorBlock receives the modifier combined with the effect, and a 12-unit gap follows
        // every placeholder.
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
    // No change check is made, so the body runs on every call.
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-508348460)
    val spacing = Arrangement.spacedBy(Dp(8f))
    val edge = 16f
    // Order is start, top, end, bottom: 16 dp on three sides and 24 dp at the bottom; the items
    // are 8 dp apart.
    val padding = androidx.compose.foundation.layout.PaddingValuesImpl(edge, edge, edge, 24f)
    f0.k_2.c(Modifier.fillMaxWidth(1.0f), null, padding, false, spacing, null, null, false,
            RowContent(changed, 0, items, onItemClicked), composerImpl, 24582, 234)
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart object holds the original changed with the items and callback.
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
    // The one-slot skip test is inlined: 6 when defaulted, else 4 or 2 from changed, then masked
    // with 0xb and compared with 2.
    if (((if (modifierDefault != 0) changed or 6 else if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) and 0xb) == 2
            && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        val fullWidth = currentModifier.fillMaxWidth(1.0f)
        MaterialTheme.colorScheme
        // A missing ExtendedColors, or one of another type, throws IllegalStateException with the
        // "No instance of" message.
        val provided = composerImpl.consume(ThemeLocals.extendedColors)
        val colors = provided as? ExtendedColors
        if (colors == null) {
            throw IllegalStateException(sw.j_2.i("No instance of ", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExtendedColors::class.java).f(),
                    " provided. Check your ExtendedMaterialTheme declaration"))
        }
        // ColoredSection receives the full-width modifier, the theme's accent colour and
        // SectionDefaults.standard.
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
    // No change mask is computed and nothing is skipped, so the whole banner runs again on each
    // recomposition of this scope.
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
    val shape = MaterialTheme.shapes.medium
    // The palette local is cast without a check, so a missing or differently typed palette throws.
    // (changed shr 12) and 0xe moves onBannerClicked's slot from bits 13–15 into Surface's first
    // slot, its onClick. The animated rotation and borderColors go to c3.d_2 last in the modifier
    // chain, after the 2 dp padding.
    Surface(onBannerClicked,
            androidx.compose.ui.draw.a_2.f(androidx.compose.foundation.layout.c_2.g(oc.i_2.Q0(currentModifier,
            (composerImpl.consume(PaletteLocals.localPalette) as ExtendedPalette).bannerBackground, null, composerImpl, 6), 72f, 0.0f, 2).fillMaxWidth(1.0f).padding(Dp(2f)), c3.d_2(rotation, 28, borderColors)),
            false, shape, 0L, 0L, 0.0f, 0.0f, null, null,
            androidx.compose.runtime.internal.composableLambda(composerImpl, 1472292928, true, f0.m_2(text, iconRes, changed, contentColors)), composerImpl, (changed shr 12) and 0xe, 1012)
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart object holds every argument as passed, with the resolved modifier.
        restartScope.d = AnimatedBorderBannerRestart(iconRes, text, contentColors, borderColors, onBannerClicked, currentModifier, changed, defaults)
    }
}

/**
 * Single-line title text in the theme's typography.
 */
fun TitleText(modifier: Modifier?, title: Heading?, composer: Composer?, changed: Int, defaults: Int) {
    // Defaults bits: 1 modifier, 2 title.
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
        // title!! throws NullPointerException when title is null, because that argument has no
        // default value to fall back on.
        val label = title!!.text.resolve(composerImpl)
        val style = MaterialTheme.typography.headlineSmall
        // (dirty shl 3) and 0x70 moves the modifier slot from bits 1–3 into Text's second slot,
        // where its modifier argument sits.
        Text(label, currentModifier, MaterialTheme.colorScheme.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl,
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
    // Defaults bits: 8 modifier, 0x10 userScrollEnabled, 0x20 itemWidth (64), 0x40 syncScroll
    // (true), 0x80 pagerState, 0x100 coroutineScope.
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
        state = i0.p0_2.a(0, i0.l0_2(8, weekList), composerImpl, 3)
        // A new pager state is created from weekList. 0xfe3fffff clears bits 22–24, the slot of
        // pagerState (eighth argument), so the pager compares the new state.
        dirty = changed and 0xfe3fffff.toInt()
    } else {
        state = pagerState
        dirty = changed
    }
    val scopeDefault = defaults and 0x100
    val empty = androidx.compose.runtime.Composer.Empty
    val calendarScope: kotlinx.coroutines.CoroutineScope?
    if (scopeDefault != 0) {
        // The scope holder is created once, from a composition coroutine scope with
        // EmptyCoroutineContext, and kept in the slot table. Later passes read the same holder and
        // its scope.
        val remembered = sw.j_2.h(composerImpl, 773894976, -492369756)
        val holder = if (remembered === empty) a0.t_2.s(androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composerImpl), composerImpl) else remembered
        composerImpl.endReplaceableGroup()
        calendarScope = (holder as w0.d0_2).d
        composerImpl.endReplaceableGroup()
        // 0xf1ffffff clears bits 25–27, the coroutineScope slot, for the same reason as the state
        // slot.
        dirty = dirty and 0xf1ffffff.toInt()
    } else {
        calendarScope = coroutineScope
    }
    // A null pagerState passed without bit 0x80 throws here.
    val currentPageState = cf.a_2.v(state!!.r, composerImpl)
    // Keyed on currentPage: each new page value cancels the running ScrollToPageEffect and starts
    // one with the scope, state, target page, observed page state and observeScroll.
    androidx.compose.runtime.LaunchedEffect(currentPage, ScrollToPageEffect(calendarScope, state, currentPage, currentPageState, observeScroll, null), composerImpl)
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
    // This effect is keyed on state only, so it restarts only when the state changes. A rebuilt
    // PageChangeEffect runs from the next restart.
    androidx.compose.runtime.LaunchedEffect(state, pageEffect as Function2<*, *, *>, composerImpl)
    // With an empty weekList no pager is emitted, but the two effects above are still launched.
    if (!weekList.isEmpty()) {
        // (dirty shr 6) and 0x70 moves modifier from bits 10–12 to the pager's second slot,
        // stateBits moves the state slot to the first, and (dirty shl 15) and 0x70000000 moves
        // userScrollEnabled from bits 13–15 to the tenth slot.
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
    // Defaults bits: 1 state, 2 options, 4 modifier, 8 primaryAction, 0x10 secondaryAction; the
    // two actions are compared by identity.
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
    // 0xb6db and 9362 (0x2492) require bit 0 clear and all five slots at 2 or 6.
    if ((0xb6db and dirty) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // The label and item objects are built on every run from options and the actions; they are
        // not remembered.
        val label = OptionLabel(options, primaryAction)
        val item = OptionItem(secondaryAction, primaryAction, options)
        // (dirty shr 3) and 0xe moves options from bits 4–6 to the first slot, and (dirty shl 9)
        // and 0x1c00 moves state from bits 1–3 to the fourth. 0x6000 marks the fifth slot, which
        // holds SelectorLambdas.defaultContent, with 6.
        ok.q_2.N(options, ef.g_2.n(currentModifier, e2.s_2.Q, e0.o0_2(16)), false, state, SelectorLambdas.defaultContent, null, label, item, composerImpl,
                ((dirty shr 3) and 0xe) or 0x6000 or ((dirty shl 9) and 0x1c00), 36)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart object holds the resolved modifier and the original masks.
        restartScope.d = y.n0_2(state, options, currentModifier, primaryAction, secondaryAction, changed, defaults, 3)
    }
}

var menuKeyMethodLookupDone: Boolean = false

/**
 * Column with a fixed width-to-height ratio of 1.0546623: a 328 dp wide container comes out about
 * 311 dp tall. Background and large shape come before the 16 dp padding, so the colour also fills
 * the padding, and content is centred horizontally from the top.
 */
@Composable
fun FramedContainer(
    modifier: Modifier = Modifier,
    color: Color = CardBackground,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .aspectRatio(1.0546623f)
            .background(color, MaterialTheme.shapes.large)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * Adds two longs and throws ArithmeticException instead of wrapping.
 */
fun checkedAdd2(a: Long, b: Long): Long {
    val sum = a + b

    // Check overflow: operands share a sign but the sum does not
    val overflow = (a xor b) >= 0 && (a xor sum) < 0

    if (overflow) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }

    return sum
}

/**
 * Full-width clickable row at least 120 dp tall, coloured and clipped to the large shape.
 */
@Composable
fun ClickableCardRow(
    modifier: Modifier = Modifier,
    color: Color,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 120.dp)
            .background(color, MaterialTheme.shapes.large)
            .clip(MaterialTheme.shapes.large)
            .clickable(onClick = remember(onClick) { { onClick() } })
            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        content()
    }
}

/**
 * Delivers a key event to the unhandled-key listeners of a view registered for its key code, using
 * per-view state kept in view tags. On API 28 and later it returns false without doing anything.
 * Below that it returns true whenever a registered view was found for the key code, whether or not
 * a listener handled it.
 */
fun dispatchUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
    var handled = false

    if (Build.VERSION.SDK_INT < 28) {
        // The manager is created lazily and stored as a tag on v, so its state persists across
        // calls for that view.
        var unhandledKeyEventManager = v.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyEventManager?
        if (unhandledKeyEventManager == null) {
            unhandledKeyEventManager = UnhandledKeyEventManager()
            unhandledKeyEventManager.listenerViews = null
            unhandledKeyEventManager.keyCodeToView = null
            unhandledKeyEventManager.lastDispatchedEvent = null
            v.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyEventManager)
        }

        // An event that was already dispatched is not handled again.
        val lastEvent = unhandledKeyEventManager.lastDispatchedEvent
        // The last event is kept through a WeakReference and compared by identity, so the same
        // KeyEvent object delivered twice is processed once without being kept alive.
        if (lastEvent == null || lastEvent.get() !== event) {
            unhandledKeyEventManager.lastDispatchedEvent = WeakReference(event)

            if (unhandledKeyEventManager.keyCodeToView == null) {
                unhandledKeyEventManager.keyCodeToView = SparseArray()
            }

            val sparseArray: SparseArray<WeakReference<View>> = unhandledKeyEventManager.keyCodeToView!!

            // On ACTION_UP the entry for the key code is consumed.
            var componentMapRef: WeakReference<View>? = null
            if (event.action == KeyEvent.ACTION_UP) {
                val index = sparseArray.indexOfKey(event.keyCode)
                if (index >= 0) {
                    componentMapRef = sparseArray.valueAt(index)
                    sparseArray.removeAt(index)
                }
            }

            // For other actions, or an up event with no entry, the mapping is read without being
            // removed.
            if (componentMapRef == null) {
                componentMapRef = sparseArray.get(event.keyCode)
            }

            if (componentMapRef != null) {
                val viewComponent = componentMapRef.get()

                // A view that has been collected or detached from its window gets no callback, yet
                // the event still counts as handled below.
                if (viewComponent != null && viewComponent.isAttachedToWindow) {
                    val componentItems = viewComponent.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                    if (componentItems != null) {
                        val last = componentItems.size - 1
                        if (last >= 0) {
                            (last downTo 0).any { (componentItems[it] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(viewComponent, event) }
                        }
                    }
                }

                handled = true
            }
        }
    }

    return handled
}

/**
 * Key dispatch that adds unhandled-key processing on older platforms. A null component returns
 * false at once. On API 28 and later the component dispatches directly. For an Activity or Dialog
 * callback it copies their dispatch order: menu key to the action bar, then the dialog key
 * listener, the window, the unhandled-key helper and finally KeyEvent.dispatch.
 */
fun dispatchKeyEventCompat(component: KeyEventComponent?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
    if (component == null) return false

    if (Build.VERSION.SDK_INT >= 28) {
        return component.dispatchKeyEvent(event)
    }

    if (callback is Activity) {
        val componentActivity = callback
        // onUserInteraction is called first, as Activity does before dispatching a key.
        componentActivity.onUserInteraction()
        val win = componentActivity.window
        if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val actionBar = componentActivity.actionBar
            // The reflective action-bar call is tried only for KEYCODE_MENU when the window has an
            // action bar and actionBar is non-null.
            if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                if (!menuKeyMethodLookupDone) {
                    try {
                        cachedMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                    } catch (e: NoSuchMethodException) {
                    }
                    menuKeyMethodLookupDone = true
                }
                val mm = cachedMethod
                if (mm != null) {
                    try {
                        val handled = mm.invoke(actionBar, event)
                        // Only a Boolean true result ends dispatch here. False, null or a failed
                        // invoke falls through to the window.
                        if (handled != null && handled as Boolean) {
                            return true
                        }
                    } catch (ex: IllegalAccessException) {
                    } catch (ex: InvocationTargetException) {
                    }
                }
            }
        }

        // The window's view hierarchy gets the event first. When it is not consumed, the
        // unhandled-key helper runs on the decor view, and only if that also declines does
        // KeyEvent.dispatch deliver it to the activity as callback.
        if (!win.superDispatchKeyEvent(event)) {
            val decorView = win.decorView
            if (!UnhandledKeyEventHelper.dispatchBeforeHierarchy(decorView, event)) {
                return event.dispatch(componentActivity, decorView?.keyDispatcherState, componentActivity)
            }
        }

        // Reached when the window or the helper consumed the event.
        return true
    }

    if (callback is Dialog) {
        val componentDialog = callback
        if (!fieldLookupDone) {
            try {
                cachedField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                cachedField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
            }
            fieldLookupDone = true
        }

        val fieldRef = cachedField

        // The dialog's own OnKeyListener is read through the cached field. It is null when the
        // field was not found or could not be read.
        val dialogKeyListener: DialogInterface.OnKeyListener? = if (fieldRef != null) {
            try {
                fieldRef.get(componentDialog) as DialogInterface.OnKeyListener?
            } catch (e: IllegalAccessException) {
                null
            }
        } else null

        // The listener gets the event first. Only when it is absent or returns false does the
        // event go to the window, the helper and KeyEvent.dispatch, in that order.
        if (dialogKeyListener == null || !dialogKeyListener.onKey(componentDialog, event.keyCode, event)) {
            // window!! throws for a dialog that has no window.
            val win = componentDialog.window!!
            if (!win.superDispatchKeyEvent(event)) {
                val decorView = win.decorView
                if (!UnhandledKeyEventHelper.dispatchBeforeHierarchy(decorView, event)) {
                    return event.dispatch(componentDialog, decorView?.keyDispatcherState, componentDialog)
                }
            }
        }

        return true
    }

    // For any other callback, the helper runs on the view first, and the component dispatches only
    // when the helper declines or there is no view.
    return (
            (
                    view != null && UnhandledKeyEventHelper.dispatchBeforeHierarchy(
                        view,
                        event
                    )
                    ) ||
                    component.dispatchKeyEvent(event)
            )
}

/**
 * Web content screen: RecipeSettingsContent in the top bar and MealPlanContent in the body, with
 * the same postEvent given to both.
 */
@Composable
fun WebViewScreen(
    screenState: WebScreenState,
    webViewState: WebContentState,
    navigator: WebViewController,
    postEvent: (Any?) -> Unit,
    onFilePathCallback: (Any?) -> Unit,
    modifier: Modifier = Modifier
) {
    ContentContainer(modifier = modifier, topBar = {
        RecipeSettingsContent(onAction = postEvent)
    }, body = {
        MealPlanContent(
            screenState = screenState,
            state = webViewState,
            navigator = navigator,
            postEvent = postEvent,
            onFilePathCallback = onFilePathCallback
        )
    })
}

/**
 * Divides p by q with the given RoundingMode. A zero q throws ArithmeticException from the
 * division.
 */
fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
    // Long division truncates toward zero. For example p = -7 and q = 2 give result -3 and
    // remainder -1.
    var result = p / q
    val remainder = p - q * result

    if (remainder == 0L) {
        return result
    }

    // (p xor q) shr 63 is -1 when the signs differ and 0 otherwise, so sign is -1 or 1. inc moves
    // result one step away from zero in the direction of the true quotient.
    val sign = 1 or ((p xor q) shr 63).toInt()

    fun inc() { result += sign }

    val roundingMode = mode

    when(roundingMode) {
        RoundingMode.UNNECESSARY -> {
            // The remainder is non-zero here, because the exact case returned above, so
            // UNNECESSARY always throws.
            if(remainder == 0L) { return result }

            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }

        RoundingMode.DOWN -> {

        }

        RoundingMode.UP -> inc()

        // FLOOR and CEILING move only when truncation went the wrong way. For example, -7 / 2
        // gives -3, and FLOOR makes it -4 because sign is -1, while CEILING keeps -3.
        RoundingMode.FLOOR -> if(sign < 0) inc()

        RoundingMode.CEILING -> if(sign > 0) inc()

        RoundingMode.HALF_DOWN,

        RoundingMode.HALF_UP,

        RoundingMode.HALF_EVEN -> {

            val absRemainder = abs(remainder)

            val absDivisor = abs(q)

            // diff compares the remainder with the distance to the next multiple: negative below
            // half, zero at exactly half, positive above. For -7 / 2, |remainder| 1 and |q| 2 give
            // diff 0, a tie.
            val diff = absRemainder - (absDivisor - absRemainder)

            if(diff == 0L) {

                // On a tie, HALF_UP moves away from zero, and HALF_EVEN moves only when result is
                // odd (-3 becomes -4). HALF_DOWN keeps -3.
                if(mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (result and 1L) != 0L)) {

                    inc()
                }

            } else if(diff > 0) {

                inc()

            }
        }
    }

    return result
}

/**
 * Reviewer row: a 64 dp circular, centre-cropped avatar loaded through rememberRemotePainter,
 * followed by a column with the name and job title.
 */
@Composable
fun TitledDescription(reviewer: Reviewer, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberRemotePainter(reviewer.avatar),
            contentDescription = "",
            modifier = Modifier.size(64.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.Start) {
            // Both lines need FastingExtraTypography from the theme and throw
            // IllegalStateException when it is missing. Each is limited to one line and
            // ellipsized.
            val nameTypography = app.theme.ExtendedThemeKey.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = reviewer.fullName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = nameTypography.bodyBold
            )
            Spacer(modifier = Modifier.height(4.dp))
            val titleTypography = app.theme.ExtendedThemeKey.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = reviewer.jobTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleTypography.labelMain
            )
        }
    }
}

/**
 * Course page header built on ImageHeader. The title is header.name, both header colours are
 * header.color, and share and menu buttons are hidden. The image slot is empty but 164 dp tall,
 * and the back icon posts through postEvent.
 */
@Composable
fun CoursePageHeader(
    header: CoursePageStateHeader,
    postEvent: (CoursePageStateEvent) -> Unit,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    ImageHeader(
        subtitle = "",
        isLoading = false,
        scrollState = rememberHeaderScrollState(200, 2),
        colors = headerColors(header.color, header.color),
        title = header.name,
        showShareButton = false,
        showMenuButton = false,
        onActionClick = {},
        image = {},
        isMenuExpanded = remember { mutableStateOf(false) },
        titleScale = b2.k_2.c,
        maxOfImageHeight = 36f,
        imageModifier = Modifier.height(164.dp),
        navigationIcon = { CourseBackButton(postEvent = postEvent) },
        contentPadding = PaddingValues(start = 6.dp, end = 16.dp),
        headerPadding = PaddingValues(0.dp),
        titleMaxLength = 16,
        modifier = modifier,
        content = { content() },
    )
}

fun areEqual(first: Int, second: Int): Boolean = first == second

/**
 * Text button on a surface-coloured Surface with the large shape.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = onClick,
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surface,
        modifier = modifier.padding(end = 12.dp).dropShadow(0.dp, MaterialTheme.shapes.large)
    ) {
        Text(text = text)
    }
}

/**
 * Binary (Stein's) greatest common divisor of two non-negative values.
 */
fun greatestCommonDivisor(gcd: Long, other: Long): Long {
    bf.c_2.l("a", gcd)
    bf.c_2.l("b", other)
    // A zero input returns the other value unchanged, so gcd(0, b) is b and gcd(0, 0) is 0.
    if (gcd == 0L) return other
    if (other == 0L) return gcd
    // The common power of two is removed first and restored at the end. In gcd(12, 18), 12 has two
    // trailing zeros and becomes 3, and 18 has one and becomes 9.
    val fd = java.lang.Long.numberOfTrailingZeros(gcd)
    var a = gcd shr fd
    val fs = java.lang.Long.numberOfTrailingZeros(other)
    var b = other shr fs
    while (a != b) {
        val d = a - b
        // d when negative, otherwise 0
        val min = (d shr Long.SIZE_BITS - 1) and d
        val difference = d - min - min
        b += min
        a = difference shr java.lang.Long.numberOfTrailingZeros(difference)
    }
    // Both odd parts now agree, and shifting by the smaller trailing-zero count restores the
    // shared factor of two: 3 shl min(2, 1) gives 6 for gcd(12, 18).
    return a shl Math.min(fd, fs)
}

/**
 * Day cell of 40 dp by boxHeight dp showing the day of month. It is clickable only when
 * day.isEnabled and reports the day through onDayOfWeekClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DayOfWeekItem(
    dayOfWeek: JournalDayOfWeek,
    modifier: Modifier = Modifier,
    boxHeight: Float = 64f,
    onDayOfWeekClicked: (JournalDayOfWeek) -> Unit
) {
    val day = dayOfWeek

    Column(modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Surface(
            enabled = day.isEnabled,
            modifier = Modifier.size(40.dp, boxHeight.dp),
            shape = RoundedCornerShape(8.dp),
            color = if (day.isToday) MaterialTheme.colorScheme.primary else if (day.isSelected && !day.isToday) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.background,
            onClick = { onDayOfWeekClicked(dayOfWeek) }
        ) {
            Text(
                day.dayOfMonth.toString()
            )
        }
    }
}


/**
 * Builds a string from the app's signing signatures. Each signature's bytes are SHA-1 hashed,
 * Base64 encoded and joined with ':'. The result is an empty string when the package or the
 * algorithm cannot be found, or when there are no signatures.
 */
fun getAppSignatureHash(ctx: Context): String {
    try {
        val packageName = ctx.packageName
        val signatures = ctx.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        val signatureHashes = StringBuilder()
        val messageDigests = MessageDigest.getInstance("SHA1")
        signatures.forEach {
            val signature = it
            messageDigests.update(signature.toByteArray())

            // digest() also resets the MessageDigest, so each signature is hashed on its own. Flag
            // 0 is Base64.DEFAULT, whose output ends with a line break before the ':'.
            signatureHashes.append(Base64.encodeToString(messageDigests.digest(), 0)).append(":")
        }
        if (signatureHashes.isNotEmpty()) {
            // drop the trailing separator
            signatureHashes.setLength(signatureHashes.length - 1)
        }
        return signatureHashes.toString()
    } catch (e: PackageManager.NameNotFoundException) { }
    catch (e: NoSuchAlgorithmException) { }
    return ""
}

/**
 * Title and text column: the title auto-sizes down to 16 sp on one line inside a box at least 36
 * dp tall, and the text below uses the extended headlineSubtitle style.
 */
@Composable
fun TitledTextRow(
    title: String,
    text: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier,
        horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier.fillMaxWidth().heightIn(min = 36.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            AutoSizeText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                maxLines = 1,
                style = MaterialTheme.typography.headlineMedium,
                minFontSize = 16.sp
            )
        }

        // Throws IllegalStateException when the theme does not supply FastingExtraTypography.
        val extraTypography = LocalFastingExtraTypography.current as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            style = extraTypography.headlineSubtitle
        )
    }
}

@Throws(FileNotFoundException::class)
fun createStagingResourceRequest(
    session: GraphSession?,
    imageUri: Uri,
    callback: GraphCallback?
): GraphRequest {
    val stagingFile: StagingFile
    val stagingParams: Bundle
    val path = imageUri.path
    // Schemes are compared ignoring case. A file Uri without a path, a null scheme or any other
    // scheme ends in RequestException, and a missing file makes ParcelFileDescriptor.open throw
    // FileNotFoundException.
    return when {
        "file".equals(imageUri.scheme, ignoreCase = true) && path != null -> {
            stagingFile = StagingFile(
                ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY))
            stagingParams = Bundle(1).apply {
                putParcelable("file", stagingFile)
            }
            GraphRequest(
                session,
                "me/staging_resources",
                stagingParams,
                HttpMethod.POST,
                callback)
        }
        "content".equals(imageUri.scheme, ignoreCase = true) -> {
            stagingFile = StagingFile(imageUri)
            stagingParams = Bundle(1).apply {
                putParcelable("file", stagingFile)
            }
            GraphRequest(
                session,
                "me/staging_resources",
                stagingParams,
                HttpMethod.POST,
                callback)
        }
        else -> throw RequestException(
            "The image Uri must be either a file:// or content:// Uri")
    }
}

/**
 * Fasting plans screen: scrollable cells titled by fasting_plans_title, with a back arrow that
 * posts FastingPlansStateEvent.Back. Cells are 12 dp apart with 16 dp side padding, and the plan
 * items come from fastingPlanItems.
 */
@Composable
fun ScreenTopBar(
    screenState: FastingPlansState,
    postEvent: (FastingPlansStateEvent) -> Unit
) {
    ScrollableCellsContent(
        titleKey = R.string.fasting_plans_title,
        backKeyAction = {
            postEvent(FastingPlansStateEvent.Back)
        },
        backMenuIconKey = R.drawable.ic_arrow_back,
        layoutSpec = LayoutSpec(),
        actionModifier = Modifier.navigationBarsPadding(),
        tileItemsSpacing = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        content = { fastingPlanItems(screenState, postEvent) })
}

var b: Method? = null

/**
 * Hydration screen wrapper that supplies the hydration title, a back handler built from postAction
 * and a body lambda built from postAction, dirty and state.
 */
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
    // Two slots: 18 means both state and postAction are unchanged; with bit 0 clear the body is
    // skipped.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val title = stringResource(R.string.hydration_title)
        composer.startReplaceableGroup(1157296644)
        val invalid = composer.changed(postAction)
        val remembered = composer.rememberedValue()
        // The back handler is rebuilt only when postAction changes, or on first composition when
        // the slot holds Composer.Empty.
        val onBack = if (invalid || remembered === androidx.compose.runtime.Composer.Empty) sw.j_2.g(23, postAction, composer) else remembered
        composer.endReplaceableGroup()
        l0_2.f(title, onBack as Function0<*>, null, null, 0L, 0L,
                composableLambda(composer, -1799836485, true, ny.o_2(postAction, dirty, state)), composer, 1572864, 60)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ny.p_2(state, postAction, changed, 0)
    }
}

/**
 * Surface with 8-unit rounded corners in the surface colour, whose content lambda is built from
 * selected and onSelect. No skip test is made, so it runs on every call.
 */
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
    // (changed shr 6) and 0xe moves the modifier's slot from bits 7–9 into Surface's first slot.
    // The content slot is marked 6, as in TypeChip.
    Surface(resolvedModifier, l0.f_2.a(8f), MaterialTheme.colorScheme.surface, 0L, 0.0f, 0.0f, null,
            composableLambda(composer, 350453035, true, b0.r0(selected, 22, onSelect)),
            composer, ((changed shr 6) and 0xe) or 0xc00000, 120)
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = xy.a_2(selected, onSelect, resolvedModifier, changed, defaults)
    }
}

// Multiplies two longs, clamping to Long.MIN_VALUE / Long.MAX_VALUE on overflow.
fun saturatedMultiply(a: Long, b: Long): Long {
    // The four leading-zero counts together measure how many significant bits a and b use. Above
    // 65 the product fits in 64 bits, so 3 × 5 (62 + 0 + 62 + 0 = 124) is multiplied directly.
    val leadingZerosA = java.lang.Long.numberOfLeadingZeros(a)
    val withInvertedA = java.lang.Long.numberOfLeadingZeros(a.inv()) + leadingZerosA
    val withB = java.lang.Long.numberOfLeadingZeros(b) + withInvertedA
    val leadingZeros = java.lang.Long.numberOfLeadingZeros(b.inv()) + withB
    if (leadingZeros > 65) {
        return a * b
    }
    // limit is Long.MAX_VALUE when the signs agree. When they differ, the added 1 wraps it to
    // Long.MIN_VALUE, the side an overflowing product lies on.
    val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
    // Below 64 the product certainly overflows: 2^32 × 2^32 counts 31 + 0 + 31 + 0 = 62 and
    // returns Long.MAX_VALUE. Long.MIN_VALUE times a negative a is checked apart, since -1 ×
    // MIN_VALUE wraps to MIN_VALUE and dividing back by -1 would hide it.
    if ((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L))) {
        return limit
    }
    val result = a * b
    // At 64 or 65 the product may or may not fit. Dividing it back by a detects a wrapped result.
    if (a != 0L && result / a != b) {
        return limit
    }
    return result
}

/**
 * Hydration editor column with three titled horizontal lists (liquids, liquid types and amounts)
 * built from state. A card for the first selected item follows, then an optional footer. Defaults
 * bits: 1 state, 2 modifier, 4 postAction.
 */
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
    // The skip test is inverted here. The body runs when any slot changed or the composer is not
    // skipping, and the skip sits in the else branch.
    if ((dirty and 0x2db) != 146 || !composer.skipping) {
        val companion = Modifier
        if (modifierDefault != 0) {
            resolvedModifier = companion
        }
        // Each list gets its own remembered state. They are positional slots, so the order of
        // these three calls has to stay the same.
        val liquidsListState = f0.l0_2.a(composer)
        val typesListState = f0.l0_2.a(composer)
        val amountListState = f0.l0_2.a(composer)
        composer.startReplaceableGroup(773894976)
        composer.startReplaceableGroup(-492369756)
        val remembered = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The coroutine scope holder is created on first composition and then read back from the
        // slot table.
        val scopeHolder = if (remembered === empty) {
            a0.t_2.s(androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
        } else {
            remembered
        }
        composer.endReplaceableGroup()
        val coroutineScope = (scopeHolder as w0.d0_2).d
        composer.endReplaceableGroup()
        // SideEffect runs its block after each composition of this body that is applied. The block
        // is built from the scope, the current state and the three list states.
        androidx.compose.runtime.SideEffect(c3.b_2(coroutineScope, state, liquidsListState, typesListState, amountListState, 2), composer)
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val columnContent = androidx.compose.ui.layout.modifierMaterializerOf(resolvedModifier)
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
        // Section titles share 16 dp side padding and 8 dp below. The first title has 16 dp above
        // it, and the later two have 24 dp.
        val liquidsTitleModifier = companion.padding(horizontal = Dp(horizontalSpacing))
        val smallSpacing = 8f
        SectionTitle(liquidsTitle,
                liquidsTitleModifier.padding(top = Dp(horizontalSpacing), bottom = Dp(smallSpacing)),
                composer, 48, 0)
        val liquidsPadding = PaddingValues(horizontal = Dp(horizontalSpacing))
        val liquidsArrangement = Arrangement.spacedBy(Dp(12f))
        composer.startReplaceableGroup(511388516)
        // Each row's content is rebuilt only when state or postAction changes. The three rows
        // differ only in the last argument, 0, 1 or 2, given to xy.f_2.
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
        // The first item with isSelected, or null when none is selected, is what the card shows.
        val selected = state.items.firstOrNull { it.isSelected }
        composer.startReplaceableGroup(1157296644)
        val selectInvalid = composer.changed(postAction)
        val rememberedSelect = composer.rememberedValue()
        // The selection callback is remembered and rebuilt only when postAction changes.
        val onSelect = if (selectInvalid || rememberedSelect === empty) sw.j_2.q(1, postAction, composer) else rememberedSelect
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        SelectedLiquidCard(392, 0, composer,
                companion.fillMaxWidth(1.0f).padding(horizontal = Dp(horizontalSpacing)).padding(top = Dp(sectionSpacing)),
                onSelect as (Any?) -> Unit, selected)
        l1_2.O(16f, null, composer, 6, 2)
        composer.startReplaceableGroup(-921760950)
        // The footer has its own group, so it can appear or disappear with state.showFooter
        // without shifting the slots after it.
        if (state.showFooter) {
            HydrationFooter(companion.fillMaxWidth(1.0f), composer, 6, 0)
        }
        composer.endReplaceableGroup()
        l1_2.O(92f, null, composer, 6, 2)
        app.util.sparse.ViewStringUtils.endFourGroups(composer, false, true, false, false)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart object holds the resolved modifier and the original masks.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = px.p_2(state, resolvedModifier, postAction, changed, defaults, 3)
    }
}

/**
 * Adds one grid item to gridScope under the key fy.j_2.v, with a content lambda that
 * composableLambdaInstance keeps as one instance.
 */
fun addGridItem(gridScope: androidx.compose.foundation.lazy.grid.LazyGridScope) {
    val itemKey = fy.j_2.v
    val itemContent = sw.h_2(1, 16)
    g0.f0_2.c(gridScope, itemKey, androidx.compose.runtime.internal.composableLambdaInstance(1214809404, true, itemContent))
}

/**
 * Hydration page that passes two composable lambdas, both built from state, postAction and dirty,
 * to fq.g_2.c. It is skipped under the same two-slot rule as HydrationScreen.
 */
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

/**
 * Writes the bitmap to path as a JPEG at quality 100, creating or overwriting the file. use closes
 * the stream even when compress throws, and a missing parent directory makes FileOutputStream
 * throw FileNotFoundException.
 */
fun saveBitmapAsJpeg(bitmap: Bitmap, path: String) {
    val file = File(path)
    FileOutputStream(file).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    }
}

/**
 * Passes one composable lambda, built from dirty, the resolved modifier and handleEvent, as the
 * last content argument of fq.g_2.c. Defaults bits: 1 handleEvent, 2 modifier.
 */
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

/**
 * Copies a stored record into RecordData, converting both timestamps with
 * DateUtils.toLocalDateTime. A missing source becomes an empty apiKey instead of null.
 */
fun RecordEntity.toRecordData(): RecordData {
    val id = this.id
    val startTime: LocalDateTime = DateUtils.toLocalDateTime(this.startTime)
    val endTime: LocalDateTime = DateUtils.toLocalDateTime(this.endTime)
    val duration = this.duration
    val type = this.type
    val apiKey = this.source?.apiKey ?: ""
    val isSynced = this.isSynced
    return RecordData(id, startTime, endTime, duration, type, apiKey, isSynced)
}

/**
 * Card-like column: a header row with an optional icon, the title, a flexible spacer and a
 * trailing slot, followed by content in the column's scope. No skip test is made. Defaults bits 2,
 * 4 and 8 select Modifier, px.f_2.c as trailing, and 16 dp padding on every side.
 */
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
    val columnContent = androidx.compose.ui.layout.modifierMaterializerOf(resolvedModifier)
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
    val bodyChanged = ((modifierChanged shr 6) and 0x70) or 6
    val verticalAlignment = i1.a_2.Q
    // Only the header row gets the content padding; content below it is laid out without it.
    val rowModifier = companion.padding(resolvedPadding)
    composer.startReplaceableGroup(693286680)
    val rowPolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer, 0)
    composer.startReplaceableGroup(-1323940314)
    val rowKeyHash = composer.compoundKeyHash
    val rowLocalMap = composer.currentCompositionLocalMap
    val rowContent = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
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
    // The icon and its 8-unit gap are emitted only when header.icon is non-null, inside their own
    // group.
    if (icon != null) {
        Icon(header.icon, "", null, 0L, composer, 48, 12)
        l1_2.r(8f, null, composer, 6, 2)
    }
    composer.endReplaceableGroup()
    Text(header.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            MaterialTheme.typography.titleMedium, composer, 0, 0, 65534)
    // The spacer only fills the remaining width of the header row.
    androidx.compose.foundation.layout.Spacer(rowScope.a(companion, 1.0f, true))
    // resolvedTrailing!! throws when a null trailing is passed without the default bit. Trailing
    // content runs in the row scope after the spacer, so it sits at the end of the header row.
    resolvedTrailing!!.h(rowScope, composer, 6 or (shiftedChanged and 0x70))
    composer.endReplaceableGroup()
    app.util.sparse.ViewStringUtils.endThreeGroups(composer, true, false, false)
    // content runs in the column scope, below the header row. Its changed slot comes from bits
    // 13–15 of changed.
    content.invoke(columnScope, composer, (bodyChanged and 0xe) or ((changed shr 9) and 0x70))
    // These ends close, in reverse order, the column content group, the column node and the two
    // groups opened before the node. Adding a group above without closing it here would unbalance
    // the composer.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = y.n0_2(header, resolvedModifier, resolvedTrailing, resolvedPadding, content, changed, defaults)
    }
}

/**
 * Names a loading-strategy value through loadingStrategyEquals: 0 Blocking, 1 Optional, 2 Async.
 * Any other value gives a name with the number, for example "Invalid(value=5)".
 */
fun loadingStrategyToString(value: Int): String {
    return if (loadingStrategyEquals(value, 0)) "Blocking"
    else if (loadingStrategyEquals(value, 1)) "Optional"
    else if (loadingStrategyEquals(value, 2)) "Async"
    else "Invalid(value=" + value + ")"
}

/**
 * Message row: one composable lambda, built from the resolved modifier, message, onClick and
 * dirty, is passed to ew.h_2.a. The leading changed, defaults and composer parameters break this
 * file's usual order, so callers must pass them first.
 */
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
    // Three slots (message, onClick, modifier); 146 means all unchanged or defaulted and bit 0
    // clear.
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
