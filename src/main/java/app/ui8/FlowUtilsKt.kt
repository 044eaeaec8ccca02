/*
 * Builds three pieces of screen content and two small Context helpers. WithBackgroundFastingButton
 * draws a gradient band behind a button and hands its own arguments to FastingTextButton.
 * FastingTextButton passes a progress-indicator lambda and a button lambda to IconToggle, which
 * also receives isLoading. StateText prepares a text style, a postfix and a line colour, then
 * hands them to PickerContent. The three drawing functions share one pattern: they pack flags for
 * each argument into an int, fill in defaults selected by bits in defaults, cache some values
 * against a key, and finally store an update object holding their arguments on the scope returned
 * by composerImpl.v().
 */
package app.ui8

import app.core.t_2
import app.ui.l1_2
import android.content.Context
import app.picker.text.DefaultPickerState
import app.picker.text.PickerContent
import app.picker.text.PickerPostfix
import app.picker.text.PickerSemanticsAction
import app.picker.text.PickerState
import app.picker.text.StateTextUpdate
import app.theme.ThemePalette
import app.ui7.FastingTextButtonUpdate
import app.ui7.ProgressButtonContent
import app.ui7.ProgressIconContent
import app.ui7.WithBackgroundFastingButtonUpdate
import app.ui.compose.i1_2
import app.ui.compose.j1_2
import app.ui.compose.o0_2
import app.ui.compose.s_2
import ui.modifier.m_2
import ui.modifier.p_2
import java.util.Arrays
import graphics.canvas.a0_2
import rn.e0_2
import app.coroutines2.e1_2
import w0.n_2
import w0.x1_2

abstract class FlowUtilsKt {
    companion object {
        /**
         * Draws a gradient background band with a FastingTextButton over it, both aligned inside
         * the receiver e0.w_2. It forwards the text, click, loading, colour, enabled and
         * interaction-source arguments along with their flags. Bit k of defaults marks argument k
         * after the receiver as left to its default: 1 text, 2 enabled, 4 onClick, 8 isLoading,
         * 0x10 color, 0x20 interactionSource. The sign bit marks the receiver.
         */
        @JvmStatic
        fun e0.w_2.WithBackgroundFastingButton(
            text: String,
            enabled: Boolean,
            onClick: () -> Unit,
            isLoading: Boolean,
            color: Long,
            interactionSource: d0.n_2?,
            composer: n_2,
            changed: Int,
            defaults: Int
        ) {
            // These are reassigned when their default bits are set, and the resolved values are
            // what reach FastingTextButton and the update object.
            var enabled = enabled
            var isLoading = isLoading
            var color = color
            val composerImpl = composer as w0.r_2
            composerImpl.W(-123993980)
            // Bit flags recording which arguments changed since the last composition
            var dirty: Int
            // Each argument owns a three-bit slot, and each slot sits three bits above the last.
            // The receiver uses 0xe, text 0x70, enabled 0x380, and so on. A defaulted argument
            // gets both low bits of its slot (6 for the receiver). Otherwise, when the caller left
            // the slot empty, a check picks the higher (4) or lower (2) value.
            if ((defaults and 0x80000000.toInt()) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(this)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 1) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(text)) 32 else 16)
            }
            // The enabled, isLoading and interactionSource default bits are kept in locals because
            // they are tested again later, when the actual default values are filled in.
            val enabledDefault = defaults and 2
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 256 else 128)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 2048 else 1024)
            }
            val loadingDefault = defaults and 8
            if (loadingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(isLoading)) 16384 else 8192)
            }
            // Colour has no branch that sets both bits. If its default bit is set, the slot gets
            // the lower flag 65536 even when composerImpl.f(color) would be true. For example,
            // with defaults = 0x10 and changed = 0, the slot becomes 65536.
            if ((changed and 0x70000) == 0) {
                val colorFlag: Int
                if ((defaults and 0x10) == 0 && composerImpl.f(color)) {
                    colorFlag = 131072
                } else {
                    colorFlag = 65536
                }
                dirty = dirty or colorFlag
            }
            val sourceDefault = defaults and 0x20
            var source: d0.n_2?
            if (sourceDefault != 0) {
                dirty = dirty or 0x180000
                // Both branches start from the caller's interactionSource. A defaulted source is
                // replaced only later, and only on the path that fills in defaults.
                source = interactionSource
            } else {
                source = interactionSource
                if ((changed and 0x380000) == 0) {
                    dirty = dirty or (if (composerImpl.g(interactionSource)) 1048576 else 524288)
                }
            }
            // When the masked flags match the fixed pattern and composerImpl.B() is true, all
            // drawing is skipped. The update object is still stored below, using the arguments as
            // passed.
            if ((dirty and 0x2db6db) == 599186 && composerImpl.B()) {
                composerImpl.P()
            } else {
                composerImpl.R()
                // If the low bit of changed is set and composerImpl.A() is false, the arguments
                // are kept as passed and no defaults are filled in. Only the colour slot is
                // cleared when colour was defaulted.
                if ((changed and 1) != 0 && !composerImpl.A()) {
                    composerImpl.P()
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    // Defaults are enabled = true, isLoading = false, and the colour read from the
                    // .a field of e1_2.c(composerImpl). Clearing 0x70000 after filling in the
                    // colour wipes its flags, so FastingTextButton receives an empty colour slot.
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if (loadingDefault != 0) {
                        isLoading = false
                    }
                    if ((defaults and 0x10) != 0) {
                        color = e1_2.c(composerImpl).a
                        dirty = dirty and 0x70000.inv()
                    }
                    // The default interaction source is created by t_2.d only when K() returns the
                    // w0.m_2.d marker. Otherwise the value returned by K() is reused, so one
                    // object serves across calls at this position.
                    if (sourceDefault != 0) {
                        composerImpl.V(-492369756)
                        val remembered = composerImpl.K()
                        val created = if (remembered === w0.m_2.d) t_2.d(composerImpl) else remembered
                        composerImpl.t(false)
                        source = created as d0.n_2
                    }
                }
                composerImpl.u()
                val modifierCompanion = m_2.b
                // The background chain is built in this order: a_2.o, then ef.g_2.n with
                // layoutOption and o0_2(16), then c_2.e with 56f, then c_2.d with 1.0f. The button
                // chain below reuses layoutOption and o0_2(16).
                val baseModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion)
                val layoutOption = e2.s_2.Q
                val fillModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.e(
                        ef.g_2.n(baseModifier, layoutOption, o0_2(16)), 56f
                    ), 1.0f
                )
                val alignment: i1.g_2 = i1.a_2.H
                // The background and the button are both aligned with the same alignment i1.a_2.H,
                // through the receiver's a method.
                val backgroundModifier = this.a(fillModifier, alignment)
                // Vertical gradient from the theme colour to the accent colour
                val colorStops = arrayOfNulls<Pair<Float, o1.r_2>>(3)
                val startStop: Float = 0.0f
                val startColorValue = e1_2.c(composerImpl).n
                val startColor = o1.r_2(startColorValue)
                colorStops[0] = Pair(startStop, startColor)
                // Stops 0.0 and 0.5 both use the .n colour of e1_2.c(composerImpl). The blend
                // toward ThemePalette.accent therefore covers only the second half of the band.
                // For example, at 0.25 the colour is still the theme colour.
                val middleStop: Float = 0.5f
                val middleColorValue = e1_2.c(composerImpl).n
                val middleColor = o1.r_2(middleColorValue)
                colorStops[1] = Pair(middleStop, middleColor)
                val endStop: Float = 1.0f
                val endColorValue = ThemePalette.accent
                val endColor = o1.r_2(endColorValue)
                colorStops[2] = Pair(endStop, endColor)
                composerImpl.V(2022463501)
                // Arrays.copyOf hands over a fresh copy of the three stops. The start point (0, 0)
                // and the end point (0, +∞) differ only in y, which is what makes the gradient
                // vertical.
                val brush: a0_2 = rj.b_2.V(
                    Arrays.copyOf(colorStops, 3), xc.h_2.i(0.0f, 0.0f), xc.h_2.i(0.0f, Float.POSITIVE_INFINITY),
                    0
                )
                composerImpl.t(false)
                s_2.a(androidx.compose.foundation.a_2.d(backgroundModifier, brush, null, 6), composerImpl, 0)
                // The button starts from a fresh modifier aligned like the background, with
                // padding 16f passed twice to a_2.t. It is not built on the background's chain.
                val alignedModifier = this.a(modifierCompanion, alignment)
                val padding: Float = 16f
                val buttonModifier = ef.g_2.n(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.t(alignedModifier, padding, padding)
                    ), layoutOption, o0_2(16)
                )
                // Each argument's flags move into FastingTextButton's slot for that argument. The
                // text slot 0x70 moves down 3 bits to 0xe. onClick moves from 0x1c00 to 0x70 and
                // isLoading from 0xe000 to 0x380, both through dirty shr 6. Colour stays at
                // 0x70000. Enabled moves from 0x380 up 12 bits to 0x380000, and the source from
                // 0x380000 up 3 bits to 0x1c00000.
                val shifted = dirty shr 6
                // The defaults value 784 is 0x200 | 0x100 | 0x10. So textStyle, height and
                // buttonModifier are defaulted, and the null, 0.0f and null passed for them are
                // replaced inside FastingTextButton.
                FastingTextButton(
                    text, onClick, isLoading, buttonModifier, null, color, enabled, source, 0.0f, null, composerImpl,
                    ((dirty shr 3) and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (0x70000 and dirty) or
                        ((dirty shl 12) and 0x380000) or ((dirty shl 3) and 0x1c00000),
                    784
                )
            }
            // The update object keeps the resolved enabled, isLoading, colour and source, together
            // with the original changed and defaults.
            val scope: x1_2? = composerImpl.v()
            if (scope != null) {
                scope.d = WithBackgroundFastingButtonUpdate(this, text, enabled, onClick, isLoading, color, source, changed, defaults)
            }
        }

        /**
         * Reads t3.f_2.a as a bare expression and throws the value away. It then returns the
         * result of t3.b_2.a for this context and the resource id.
         */
        @JvmStatic
        fun Context.resolveThemeColor(colorRes: Int): Int {
            t3.f_2.a
            return t3.b_2.a(this, colorRes)
        }

        /**
         * Shows a picker's text inside a layout whose modifier carries PickerSemanticsAction for
         * the state. The actual content comes from PickerContent. Default bits 0x1 through 0x800
         * cover the arguments in order, from state to trailingContent. Flags for the first ten
         * arguments go in dirty, and flags for leadingContent and trailingContent go in dirty1,
         * because a single int holds only ten three-bit slots.
         */
        @JvmStatic
        fun StateText(
            state: PickerState,
            textStyle: l2.j0_2,
            modifier: p_2?,
            contentPadding: i1_2?,
            textColor: Long,
            highlightColor: Long,
            fontSize: Long,
            alpha: Float,
            postfix: PickerPostfix?,
            alignment: i1.b_2?,
            leadingContent: jn.l_2?,
            trailingContent: jn.l_2?,
            composer: n_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            var textColor = textColor
            var highlightColor = highlightColor
            var fontSize = fontSize
            var alpha = alpha
            // styleWithColor starts as textStyle. It is set to null only when the style's colour
            // equals o1.r_2.j, which forces a copy that uses textColor.
            var styleWithColor: l2.j0_2? = textStyle
            val composerImpl = composer as w0.r_2
            composerImpl.W(-1631557030)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(textStyle)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            }
            val paddingDefault = defaults and 8
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.g(contentPadding)) 2048 else 1024)
            }
            val textColorDefault = defaults and 0x10
            if (textColorDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.f(textColor)) 16384 else 8192)
            }
            val highlightDefault = defaults and 0x20
            if (highlightDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.f(highlightColor)) 131072 else 65536)
            }
            val fontSizeDefault = defaults and 0x40
            if (fontSizeDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.f(fontSize)) 1048576 else 524288)
            }
            val alphaDefault = defaults and 0x80
            if (alphaDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.d(alpha)) 8388608 else 4194304)
            }
            val postfixDefault = defaults and 0x100
            if (postfixDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.g(postfix)) 67108864 else 33554432)
            }
            val alignmentDefault = defaults and 0x200
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composerImpl.g(alignment)) 536870912 else 268435456)
            }
            val leadingDefault = defaults and 0x400
            // dirty1 restarts the slot layout at 0xe and 0x70, for leadingContent and
            // trailingContent.
            var dirty1: Int
            if (leadingDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                dirty1 = changed1 or (if (composerImpl.i(leadingContent)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val trailingDefault = defaults and 0x800
            if (trailingDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(trailingContent)) 32 else 16)
            }
            val finalModifier: p_2?
            val finalPadding: i1_2?
            val finalPostfix: PickerPostfix?
            val finalAlignment: i1.b_2?
            val finalLeading: jn.l_2?
            val finalTrailing: jn.l_2?
            if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b) == 18 && composerImpl.B()) {
                composerImpl.P()
                finalModifier = modifier
                finalPadding = contentPadding
                finalPostfix = postfix
                finalAlignment = alignment
                finalLeading = leadingContent
                finalTrailing = trailingContent
            } else {
                // Defaults are: modifier m_2.b, padding j1_2 with four zeros, text colour
                // o1.r_2.b, highlight o1.r_2.j, font size l1_2.O0(16), alpha 0.15f, and alignment
                // i1.a_2.Z. The postfix, leading content and trailing content all default to null.
                if (modifierDefault != 0) {
                    finalModifier = m_2.b
                } else {
                    finalModifier = modifier
                }
                if (paddingDefault != 0) {
                    val zero: Float = 0f
                    finalPadding = j1_2(zero, zero, zero, zero)
                } else {
                    finalPadding = contentPadding
                }
                if (textColorDefault != 0) {
                    textColor = o1.r_2.b
                }
                if (highlightDefault != 0) {
                    highlightColor = o1.r_2.j
                }
                if (fontSizeDefault != 0) {
                    fontSize = l1_2.O0(16)
                }
                if (alphaDefault != 0) {
                    alpha = 0.15f
                }
                // This stays null when there is no postfix. A null is then cached, and
                // displayPostfix is null.
                var resolvedPostfix: PickerPostfix? = null
                if (postfixDefault != 0) {
                    finalPostfix = null
                } else {
                    finalPostfix = postfix
                }
                if (alignmentDefault != 0) {
                    finalAlignment = i1.a_2.Z
                } else {
                    finalAlignment = alignment
                }
                if (leadingDefault != 0) {
                    finalLeading = null
                } else {
                    finalLeading = leadingContent
                }
                if (trailingDefault != 0) {
                    finalTrailing = null
                } else {
                    finalTrailing = trailingContent
                }
                // Text style falls back to the text colour when it has no colour of its own
                composerImpl.V(1157296644)
                // The resolved style is rebuilt only when the textStyle key changes or nothing is
                // cached yet. A later change to textColor alone does not recolour a style that is
                // already cached.
                val styleChanged = composerImpl.g(textStyle)
                var rememberedStyle = composerImpl.K()
                val empty: ni.e_2 = w0.m_2.d
                if (styleChanged || rememberedStyle === empty) {
                    if (textStyle.c() == o1.r_2.j) {
                        styleWithColor = null
                    }
                    // The call l2.j0_2.b(textStyle, textColor, 0L, 0L, 16777214) builds the
                    // replacement style from textStyle and textColor.
                    rememberedStyle = if (styleWithColor == null) l2.j0_2.b(textStyle, textColor, 0L, 0L, 16777214) else styleWithColor
                    composerImpl.h0(rememberedStyle)
                }
                composerImpl.t(false)
                val resolvedStyle = rememberedStyle as l2.j0_2
                // Same fallback for the postfix style
                composerImpl.V(1157296644)
                val postfixChanged = composerImpl.g(finalPostfix)
                var rememberedPostfix = composerImpl.K()
                if (postfixChanged || rememberedPostfix === empty) {
                    if (finalPostfix != null) {
                        // A postfix whose style already has a colour other than o1.r_2.j is used
                        // as it is. Otherwise a new PickerPostfix keeps the same text and options
                        // and gets a style rebuilt with textColor.
                        if (finalPostfix.style.c() != o1.r_2.j) {
                            resolvedPostfix = finalPostfix
                        }
                        if (resolvedPostfix == null) {
                            val postfixStyle = l2.j0_2.b(finalPostfix.style, textColor, 0L, 0L, 16777214)
                            val postfixText = finalPostfix.text
                            resolvedPostfix = PickerPostfix(postfixText, postfixStyle, finalPostfix.options)
                        }
                    }
                    composerImpl.h0(resolvedPostfix)
                    rememberedPostfix = resolvedPostfix
                }
                composerImpl.t(false)
                // The line colour comes next. highlightColor wins unless it equals o1.r_2.j, which
                // is its default. So by default the line takes the resolved style's colour, which
                // is textColor whenever textStyle had no colour of its own.
                val displayPostfix = rememberedPostfix as PickerPostfix?
                val lineColor: Long = if (highlightColor != o1.r_2.j) highlightColor else resolvedStyle.c()
                composerImpl.V(1157296644)
                val stateChanged = composerImpl.g(state)
                var rememberedState = composerImpl.K()
                if (stateChanged || rememberedState === empty) {
                    // The cached state is the passed state cast to DefaultPickerState. Any other
                    // PickerState implementation makes this cast throw ClassCastException.
                    rememberedState = state as DefaultPickerState
                    composerImpl.h0(rememberedState)
                }
                composerImpl.t(false)
                val pickerState = rememberedState as DefaultPickerState
                composerImpl.V(1157296644)
                val pickerStateChanged = composerImpl.g(pickerState)
                var semantics = composerImpl.K()
                if (pickerStateChanged || semantics === empty) {
                    // The semantics object is rebuilt only when pickerState differs from the
                    // cached key. It is then cast to Function1 and passed into j2.l_2.a with
                    // finalModifier.
                    semantics = PickerSemanticsAction(pickerState, 1)
                    composerImpl.h0(semantics)
                }
                composerImpl.t(false)
                // PickerContent gets both flag words along with the resolved style, line colour,
                // postfix, alignment and padding. It also gets the original state next to the cast
                // pickerState.
                androidx.compose.foundation.layout.a_2.a(
                    j2.l_2.a(finalModifier, false, semantics as Function1<*, *>), null, false,
                    e0_2.F(
                        composerImpl, -770077500,
                        PickerContent(
                            pickerState, resolvedStyle, lineColor, fontSize, alpha, displayPostfix, finalAlignment,
                            finalPadding, dirty, finalLeading, finalTrailing, dirty1, state
                        )
                    ),
                    composerImpl, 3072, 6
                )
            }
            // The update object stores the resolved modifier, padding, postfix, alignment and
            // content lambdas, but the original changed, changed1 and defaults.
            val scope: x1_2? = composerImpl.v()
            if (scope != null) {
                scope.d = StateTextUpdate(
                    state, textStyle, finalModifier, finalPadding, textColor, highlightColor, fontSize, alpha,
                    finalPostfix, finalAlignment, finalLeading, finalTrailing, changed, changed1, defaults
                )
            }
        }

        /**
         * Android's getDimensionPixelSize turns the dimension into a whole pixel count for the
         * current display metrics, and a nonzero dimension yields at least 1 pixel. An id it
         * cannot find raises Resources.NotFoundException.
         */
        @JvmStatic
        fun Context.getDimensionPixels(dimenRes: Int): Int {
            return this.resources.getDimensionPixelSize(dimenRes)
        }

        /**
         * Passes IconToggle a progress-icon lambda (ProgressIconContent) and a button lambda
         * (ProgressButtonContent), together with isLoading. The outer modifier carries the height,
         * and the inner modifier goes to the button content. Default bits run in argument order: 1
         * text, 2 onClick, 4 isLoading, 8 modifier, 0x10 buttonModifier, 0x20 color, 0x40 enabled,
         * 0x80 interactionSource, 0x100 height, 0x200 textStyle.
         */
        @JvmStatic
        fun FastingTextButton(
            text: String,
            onClick: () -> Unit,
            isLoading: Boolean,
            modifier: p_2?,
            buttonModifier: p_2?,
            color: Long,
            enabled: Boolean,
            interactionSource: d0.n_2?,
            height: Float,
            textStyle: l2.j0_2?,
            composer: n_2,
            changed: Int,
            defaults: Int
        ) {
            var color = color
            var enabled = enabled
            var height = height
            val composerImpl = composer as w0.r_2
            composerImpl.W(585294457)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(isLoading)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            // Both modifiers start from the passed values in every branch. The defaults are filled
            // in later, only on the path that fills in defaults.
            var outerModifier: p_2?
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
                outerModifier = modifier
            } else if ((changed and 0x1c00) == 0) {
                outerModifier = modifier
                dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
            } else {
                outerModifier = modifier
            }
            val innerDefault = defaults and 0x10
            var innerModifier: p_2?
            if (innerDefault != 0) {
                dirty = dirty or 0x6000
                innerModifier = buttonModifier
            } else if ((0xe000 and changed) == 0) {
                innerModifier = buttonModifier
                dirty = dirty or (if (composerImpl.g(buttonModifier)) 16384 else 8192)
            } else {
                innerModifier = buttonModifier
            }
            // As in the wrapper, a defaulted colour always gets the lower flag 65536, whatever
            // composerImpl.f(color) returns.
            if ((0x70000 and changed) == 0) {
                val colorFlag: Int
                if ((defaults and 0x20) == 0 && composerImpl.f(color)) {
                    colorFlag = 131072
                } else {
                    colorFlag = 65536
                }
                dirty = dirty or colorFlag
            }
            val enabledDefault = defaults and 0x40
            if (enabledDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 1048576 else 524288)
            }
            val sourceDefault = defaults and 0x80
            if (sourceDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.g(interactionSource)) 8388608 else 4194304)
            }
            val heightDefault = defaults and 0x100
            if (heightDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.d(height)) 67108864 else 33554432)
            }
            // The textStyle slot follows the same rule as colour. If its default bit is set, the
            // slot gets 268435456 without composerImpl.g being called.
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if ((defaults and 0x200) == 0 && composerImpl.g(textStyle)) 536870912 else 268435456)
            }
            val style: l2.j0_2?
            val source: d0.n_2?
            if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.B()) {
                composerImpl.P()
                style = textStyle
                source = interactionSource
            } else {
                composerImpl.R()
                var contentModifier: p_2?
                if ((changed and 1) != 0 && !composerImpl.A()) {
                    composerImpl.P()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x200) != 0) {
                        dirty = dirty and 0x8fffffff.toInt()
                    }
                    contentModifier = innerModifier
                    source = interactionSource
                    style = textStyle
                } else {
                    // contentModifier starts as m_2.b. That serves as the default for both
                    // modifiers, and the caller's buttonModifier replaces it when its default bit
                    // is clear.
                    contentModifier = m_2.b
                    if (modifierDefault != 0) {
                        outerModifier = contentModifier
                    }
                    if (innerDefault == 0) {
                        contentModifier = innerModifier
                    }
                    if ((defaults and 0x20) != 0) {
                        color = e1_2.c(composerImpl).a
                        dirty = dirty and 0x70000.inv()
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    // The default source follows the same cached-or-created pattern as in the
                    // wrapper. A source that is not defaulted is taken as passed.
                    if (sourceDefault != 0) {
                        composerImpl.V(-492369756)
                        val remembered = composerImpl.K()
                        val created = if (remembered === w0.m_2.d) t_2.d(composerImpl) else remembered
                        composerImpl.t(false)
                        source = created as d0.n_2
                    } else {
                        source = interactionSource
                    }
                    // A default height of 56f means the 0.0f passed by WithBackgroundFastingButton
                    // never reaches the layout.
                    if (heightDefault != 0) {
                        height = 56f
                    }
                    // The default style is the .f field of e1_2.f(composerImpl). Its slot is
                    // cleared, just as the colour slot is cleared when colour is defaulted.
                    if ((defaults and 0x200) != 0) {
                        style = e1_2.f(composerImpl).f
                        dirty = dirty and 0x8fffffff.toInt()
                    } else {
                        style = textStyle
                    }
                }
                composerImpl.u()
                // Shows the progress indicator while loading, the button otherwise
                IconToggle(
                    ((dirty shr 6) and 0xe) or 0xd80, 0, composerImpl,
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(outerModifier, height), 1.0f),
                    e0_2.F(composerImpl, -890565026, ProgressIconContent(color, dirty)),
                    e0_2.F(
                        composerImpl, 1256001439,
                        ProgressButtonContent(text, contentModifier, enabled, style, onClick, source, height, dirty)
                    ),
                    isLoading
                )
                // Copies the resolved inner modifier back, so the update object records the
                // default m_2.b rather than a null that was passed in.
                innerModifier = contentModifier
            }
            // As in the other functions, the update object is stored only when composerImpl.v()
            // returns a scope. It holds the original changed and defaults, so a later call with
            // them starts from the same default bits.
            val scope: x1_2? = composerImpl.v()
            if (scope != null) {
                scope.d = FastingTextButtonUpdate(
                    text, onClick, isLoading, outerModifier, innerModifier, color, enabled, source, height, style,
                    changed, defaults
                )
            }
        }
    }
}
