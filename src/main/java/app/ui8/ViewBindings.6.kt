package app.ui8

import app.ui.l1_2
import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue

import com.google.firebase.messaging.r_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Box
import app.ui.collectors.z0_2

import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function6

import kotlin.jvm.internal.Reflection

import androidx.compose.runtime.Updater
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding

// Composable helpers for labelled numbers, titled dividers, placeholder cards,
// image loading and animated progress, plus theme-attribute lookups and bitmap sizing.
object ViewBindings {

    @JvmField
    var cache: r_2? = null

    @JvmStatic
    fun showLabeledNumber(currentValue: Int, changed: Int, composer: Composer, label: String) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(-1579594868)
        // Each argument owns a 3-bit slot in changed: label uses 0xe and currentValue uses 0x70. A
        // zero slot is filled here with 4 or 2. A slot the caller already set is kept as it is.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(label)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.changed(currentValue)) 32 else 16
        }
        // This holds only when both slots read 2 (bit 2 of a slot is ignored) and bit 0 is clear.
        // A slot holding 6 therefore counts the same as 2.
        if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val arrangement = e0.c_2.a
            val alignment = i1.a_2.Q
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            composerImpl.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(arrangement, alignment, composerImpl, 0)
            // Emit the row's layout node
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val content = androidx.compose.ui.layout.a_2.j(rowModifier)
            if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // Only label's slot (dirty and 0xe) is forwarded, since label is the text of this
            // call.
            Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography.k, composerImpl, dirty and 0xe, 0, 65534)
            val valueText = currentValue.toString()
            MaterialTheme.typography
            // Callers must sit inside a composition that provides fw.d_2. Without it this lookup
            // throws IllegalStateException.
            val extendedTheme = composerImpl.consume(p70.f_2.a) as? fw.d_2
                ?: throw IllegalStateException(sw.j_2.i("No instance of ", Reflection.getOrCreateKotlinClass(fw.d_2::class.java).f(),
                    " provided. Check your ExtendedMaterialTheme declaration"))
            Text(valueText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                extendedTheme.h, composerImpl, 0, 0, 65534)
            app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
        }
        // The restart block receives the original changed value rather than dirty, so a re-run
        // recomputes every slot from scratch.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = vx.q_2(label, currentValue, changed, 0)
        }
    }

    // Falls back to an estimate from the pixel format when the allocation size is unavailable.
    @JvmStatic
    fun Bitmap.getBitmapByteCount(): Int {
        // A recycled bitmap throws IllegalStateException instead of reporting a size.
        check(!isRecycled) {
            "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config"
        }
        return try {
            allocationByteCount
        } catch (e: Exception) {
            // Example: a 100 x 50 RGB_565 bitmap gives 5000 pixels * 2 = 10000 bytes.
            val pixelCount = height * width
            // A null config and any format not listed, such as ARGB_8888, count as 4 bytes per
            // pixel.
            val bytesPerPixel = when (config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                Bitmap.Config.RGBA_F16 -> 8
                else -> 4
            }
            pixelCount * bytesPerPixel
        }
    }

    @JvmStatic
    fun showTitledCard(title: String, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(-609592322)
        // A defaulted argument gets slot value 6, which the skip test reads like 2. Omitted
        // arguments therefore never force work on their own.
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            changed or (if (composerImpl.changed(title)) 4 else 2)
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var cardModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        }
        if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            if (modifierDefault != 0) {
                cardModifier = baseModifier
            }
            val rowModifier = cardModifier.fillMaxWidth(1.0f)
            val alignment = i1.a_2.Q
            composerImpl.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, alignment, composerImpl, 0)
            // Emit the row's layout node
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val content = androidx.compose.ui.layout.a_2.j(rowModifier)
            if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val rowScope = RowScopeInstance
            l1_2.r(16, null, composerImpl, 6, 2)
            val lineThickness = 0.5f
            val leftLineColor = o1.r_2.b(MaterialTheme.colorScheme.a, 0.2f)
            cf.a_2.f(rowScope.a(baseModifier, 1.0f, true), lineThickness, leftLineColor, composerImpl, 48, 0)
            val textColor = ew.e_2.b
            MaterialTheme.typography
            val extendedTheme = composerImpl.consume(p70.f_2.a) as? fw.d_2
                ?: throw IllegalStateException(sw.j_2.i("No instance of ", Reflection.getOrCreateKotlinClass(fw.d_2::class.java).f(),
                    " provided. Check your ExtendedMaterialTheme declaration"))
            val textStyle = extendedTheme.h
            // Forwards the title slot unchanged. 0x1b0 writes 6 into the next two slots, because
            // the modifier and color passed here are fixed values.
            Text(title, baseModifier.padding(horizontal = Dp(25f)), textColor, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                (dirty and 0xe) or 0x1b0, 0, 65528)
            val rightLineColor = o1.r_2.b(MaterialTheme.colorScheme.a, 0.2f)
            cf.a_2.f(rowScope.a(baseModifier, 1.0f, true), lineThickness, rightLineColor, composerImpl, 48, 0)
            app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // cardModifier already holds the resolved default, but defaults is passed again, so a
            // re-run resolves it the same way.
            scope.d = sw.f_2(changed, title, cardModifier, defaults, 3)
        }
    }

    // Resolves a theme attribute, or returns null when the theme does not define it
    @JvmStatic
    fun Context.getThemeAttribute(attr: Int): TypedValue? {
        val typedValue = TypedValue()
        // resolveRefs = true follows attribute references to the final value, so data and
        // resourceId describe the end of that chain.
        val resolved = theme.resolveAttribute(attr, typedValue, true)
        // Returns null instead of a blank TypedValue, so callers can tell "not defined" apart from
        // a zero value.
        return typedValue.takeIf { resolved }
    }

    @JvmStatic
    fun showSectionFooter(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(1322211336)
        var footerModifier = modifier
        val modifierDefault = defaults and 1
        val dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(footerModifier)) 4 else 2) or changed
        } else {
            changed
        }
        // There is only one slot here, so the mask is 0xb: bits 1 and 3 of the slot, plus bit 0.
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            if (modifierDefault != 0) {
                footerModifier = baseModifier
            }
            val columnModifier = androidx.compose.foundation.a_2.e(
                    footerModifier.fillMaxWidth(1.0f).height(Dp(104f)),
                    ew.c_2.i, MaterialTheme.shapes.c
                ).padding(Dp(16f))
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
            // Emit the column's layout node
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val content = androidx.compose.ui.layout.a_2.j(columnModifier)
            if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            showSkeletonRow(null, composerImpl, 0, 1)
            Box(
                androidx.compose.foundation.a_2.e(
                    baseModifier.padding(top = Dp(24f)).size(Dp(148f), Dp(8f)),
                    ew.c_2.f, l0.f_2.a(2)
                ),
                composerImpl, 0
            )
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = vw.i_2(footerModifier, changed, defaults, 17)
        }
    }

    /**
     * Returns null only when the theme lacks the attribute. A defined attribute whose data is 0
     * returns 0.
     */
    @JvmStatic
    fun Context.resolveThemeData(attr: Int): Int? = getThemeAttribute(attr)?.data

    @JvmStatic
    fun showSelectionField(
        data: Any?,
        contentDescription: String?,
        modifier: Modifier,
        transform: Function1<Any?, Any?>,
        onState: Function1<Any?, Unit>?,
        alignment: i1.d_2,
        contentScale: androidx.compose.ui.layout.ContentScale,
        alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?,
        filterQuality: Int,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(-1423044094)
        // Bit n of defaults matches the n-th parameter: 4 is modifier, 8 is transform, up to 0x200
        // for filterQuality. data and contentDescription have no default bit.
        val imageModifier = if ((defaults and 4) != 0) Modifier else modifier
        var dirty: Int
        val imageTransform: Function1<Any?, Any?>
        if ((defaults and 8) != 0) {
            val defaultTransform = f9.e_2.d
            // A defaulted transform has its 3-bit slot (0x1c00) cleared, so the incoming changed
            // bits never describe the replaced value.
            dirty = changed and 0x1c00.inv()
            imageTransform = defaultTransform
        } else {
            imageTransform = transform
            dirty = changed
        }
        val stateCallback = if ((defaults and 0x10) != 0) null else onState
        val imageAlignment = if ((defaults and 0x20) != 0) androidx.compose.ui.Alignment.Center else alignment
        val imageContentScale = if ((defaults and 0x40) != 0) b2.k_2.b else contentScale
        var imageAlpha = alpha
        if ((defaults and 0x80) != 0) {
            imageAlpha = 1.0f
        }
        val imageColorFilter = if ((defaults and 0x100) != 0) null else colorFilter
        var imageFilterQuality = filterQuality
        if ((defaults and 0x200) != 0) {
            imageFilterQuality = q1.g_2.c
            // Clears bits 28 to 30, the filterQuality slot, for the same reason as the transform
            // slot above.
            dirty = dirty and 0x8fffffff.toInt()
        }
        // Use the provided image loader, or create one from the current context
        val providedLoader = composerImpl.consume(f9.v_2.a) as e9.j_2?
        val imageLoader = providedLoader ?: e9.a_2.a(composerImpl.consume(z0_2.b) as Context)
        // Each argument slot moves up three bits to leave room for imageLoader, which is the third
        // argument of the forwarded call. contentDescription keeps its place, and the data and
        // imageLoader slots are filled from the constant 0x208. The filterQuality slot would land
        // on bits 31 to 33, so it goes into the second mask instead, through (dirty shr 27) and
        // 0xe (bits 28 to 30 become bits 1 to 3).
        val shifted = dirty shl 3
        ok.q_2.b(
            data, contentDescription, imageLoader, imageModifier, imageTransform, stateCallback, imageAlignment,
            imageContentScale, imageAlpha, imageColorFilter, imageFilterQuality, composerImpl,
            (dirty and 0x70) or 0x208 or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                (0x380000 and shifted) or (0x1c00000 and shifted) or (0xe000000 and shifted) or
                (shifted and 0x70000000),
            (dirty shr 27) and 0xe, 0
        )
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = f9.w_2(
                data, contentDescription, imageModifier, imageTransform, stateCallback, imageAlignment,
                imageContentScale, imageAlpha, imageColorFilter, imageFilterQuality, changed, defaults
            )
        }
    }

    @JvmStatic
    fun showActionButton(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(488994011)
        var buttonModifier = modifier
        val modifierDefault = defaults and 1
        val dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(buttonModifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                buttonModifier = Modifier
            }
            // spacing feeds both the first offset and the last size argument. Changing it moves
            // both.
            val spacing = 16f
            Box(
                androidx.compose.foundation.a_2.e(
                    buttonModifier.padding(start = Dp(spacing)).size(Dp(164f), Dp(spacing)),
                    ew.c_2.g, l0.f_2.a(2)
                ),
                composerImpl, 0
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = vw.i_2(buttonModifier, changed, defaults, 18)
        }
    }

    /**
     * Per TypedValue, this is 0 when the attribute resolves to a literal rather than a resource.
     * It is null only when the attribute is undefined.
     */
    @JvmStatic
    fun Context.resolveThemeResourceId(attr: Int): Int? = getThemeAttribute(attr)?.resourceId

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showAnimatedProgress(
        progress: Float,
        animationState: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
        modifier: Modifier,
        colorProvider: Function1<Any?, Any?>,
        strokeWidth: Float,
        trackStrokeWidth: Float,
        startAngle: Float,
        sweepAngle: Float,
        fillFraction: Float,
        trackColor: Long,
        markerSize: Float,
        indicatorColor: Long,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(1806392882)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(progress)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(animationState)) 32 else 16
        }
        val modifierDefault = defaults and 4
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
        }
        val colorProviderDefault = defaults and 8
        var drawColor = colorProvider
        if (colorProviderDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(colorProvider)) 2048 else 1024
        }
        val strokeWidthDefault = defaults and 0x10
        if (strokeWidthDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or if (composerImpl.changed(strokeWidth)) 16384 else 8192
        }
        if ((changed and 0x70000) == 0) {
            // trackStrokeWidth is never marked 6 when defaulted, because its default is copied
            // from strokeWidth. A defaulted track stroke only records 65536, the plain 'same'
            // marker.
            dirty = dirty or if ((defaults and 0x20) == 0 && composerImpl.changed(trackStrokeWidth)) 131072 else 65536
        }
        val startAngleDefault = defaults and 0x40
        if (startAngleDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or if (composerImpl.changed(startAngle)) 1048576 else 524288
        }
        val sweepAngleDefault = defaults and 0x80
        if (sweepAngleDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or if (composerImpl.changed(sweepAngle)) 8388608 else 4194304
        }
        val fillFractionDefault = defaults and 0x100
        if (fillFractionDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0xe000000) == 0) {
            dirty = dirty or if (composerImpl.changed(fillFraction)) 67108864 else 33554432
        }
        val trackColorDefault = defaults and 0x200
        if (trackColorDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x70000000) == 0) {
            dirty = dirty or if (composerImpl.changed(trackColor)) 536870912 else 268435456
        }
        var dirty1 = if ((changed1 and 0xe) == 0) {
            // markerSize is handled like trackStrokeWidth: its default is derived from the stroke,
            // so a defaulted value only records 2.
            changed1 or (if ((defaults and 0x400) == 0 && composerImpl.changed(markerSize)) 4 else 2)
        } else {
            changed1
        }
        if ((defaults and 0x800) != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x70) == 0) {
            dirty1 = dirty1 or if (composerImpl.changed(indicatorColor)) 32 else 16
        }
        var stroke = strokeWidth
        var trackStroke = trackStrokeWidth
        var start = startAngle
        var sweep = sweepAngle
        var fraction = fillFraction
        var track = trackColor
        var marker = markerSize
        val progressModifier: Modifier
        // Ten 3-bit slots live in dirty. 0x5b6db6db masks bits 1 and 3 of each slot, and 306783378
        // (0x12492492) requires bit 1 set and bit 3 clear in all of them. dirty1 covers the last
        // two slots the same way.
        if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            progressModifier = modifier
        } else {
            composerImpl.startDefaults()
            // When this branch is taken, the default block below is skipped, so every local keeps
            // the value passed in.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                progressModifier = modifier
            } else {
                progressModifier = if (modifierDefault != 0) Modifier else modifier
                if (colorProviderDefault != 0) {
                    drawColor = j70.a_2.d
                }
                // The stroke must be resolved before trackStroke and marker, since both defaults
                // read it. With every default, stroke = 4, trackStroke = 4 and marker = 1.5 * 4 =
                // 6.
                if (strokeWidthDefault != 0) {
                    stroke = 4f
                }
                if ((defaults and 0x20) != 0) {
                    trackStroke = stroke
                }
                if (startAngleDefault != 0) {
                    start = -90.0f
                }
                if (sweepAngleDefault != 0) {
                    sweep = 360.0f
                }
                fraction = if (fillFractionDefault != 0) 0.6f else fraction
                if (trackColorDefault != 0) {
                    track = o1.r_2.b(o1.r_2.b, 0.4f)
                }
                if ((defaults and 0x400) != 0) {
                    marker = 1.5f * stroke
                }
            }
            composerImpl.endDefaults()
            // The sector clip is built from the resolved sweep and start, so it must come after
            // the default block.
            val clippedModifier = clipToSector(progressModifier, sweep, start)
            // Keys that invalidate the remembered draw block
            val keys = arrayOf<Any?>(
                sweep,
                androidx.compose.ui.unit.Dp(stroke),
                androidx.compose.ui.unit.Dp(trackStroke),
                drawColor,
                start,
                progress,
                androidx.compose.ui.graphics.Color(indicatorColor),
                animationState,
                fraction,
                androidx.compose.ui.unit.Dp(marker),
                androidx.compose.ui.graphics.Color(track)
            )
            composerImpl.startReplaceableGroup(-568225417)
            var invalid = false
            // The bound must equal the size of keys (11). A key appended to the array but not
            // counted here is never checked, and the remembered draw block would go stale.
            for (index in 0 until 11) {
                invalid = invalid or composerImpl.changed(keys[index])
            }
            var drawBlock = composerImpl.rememberedValue()
            if (invalid || drawBlock === androidx.compose.runtime.Composer.Empty) {
                val newBlock = j70.b_2(
                    sweep, stroke, trackStroke, drawColor, start, progress, indicatorColor, animationState,
                    fraction, marker, track
                )
                composerImpl.updateRememberedValue(newBlock)
                drawBlock = newBlock
            }
            composerImpl.endReplaceableGroup()
            androidx.compose.foundation.a_2.b(clippedModifier, drawBlock as Function1<Any?, Unit>, composerImpl, 0)
        }
        // Locals hold resolved defaults here, but defaults is still passed, so a re-run applies
        // the same defaults again.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = j70.c_2(
                progress, animationState, progressModifier, drawColor, stroke, trackStroke, start, sweep, fraction,
                track, marker, indicatorColor, changed, changed1, defaults
            )
        }
    }
}
