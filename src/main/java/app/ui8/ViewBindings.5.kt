package app.ui8

import app.core.y_2
import app.ui.l1_2
import android.app.Activity
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import app.lazy.scroll.m1_2
import currency.CurrencySymbols
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import app.ui.collectors.q1_2
import androidx.compose.ui.Modifier
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.flow.transform.h3_2
import app.flow.transform.o1_2
import app.flow.transform.r3_2
import app.flow.transform.s3_2
import app.flow.transform.t3_2
import app.flow.transform.u3_2
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Updater
import rows.ChoiceRowRestart
import swipe.ClickCallback
import swipe.SwipeOffset
import swipe.SwipeThresholds
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

abstract class ViewBindings {
    companion object {

        @JvmStatic
        fun showScreen(screen: h3_2, modifier: Modifier?, onAction: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>?, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(431012348)
            var dirty: Int
            // Each argument owns three bits of dirty, starting at bit 1. A slot holds 6 when its
            // default is used, otherwise 4 or 2 from the composer check. If changed already fills
            // the slot, the caller's bits are kept.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(screen)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
            }
            val actionDefault = defaults and 4
            if (actionDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onAction)) 256 else 128
            }
            var currentModifier = modifier
            var currentAction = onAction
            // Skips only when bit 0 of dirty is clear, every three-bit argument slot reads 2
            // (same) or 6 (default) and never 4, and composerImpl.skipping agrees. With all three slots
            // at 2 the masked value is 0x2 | 0x10 | 0x80 = 146.
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if (actionDefault != 0) {
                    currentAction = p0.f0_2.a
                }
                d4.g_2.D(screen.a.getValue())
                val context = composerImpl.consume(q1_2.a) as e2.i_2
                androidx.compose.runtime.LaunchedEffect(null, p0.e3_2(context, null), composerImpl)
                d4.g_2.D(screen.a.getValue())
                // Only the modifier and action slots of dirty are forwarded, since screen is not
                // an argument of entryList.
                entryList(currentModifier, currentAction, composerImpl, (dirty and 0x380) or (dirty and 0x70), 0)
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart lambda keeps the original changed and defaults, so defaults are
                // resolved again on every replay.
                endRestartGroup.d = h0.e0_2(screen, currentModifier, currentAction, changed, defaults, 3)
            }
        }

        @JvmStatic
        fun findNavController(activity: Activity, viewId: Int): n7.p_2 {
            // From API 28 on, the lookup goes through s3.c_2.a. Below that, a missing id throws
            // IllegalArgumentException here.
            val view: View = if (Build.VERSION.SDK_INT >= 28) {
                s3.c_2.a(activity, viewId) as View
            } else {
                activity.findViewById<View>(viewId)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
            }
            // A null result from the lookup chain becomes an IllegalStateException instead of
            // being returned.
            return yp.w_2.n(yp.w_2.s(yp.r_2.e(view, n7.b_2.Q), n7.b_2.X)) as n7.p_2?
                ?: throw IllegalStateException("Activity $activity does not have a NavController set on $viewId")
        }

        @JvmStatic
        fun panel(
            modifier: Modifier?,
            shape: Shape?,
            color: Long,
            contentColor: Long,
            border: y_2?,
            elevation: Float,
            content: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1412203386)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val shapeDefault = defaults and 2
            var currentShape = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(shape)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                // When the color default applies, the slot is set to 128, the "same" value, so a
                // defaulted color never counts as changed.
                dirty = dirty or if ((defaults and 4) == 0 && composerImpl.changed(color)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if ((defaults and 8) == 0 && composerImpl.changed(contentColor)) 2048 else 1024
            }
            val borderDefault = defaults and 0x10
            var currentBorder = border
            if (borderDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changed(border)) 16384 else 8192
            }
            val elevationDefault = defaults and 0x20
            if (elevationDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changed(elevation)) 131072 else 65536
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 1048576 else 524288
            }
            var currentModifier: Modifier?
            var currentColor = color
            var currentContentColor = contentColor
            var currentElevation = elevation
            // Same skip rule over seven slots. All of them reading 2 gives 0x92492 = 599186 under
            // the mask 0x2db6db.
            if ((dirty and 0x2db6db) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
            } else {
                composerImpl.startDefaults()
                // With bit 0 of changed set and composerImpl.defaultsInvalid false, the passed arguments are
                // kept as they are and no default is resolved.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    currentModifier = modifier
                } else {
                    currentModifier = if (modifierDefault != 0) Modifier else modifier
                    if (shapeDefault != 0) {
                        currentShape = RectangleShape
                    }
                    if ((defaults and 4) != 0) {
                        currentColor = tm.a_2.E(composerImpl).c()
                    }
                    if ((defaults and 8) != 0) {
                        // Must stay after the color default, because the derived content color is
                        // computed from currentColor.
                        currentContentColor = p0.b0_2.a(currentColor, composerImpl)
                    }
                    if (borderDefault != 0) {
                        currentBorder = null
                    }
                    if (elevationDefault != 0) {
                        currentElevation = 0f
                    }
                }
                composerImpl.endDefaults()
                val v1Arr = arrayOfNulls<androidx.compose.runtime.ProvidedValue>(2)
                val elevationLocal: ProvidableCompositionLocal = o1_2.b
                // Elevation adds to the value already read from elevationLocal, so nesting
                // accumulates. A panel of 4 inside one whose sum is 2 hands 6 on to its content.
                val absoluteElevation = (composerImpl.consume(elevationLocal) as androidx.compose.ui.unit.Dp).d + currentElevation
                v1Arr[0] = p0.h0_2.a.b(androidx.compose.ui.graphics.Color(currentContentColor))
                // The summed value, not currentElevation, goes into v1Arr under elevationLocal.
                // r3_2 still receives both.
                v1Arr[1] = elevationLocal.b(androidx.compose.ui.unit.Dp(absoluteElevation))
                CompositionLocalProvider(
                    v1Arr,
                    composableLambda(composerImpl, -1822160838, true, r3_2(currentModifier, currentShape, currentColor, absoluteElevation, currentBorder, currentElevation, content, 0)),
                    composerImpl,
                    56
                )
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = s3_2(
                    currentModifier, currentShape, currentColor, currentContentColor,
                    currentBorder, currentElevation, content, changed, defaults
                )
            }
        }

        // Shrinks the currency symbol and the fraction digits to the given text size.
        @JvmStatic
        fun formatCurrency(value: Double, currencyCode: String, textSizePx: Int): SpannableString {
            // A symbol from CurrencySymbols wins over the platform one. Currency.getInstance
            // throws IllegalArgumentException for a code it does not know, and it is called again
            // below either way, so an unknown code fails even with a table entry.
            val iSO4217CurrencySymbolIfAvailable: String =
                CurrencySymbols.symbolsByCode[currencyCode] as String? ?: Currency.getInstance(currencyCode).symbol
            val formatter = NumberFormat.getCurrencyInstance().apply {
                this.currency = Currency.getInstance(currencyCode)
                maximumFractionDigits = 2
            }
            (formatter as? DecimalFormat)?.let {
                val symbols = it.decimalFormatSymbols
                // The trailing space separates symbol and digits. The span below covers only the
                // symbol, not the space.
                symbols.currencySymbol = "$iSO4217CurrencySymbolIfAvailable "
                it.decimalFormatSymbols = symbols
            }

            val formattedAmount = formatter.format(value)
            // Trimming drops the appended space when the locale places the symbol after the
            // amount. All span indices refer to this trimmed text.
            val formattedString = formattedAmount.trim().toString()

            val spannableString = SpannableString(formattedString)

            // Only the first occurrence is sized. If the symbol text is not found, no symbol span
            // is set.
            val currencyIndex = spannableString.indexOf(iSO4217CurrencySymbolIfAvailable, startIndex = 0, ignoreCase = false)
            if (currencyIndex >= 0) {
                spannableString.setSpan(
                    AbsoluteSizeSpan(textSizePx, true),
                    currencyIndex,
                    currencyIndex + iSO4217CurrencySymbolIfAvailable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The parsed Number prints with "." whatever the locale, so the split below uses "."
            // and not the locale separator. A value of 12.5 parses back to "12.5", which gives the
            // fraction "5". A whole value has no "." and falls back to "00".
            val parsedNumber = formatter.parse(formattedAmount)?.toString()
            if (parsedNumber != null) {
                val parts = parsedNumber.split(".")
                val fractionalPart = if (parts.size > 1) parts[1].take(2) else "00"
                // Uses the last match so the digits are sought after the integer part. The span
                // starts one character earlier to include the separator: in "12.50", "5" is found
                // at 3, so the span runs from 2 to 5 and covers ".50".
                val fractionalIndex = spannableString.lastIndexOf(fractionalPart)
                // Also rejects -1 when the digits are not found.
                if (fractionalIndex - 1 >= 0) {
                    // Clamped so the span never runs past the end of the text.
                    val endIndex = if (fractionalIndex + 2 < spannableString.length) {
                        fractionalIndex + 2
                    } else {
                        spannableString.length
                    }
                    spannableString.setSpan(
                        AbsoluteSizeSpan(textSizePx, true),
                        fractionalIndex - 1,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableString
        }

        @JvmStatic
        fun card(
            onClick: Function0<Unit>,
            modifier: Modifier?,
            enabled: Boolean,
            shape: Shape?,
            color: Long,
            contentColor: Long,
            border: y_2?,
            elevation: Float,
            interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
            content: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1560876237)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changed(enabled)) 256 else 128
            }
            val shapeDefault = defaults and 8
            var currentShape = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changed(shape)) 2048 else 1024
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.changed(color)) 16384 else 8192
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or if ((defaults and 0x20) == 0 && composerImpl.changed(contentColor)) 131072 else 65536
            }
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or if (composerImpl.changed(border)) 1048576 else 524288
            }
            val elevationDefault = defaults and 0x80
            if (elevationDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or if (composerImpl.changed(elevation)) 8388608 else 4194304
            }
            val interactionSourceDefault = defaults and 0x100
            if (interactionSourceDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or if (composerImpl.changed(interactionSource)) 67108864 else 33554432
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 0x30000000
            } else if ((0x70000000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 536870912 else 268435456
            }
            var currentModifier: Modifier?
            var currentBorder: y_2?
            var currentInteractionSource: androidx.compose.foundation.interaction.MutableInteractionSource?
            var currentEnabled = enabled
            var currentColor = color
            var currentContentColor = contentColor
            var currentElevation = elevation
            // Same skip rule over ten slots, whose all-2 pattern is 0x12492492 = 306783378.
            if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
                currentBorder = border
                currentInteractionSource = interactionSource
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    currentModifier = modifier
                    currentInteractionSource = interactionSource
                    currentBorder = border
                } else {
                    currentModifier = if (modifierDefault != 0) Modifier else modifier
                    if (enabledDefault != 0) {
                        currentEnabled = true
                    }
                    if (shapeDefault != 0) {
                        currentShape = RectangleShape
                    }
                    if ((defaults and 0x10) != 0) {
                        currentColor = tm.a_2.E(composerImpl).c()
                    }
                    if ((defaults and 0x20) != 0) {
                        // Must stay after the color default, because the derived content color is
                        // computed from currentColor.
                        currentContentColor = p0.b0_2.a(currentColor, composerImpl)
                    }
                    currentBorder = if (borderDefault != 0) null else border
                    if (elevationDefault != 0) {
                        currentElevation = 0f
                    }
                    if (interactionSourceDefault != 0) {
                        composerImpl.startReplaceableGroup(-492369756)
                        val remembered = composerImpl.rememberedValue()
                        // The interaction source is created only while the slot still holds
                        // androidx.compose.runtime.Composer.Empty. After that the stored one is reused.
                        val source = if (remembered === androidx.compose.runtime.Composer.Empty) a0.t_2.d(composerImpl) else remembered
                        composerImpl.endReplaceableGroup()
                        currentInteractionSource = source as androidx.compose.foundation.interaction.MutableInteractionSource
                    } else {
                        currentInteractionSource = interactionSource
                    }
                }
                composerImpl.endDefaults()
                val v1Arr = arrayOfNulls<androidx.compose.runtime.ProvidedValue>(2)
                val elevationLocal: ProvidableCompositionLocal = o1_2.b
                val absoluteElevation = (composerImpl.consume(elevationLocal) as androidx.compose.ui.unit.Dp).d + currentElevation
                v1Arr[0] = p0.h0_2.a.b(androidx.compose.ui.graphics.Color(currentContentColor))
                v1Arr[1] = elevationLocal.b(androidx.compose.ui.unit.Dp(absoluteElevation))
                CompositionLocalProvider(
                    v1Arr,
                    composableLambda(composerImpl, 2031491085, true, t3_2(
                            currentModifier, currentShape, currentColor, absoluteElevation, currentBorder,
                            currentElevation, currentInteractionSource, currentEnabled, onClick, content
                        )),
                    composerImpl,
                    56
                )
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = u3_2(
                    onClick, currentModifier, currentEnabled, currentShape, currentColor, currentContentColor,
                    currentBorder, currentElevation, currentInteractionSource, content, changed, defaults
                )
            }
        }

        @JvmStatic
        fun findViewTreeOwner(view: View): a8.g_2? {
            // Unlike findNavController, a missing result comes back as null instead of throwing.
            return yp.w_2.n(yp.w_2.s(yp.r_2.e(view, a8.h_2.e), a8.h_2.i)) as a8.g_2?
        }

        @JvmStatic
        fun choiceRow(
            modifier: Modifier?,
            onClick: Function0<Unit>,
            content: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1461990282)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 256 else 128
            }
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val companion = Modifier
                if (modifierDefault != 0) {
                    currentModifier = companion
                }
                val swipeState = rememberIconTint(0, composerImpl)
                val rowModifier = androidx.compose.foundation.layout.a_2.m(currentModifier, e0.y0_2.Min)
                // Anchors: resting at 0, revealed at -64.
                val anchors = arrayOf(Pair(0.0f, 0), Pair(l1_2.z0(-64.0f), 1))
                val swipeModifier = buildChart(
                    rowModifier,
                    swipeState,
                    mapOf(*anchors),
                    m1_2.Horizontal,
                    false,
                    SwipeThresholds.threshold,
                    440
                )
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableUpdate = androidx.compose.ui.layout.a_2.j(swipeModifier)
                // composerImpl.a must be a androidx.compose.runtime.Applier. Otherwise this ends in a thrown
                // NullPointerException.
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
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when composerImpl.O is set or the stored value differs
                // from compositeKeyHash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, skippableUpdate, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val handleModifier = boxScope.a(companion, i1.a_2.A).o(androidx.compose.foundation.layout.c_2.b).width(Dp(150))
                composerImpl.startReplaceableGroup(1157296644)
                val clickChanged = composerImpl.changed(onClick)
                var clickAction = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // The callback is rebuilt only when onClick differs or the slot is still empty.
                // Otherwise the same ClickCallback instance reaches ClickableBox across
                // recompositions.
                if (clickChanged || clickAction === empty) {
                    clickAction = ClickCallback(0, onClick)
                    composerImpl.updateRememberedValue(clickAction)
                }
                composerImpl.endReplaceableGroup()
                ClickableBox(handleModifier, clickAction as Function0<Unit>, composerImpl, 0)
                composerImpl.startReplaceableGroup(1157296644)
                val stateChanged = composerImpl.changed(swipeState)
                var offset = composerImpl.rememberedValue()
                // Same pattern: one SwipeOffset is kept per swipeState.
                if (stateChanged || offset === empty) {
                    offset = SwipeOffset(swipeState, 0)
                    composerImpl.updateRememberedValue(offset)
                }
                composerImpl.endReplaceableGroup()
                content.invoke(
                    boxScope,
                    androidx.compose.foundation.layout.a_2.p(companion, offset as Function1<*, *>),
                    composerImpl,
                    (dirty and 0x380) or 6
                )
                app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.d = ChoiceRowRestart(currentModifier, onClick, content, changed, defaults)
            }
        }

        @JvmStatic
        suspend fun awaitValue(source: z70.e_2): Any? {
            val value = lc.n_2.k(source.a)
            // Falls back to source.b when the lookup on source.a yields null.
            return value ?: source.b
        }
    }
}
