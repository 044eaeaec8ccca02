package app.ui8

import app.core.t_2
import android.view.View
import android.view.ViewGroup
import app.colors.AppColors
import app.fasting.typography.ElevationHolder
import app.fasting.typography.ElevationLocals
import app.fasting.typography.FastingExtraTypography
import app.placeholders.PlaceholderLambdas
import app.semantics.SemanticsLambdas
import app.spacing.Spacers
import app.theme.locals.ExtendedThemeLocals
import app.ui.recipes.ButtonContentLambda
import app.ui.recipes.ButtonRestartLambda
import app.ui7.ComposeHostLambda
import app.ui.recipes.IconButtonContentLambda
import app.ui.recipes.IconButtonRestartLambda
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import java.io.ByteArrayOutputStream
import java.io.IOException
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Updater
import androidx.compose.material3.Button
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

object ViewBindings {

    @JvmStatic
    fun FastingTextButton(
        text: String,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        textStyle: androidx.compose.ui.text.TextStyle?,
        color: Long,
        onClick: Function0<*>,
        interaction: androidx.compose.foundation.interaction.MutableInteractionSource?,
        height: Float,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Each parameter owns a 3-bit slot in flags (text at 0xe, modifier at 0x70, and so on),
        // filled from changed or from a comparison against the stored value.
        val c = composer as androidx.compose.runtime.Composer
        c.startRestartGroup(-1004925403)
        var enabledValue = enabled
        var colorValue = color
        var heightValue = height
        var flags = when {
            // An omitted argument gets slot value 6 (0b110); under the 0b011 part of the skip mask
            // it reads as 2, so it counts as unchanged.
            defaults and 1 != 0 -> changed or 6
            changed and 0xe == 0 -> (if (c.changed(text)) 4 else 2) or changed
            else -> changed
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) flags = flags or 0x30
        else if (changed and 0x70 == 0) flags = flags or (if (c.changed(modifier)) 32 else 16)
        val enabledDefault = defaults and 4
        if (enabledDefault != 0) flags = flags or 0x180
        else if (changed and 0x380 == 0) flags = flags or (if (c.changed(enabled)) 256 else 128)
        var shapeValue = shape
        // Theme-derived parameters are not forced like the others. A defaulted one gets 1024 here
        // and is cleared to zero below once its value is read.
        if (changed and 0x1c00 == 0) flags = flags or (
            if (defaults and 8 == 0 && c.changed(shape))
                2048 else 1024
        )
        var styleValue = textStyle
        if (changed and 0xe000 == 0) flags = flags or (
            if (defaults and 0x10 == 0 && c.changed(textStyle))
                16384 else 8192
        )
        if (changed and 0x70000 == 0) flags = flags or (
            if (defaults and 0x20 == 0 && c.changed(color))
                131072 else 65536
        )
        if (defaults and 0x40 != 0) flags = flags or 1572864
        else if (changed and 0x380000 == 0) flags = flags or (if (c.changedInstance(onClick)) 1048576 else 524288)
        val interactionDefault = defaults and 0x80
        var interactionValue = interaction
        if (interactionDefault != 0) flags = flags or 0xc00000
        else if (changed and 0x1c00000 == 0) flags = flags or (if (c.changed(interaction)) 8388608 else 4194304)
        val heightDefault = defaults and 0x100
        if (heightDefault != 0) flags = flags or 0x6000000
        else if (changed and 0xe000000 == 0) flags = flags or (if (c.changed(height)) 67108864 else 33554432)
        val modifierValue: Modifier?
        if ((0xb6db6db and flags) == 38347922 && c.skipping) {
            c.skipToGroupEnd()
            modifierValue = modifier
        } else {
            c.startDefaults()
            // On this path the caller's values are kept as they are. The theme-defaulted slots are
            // still cleared so they are not reported as unchanged.
            if ((changed and 1) != 0 && !c.defaultsInvalid) {
                c.skipToGroupEnd()
                if (defaults and 8 != 0) flags = flags and 0x1c00.inv()
                if (defaults and 0x10 != 0) flags = flags and 0xe000.inv()
                if (defaults and 0x20 != 0) flags = flags and 0x70000.inv()
                modifierValue = modifier
            } else {
                modifierValue = if (modifierDefault != 0) Modifier else modifier
                if (enabledDefault != 0) enabledValue = true
                if (defaults and 8 != 0) {
                    val roundedShape = l0.f_2.a(16f)
                    // A zero slot passes the shape on with no claim that it is unchanged, because
                    // it was just resolved here rather than supplied by the caller.
                    flags = flags and 0x1c00.inv()
                    shapeValue = roundedShape
                }
                if (defaults and 0x10 != 0) {
                    styleValue = MaterialTheme.typography.f
                    flags = flags and 0xe000.inv()
                }
                if (defaults and 0x20 != 0) {
                    colorValue = MaterialTheme.colorScheme.p
                    flags = flags and 0x70000.inv()
                }
                if (interactionDefault != 0) {
                    c.startReplaceableGroup(-492369756)
                    // The source is created only while the slot still holds the androidx.compose.runtime.Composer.Empty marker.
                    // After that, the stored instance is reused on every pass.
                    val remembered = c.rememberedValue()
                    val value = if (remembered === androidx.compose.runtime.Composer.Empty) t_2.d(c) else remembered
                    c.endReplaceableGroup()
                    interactionValue = value as androidx.compose.foundation.interaction.MutableInteractionSource
                }
                if (heightDefault != 0) {
                    heightValue = 56f
                }
            }
            c.endDefaults()
            val primaryColor = MaterialTheme.colorScheme.a
            // Slots are moved to match ProgressRing's argument order. For example, color's slot
            // 0x70000 shifted left by 9 lands at 0xe000000, its ninth-argument slot. onClick's
            // slot 0x380000 moves right by 3 to 0x70000.
            val shifted = flags shl 9
            ProgressRing(
                text, modifierValue, enabledValue, false, styleValue, onClick, shapeValue, interactionValue,
                colorValue, primaryColor, null, heightValue, c,
                (flags and 0xe) or (flags and 0x70) or (flags and 0x380) or (flags and 0xe000)
                        or ((flags shr 3) and 0x70000)
                        or (shifted and 0x380000)
                        or (flags and 0x1c00000)
                        or (shifted and 0xe000000),
                (flags shr 21) and 0x70,
                1032
            )
        }
        // The restart lambda captures the resolved values together with the original changed and
        // defaults, so a re-run goes through the same default handling.
        val end = c.endRestartGroup()
        if (end != null) {
            end.d = ComposeHostLambda(
                text, modifierValue, enabledValue, shapeValue, styleValue,
                colorValue, onClick, interactionValue, heightValue,
                changed, defaults
            )
        }
    }

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean {
        // Identity is checked first, so two nulls are equal; a null first argument is equal only
        // to null.
        if (first === second) return true
        return first != null && first.equals(second)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeInt(buffer: ByteArrayOutputStream, value: Int) =
        writeLong(buffer, value.toLong(), 2)

    // Placeholder card with two bars, shown in place of content.
    @JvmStatic
    fun PlaceholderCard(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val c = composer as androidx.compose.runtime.Composer
        c.startRestartGroup(-371606970)
        val modifierDefault = defaults and 1
        var modifierValue = modifier
        val flags = when {
            modifierDefault != 0 -> changed or 6
            changed and 0xe == 0 -> (if (c.changed(modifier)) 4 else 2) or changed
            else -> changed
        }
        // Only the modifier slot is checked: 0xb keeps the force bit and the low two slot bits,
        // and 2 means unchanged.
        if ((flags and 0xb) == 2 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val emptyModifier = Modifier
            if (modifierDefault != 0) {
                modifierValue = emptyModifier
            }
            val cardModifier = androidx.compose.foundation.a_2.e(
                    modifierValue.semantics(false, SemanticsLambdas.placeholderCard).height(Dp(196f)),
                    AppColors.placeholderBackground, l0.f_2.a(8f)
                ).padding(horizontal = Dp(16f))
            c.startReplaceableGroup(-483455358)
            val measurePolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, c)
            c.startReplaceableGroup(-1323940314)
            val compoundKey = c.compoundKeyHash
            val locals = c.currentCompositionLocalMap
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val content = androidx.compose.ui.layout.a_2.j(cardModifier)
            // This composition must run with a androidx.compose.runtime.Applier applier; with any other applier this throws
            // before any node is emitted.
            if (c.applier !is androidx.compose.runtime.Applier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            Updater(c).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater(c).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insert or when the stored key differs from
            // compoundKey.
            if (c.inserting || c.rememberedValue() != compoundKey) {
                app.util.sparse.ViewStringUtils.rememberAndSet(compoundKey, c, compoundKey, setKeyHash)
            }
            app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(c), c, 2058660585)
            Spacers.VerticalSpace(66f, null, c, 6, 2)
            val firstBar = emptyModifier.width(Dp(179f)).height(Dp(20f))
            // Both bars share this color and the 2f corner radius; only their sizes differ.
            val barColor = AppColors.placeholderBar
            val cornerRadius = 2f
            Box(androidx.compose.foundation.a_2.e(firstBar, barColor, l0.f_2.a(cornerRadius)), c, 0)
            Spacers.VerticalSpace(4f, null, c, 6, 2)
            Box(
                androidx.compose.foundation.a_2.e(
                    emptyModifier.width(Dp(135f)).height(Dp(11f)),
                    barColor, l0.f_2.a(cornerRadius)
                ),
                c, 0
            )
            c.endReplaceableGroup()
            c.endNode()
            c.endReplaceableGroup()
            c.endReplaceableGroup()
        }
        val end = c.endRestartGroup()
        if (end != null) {
            end.d = PlaceholderLambdas(modifierValue, changed, defaults, 6)
        }
    }

    @JvmStatic
    fun Modifier.fastingShadow(elevation: Float, shape: Shape?, composer: Composer, defaults: Int): Modifier {
        val c = composer as androidx.compose.runtime.Composer
        c.startReplaceableGroup(-776408786)
        // Each bit of defaults selects the theme value: 1 for elevation, 2 for shape, 4 for the
        // shadow color (primary at 0.3 alpha).
        val elevationValue = if (defaults and 1 != 0) {
            (c.consume(ElevationLocals.localElevation) as ElevationHolder).shadowElevation
        } else {
            elevation
        }
        val shapeValue = if (defaults and 2 != 0) MaterialTheme.shapes.c else shape
        val shadowColor = if (defaults and 4 != 0) o1.r_2.b(MaterialTheme.colorScheme.a, 0.3f) else 0L
        val result = androidx.compose.ui.draw.a_2.j(this, elevationValue, shapeValue, false, o1.r_2.i, shadowColor, 4)
        c.endReplaceableGroup()
        return result
    }

    @JvmStatic
    fun FastingButton(
        modifier: Modifier?,
        enabled: Boolean,
        loading: Boolean,
        onClick: Function0<*>,
        containerColor: Long,
        text: String,
        textStyle: androidx.compose.ui.text.TextStyle?,
        textColor: Long,
        height: Float,
        contentPadding: PaddingValues?,
        shape: androidx.compose.foundation.shape.RoundedCornerShape?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val c = composer as androidx.compose.runtime.Composer
        c.startRestartGroup(-1673487179)
        var enabledValue = enabled
        var loadingValue = loading
        var containerColorValue = containerColor
        var styleValue = textStyle
        var textColorValue = textColor
        var heightValue = height
        val modifierDefault = defaults and 1
        var flags = when {
            modifierDefault != 0 -> changed or 6
            changed and 0xe == 0 -> (if (c.changed(modifier)) 4 else 2) or changed
            else -> changed
        }
        val enabledDefault = defaults and 2
        if (enabledDefault != 0) flags = flags or 0x30
        else if (changed and 0x70 == 0) flags = flags or (if (c.changed(enabled)) 32 else 16)
        val loadingDefault = defaults and 4
        if (loadingDefault != 0) flags = flags or 0x180
        else if (changed and 0x380 == 0) flags = flags or (if (c.changed(loading)) 256 else 128)
        if (defaults and 8 != 0) flags = flags or 0xc00
        else if (changed and 0x1c00 == 0) flags = flags or (if (c.changedInstance(onClick)) 2048 else 1024)
        if (changed and 0xe000 == 0) flags = flags or (
            if (defaults and 0x10 == 0 && c.changed(containerColor))
                16384 else 8192
        )
        if (defaults and 0x20 != 0) flags = flags or 196608
        else if (changed and 0x70000 == 0) flags = flags or (if (c.changed(text)) 131072 else 65536)
        if (changed and 0x380000 == 0) flags = flags or (
            if (defaults and 0x40 == 0 && c.changed(textStyle))
                1048576 else 524288
        )
        if (changed and 0x1c00000 == 0) flags = flags or (
            if (defaults and 0x80 == 0 && c.changed(textColor))
                8388608 else 4194304
        )
        val heightDefault = defaults and 0x100
        if (heightDefault != 0) flags = flags or 0x6000000
        else if (changed and 0xe000000 == 0) flags = flags or (if (c.changed(height)) 67108864 else 33554432)
        if (changed and 0x70000000 == 0) flags = flags or (
            if (defaults and 0x200 == 0 && c.changed(contentPadding))
                536870912 else 268435456
        )
        var flags1 = if (changed1 and 0xe == 0) {
            changed1 or (if (defaults and 0x400 == 0 && c.changed(shape)) 4 else 2)
        } else {
            changed1
        }
        val modifierValue: Modifier?
        val paddingValue: PaddingValues?
        val shapeValue: androidx.compose.foundation.shape.RoundedCornerShape?
        if ((flags and 0x5b6db6db) == 306783378 && (flags1 and 0xb) == 2 && c.skipping) {
            c.skipToGroupEnd()
            modifierValue = modifier
            paddingValue = contentPadding
            shapeValue = shape
        } else {
            c.startDefaults()
            if ((changed and 1) != 0 && !c.defaultsInvalid) {
                c.skipToGroupEnd()
                if (defaults and 0x10 != 0) flags = flags and 0xe000.inv()
                if (defaults and 0x40 != 0) flags = flags and 0x380000.inv()
                if (defaults and 0x80 != 0) flags = flags and 0x1c00000.inv()
                paddingValue = contentPadding
                shapeValue = shape
                if (defaults and 0x200 != 0) flags = flags and 0x70000000.inv()
                if (defaults and 0x400 != 0) flags1 = flags1 and 0xe.inv()
                modifierValue = modifier
            } else {
                modifierValue = if (modifierDefault != 0) Modifier else modifier
                if (enabledDefault != 0) enabledValue = true
                if (loadingDefault != 0) loadingValue = false
                if (defaults and 0x10 != 0) {
                    containerColorValue = MaterialTheme.colorScheme.a
                    flags = flags and 0xe000.inv()
                }
                if (defaults and 0x40 != 0) {
                    MaterialTheme.typography
                    // Reading the extended typography fails with IllegalStateException when no
                    // FastingExtraTypography is provided above this call.
                    val extended = c.consume(ExtendedThemeLocals.localExtendedTypography) as? FastingExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    flags = flags and 0x380000.inv()
                    styleValue = extended.button
                }
                if (defaults and 0x80 != 0) {
                    textColorValue = MaterialTheme.colorScheme.b
                    flags = flags and 0x1c00000.inv()
                }
                // Defaults when omitted: height 32f, padding of 12f horizontal and 0f vertical,
                // corner radius 12f.
                if (heightDefault != 0) heightValue = 32f
                if (defaults and 0x200 != 0) {
                    val vertical = 0f
                    val horizontal = 12f
                    paddingValue = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                    flags = flags and 0x70000000.inv()
                } else {
                    paddingValue = contentPadding
                }
                if (defaults and 0x400 != 0) {
                    shapeValue = l0.f_2.a(12f)
                    flags1 = flags1 and 0xe.inv()
                } else {
                    shapeValue = shape
                }
            }
            c.endDefaults()
            Button(
                onClick,
                androidx.compose.foundation.layout.c_2.t(modifierValue, null, 3).height(Dp(heightValue)),
                enabledValue, shapeValue, u0.l_2.a(containerColorValue, 0L, 0L, 0L, c, 14), null, null, paddingValue, null,
                composableLambda(c, -1355577659, true, ButtonContentLambda(styleValue, loadingValue, text, textColorValue, flags, 1)), c,
                ((flags shr 9) and 0xe) or 0x30000000 or ((flags shl 3) and 0x380)
                        or ((flags1 shl 9) and 0x1c00) or ((flags shr 6) and 0x1c00000),
                352
            )
        }
        val end = c.endRestartGroup()
        if (end != null) {
            end.d = ButtonRestartLambda(
                modifierValue, enabledValue, loadingValue, onClick, containerColorValue, text, styleValue,
                textColorValue, heightValue, paddingValue, shapeValue, changed, changed1, defaults
            )
        }
    }

    // Returns the largest value not above the given one and the smallest value not below it.
    @JvmStatic
    fun nearestValues(value: Float, values: Set<*>): List<Float> {
        val iterable = values as Iterable<*>
        val below = ArrayList<Any?>()
        for (item in iterable) {
            // A 0.001 tolerance lets a value that equals an entry up to float error count as both
            // below and above it.
            if ((item as Number).toFloat() <= value + 0.001) {
                below.add(item)
            }
        }
        val lower: Float? = if (below.isEmpty()) {
            null
        } else {
            var best = below[0]
            var bestValue = (best as Number).toFloat()
            for (index in 1..below.lastIndex) {
                val candidate = below[index]
                val candidateValue = (candidate as Number).toFloat()
                // Strict comparison keeps the earliest of equal maxima in iteration order.
                if (bestValue.compareTo(candidateValue) < 0) {
                    best = candidate
                    bestValue = candidateValue
                }
            }
            best as Float?
        }
        val above = ArrayList<Any?>()
        for (item in iterable) {
            if ((item as Number).toFloat() >= value - 0.001) {
                above.add(item)
            }
        }
        val upper: Float? = if (above.isEmpty()) {
            null
        } else {
            var best = above[0]
            var bestValue = (best as Number).toFloat()
            for (index in 1..above.lastIndex) {
                val candidate = above[index]
                val candidateValue = (candidate as Number).toFloat()
                if (bestValue.compareTo(candidateValue) > 0) {
                    best = candidate
                    bestValue = candidateValue
                }
            }
            best as Float?
        }
        // Cases: an empty set gives an empty list, and a value beyond every entry gives one
        // neighbour. An exact hit gives one element. For example, {1, 2, 3} with 2.0005 gives [2],
        // and with 2.5 gives [2, 3].
        return if (lower == null) listOfNotNull(upper)
        else if (upper == null) listOf(lower)
        else if (lower.toFloat() == upper.toFloat()) listOf(lower)
        else listOf(lower, upper)
    }

    @JvmStatic
    fun IconTextButton(
        text: String,
        iconPainter: androidx.compose.ui.graphics.painter.Painter,
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        contentPadding: PaddingValues?,
        containerColor: Long,
        textStyle: androidx.compose.ui.text.TextStyle?,
        textColor: Long,
        iconTint: Long,
        iconSize: Long,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val c = composer as androidx.compose.runtime.Composer
        c.startRestartGroup(-734223219)
        // This button computes no changed bits and never skips. It only clears the slots of
        // theme-derived defaults before passing changed on.
        val modifierValue: Modifier? = if (defaults and 8 != 0) Modifier else modifier
        var enabledValue = enabled
        if (defaults and 0x10 != 0) {
            enabledValue = true
        }
        val shapeValue: Shape?
        var flags: Int
        if (defaults and 0x20 != 0) {
            shapeValue = MaterialTheme.shapes.c
            flags = changed and 0x70000.inv()
        } else {
            shapeValue = shape
            flags = changed
        }
        val paddingValue: PaddingValues?
        if (defaults and 0x40 != 0) {
            val vertical = 8f
            val horizontal = 12f
            paddingValue = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
            flags = flags and 0x380000.inv()
        } else {
            paddingValue = contentPadding
        }
        var containerColorValue = containerColor
        if (defaults and 0x80 != 0) {
            containerColorValue = MaterialTheme.colorScheme.a
            flags = flags and 0x1c00000.inv()
        }
        val styleValue: androidx.compose.ui.text.TextStyle?
        if (defaults and 0x100 != 0) {
            MaterialTheme.typography
            val extended = c.consume(ExtendedThemeLocals.localExtendedTypography) as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            flags = flags and 0xe000000.inv()
            styleValue = extended.button
        } else {
            styleValue = textStyle
        }
        var textColorValue = textColor
        if (defaults and 0x200 != 0) {
            textColorValue = MaterialTheme.colorScheme.b
            flags = flags and 0x70000000.inv()
        }
        var iconTintValue = iconTint
        val flags1: Int
        if (defaults and 0x400 != 0) {
            iconTintValue = MaterialTheme.colorScheme.f
            flags1 = changed1 and 0xe.inv()
        } else {
            flags1 = changed1
        }
        var iconSizeValue = iconSize
        if (defaults and 0x800 != 0) {
            // The default icon size is 12f for both dimensions, packed into one Long.
            val size = 12f
            iconSizeValue = xc.h_2.f(size, size)
        }
        val colors = u0.l_2.a(containerColorValue, 0L, 0L, 0L, c, 14)
        val content = composableLambda(c, -1168229731, true, IconButtonContentLambda(text, textColorValue, styleValue, flags, iconSizeValue, iconPainter, iconTintValue, flags1))
        // The slots are shifted right by 6 to drop the text and iconPainter slots, which e0_2.b
        // does not take. onClick at 0x380 becomes 0xe, modifier at 0x1c00 becomes 0x70, and so on.
        // The padding slot moves left by 3 into 0x1c00000.
        val shifted = flags shr 6
        Button(
            onClick, modifierValue, enabledValue, shapeValue, colors, null, null, paddingValue, null, content, c,
            ((flags shl 3) and 0x1c00000) or ((shifted and 0xe) or 0x30000000 or (shifted and 0x70)
                    or (shifted and 0x380) or (shifted and 0x1c00)),
            352
        )
        val end = c.endRestartGroup()
        if (end != null) {
            end.d = IconButtonRestartLambda(
                text, iconPainter, onClick, modifierValue, enabledValue, shapeValue, paddingValue,
                containerColorValue, styleValue, textColorValue, iconTintValue, iconSizeValue,
                changed, changed1, defaults
            )
        }
    }

    // Looks up the id in each direct child of a view group.
    @JvmStatic
    fun findViewInChildren(view: View?, id: Int): View? {
        if (view !is ViewGroup) {
            return null
        }
        val childCount = view.childCount
        for (index in 0 until childCount) {
            // findViewById searches the child's whole subtree, including the child itself. The
            // group's own id is never matched, and the first hit in child order wins.
            val found = view.getChildAt(index).findViewById<View>(id)
            if (found != null) {
                return found
            }
        }
        return null
    }
}
