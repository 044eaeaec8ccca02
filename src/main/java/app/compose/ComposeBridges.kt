/*
 * Because of the file-level JvmName, every function here becomes a static method of a class named
 * ComposeBridges, and each function's own JvmName fixes the method name that Java sees. The
 * functions keep no state and never call one another, so they can be called in any order. Most of
 * them pass their arguments straight to one library call or property. When a composable call's
 * default mask marks an argument as left out, the Kotlin default written here applies, for example
 * LocalTextStyle.current for style in Text or contentColorFor(color) in Surface.
 */
@file:JvmName("ComposeBridges")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Java-callable names for the Compose functions the decompiled Java code calls whose JVM names are mangled
// (inline-class parameters or results). From Java, Dp is a float, Color and TextUnit are longs; the composable
// ones take the trailing (Composer, changed.., default) ints the decompiled calls already pass.

/** material3 `Text(String, ..)`. */
@JvmName("Text")
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current
) = androidx.compose.material3.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

/** material (Material 2) `Text(String, ..)` as called without minLines. */
@JvmName("MaterialText")
@Composable
fun MaterialText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = androidx.compose.material.LocalTextStyle.current
) = androidx.compose.material.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, onTextLayout = onTextLayout, style = style
)

/** material3 `Icon(Painter, ..)`. */
@JvmName("Icon")
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) = androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

/** material3 `Icon(ImageVector, ..)`. */
@JvmName("Icon")
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) = androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)

/** material3 `Surface(..)` (not clickable). */
@JvmName("Surface")
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) = androidx.compose.material3.Surface(
    modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content
)

// ColorScheme colours.
@JvmName("getPrimary")
fun getPrimary(colorScheme: ColorScheme): Color = colorScheme.primary

/**
 * Like getPrimary, this reads one colour of the scheme. Java receives it as a packed long and can
 * pass it unchanged to any bridge here that takes a Color.
 */
@JvmName("getSecondary")
fun getSecondary(colorScheme: ColorScheme): Color = colorScheme.secondary

@JvmName("getBackground")
fun getBackground(colorScheme: ColorScheme): Color = colorScheme.background

/**
 * onBackground is the scheme's colour for content drawn over background, just as onSurface below
 * pairs with surface.
 */
@JvmName("getOnBackground")
fun getOnBackground(colorScheme: ColorScheme): Color = colorScheme.onBackground

@JvmName("getSurface")
fun getSurface(colorScheme: ColorScheme): Color = colorScheme.surface

@JvmName("getOnSurface")
fun getOnSurface(colorScheme: ColorScheme): Color = colorScheme.onSurface

// Color values.
/** `Color(value)` boxed, where Java code returns a Color as an Object. */
@JvmName("boxColor")
fun boxColor(color: Color): Color? = color

/** `TextAlign(value)` boxed, for the nullable textAlign of [Text]. */
@JvmName("boxTextAlign")
fun boxTextAlign(value: Int): TextAlign? = when (value) {
    // The branches map 1 to Left through 6 to End in this order, so 3 gives Center. Zero, 7 and
    // every other int give TextAlign.Unspecified, so this never returns null despite the nullable
    // type.
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/**
 * copy keeps the red, green and blue channels and the colour space, and replaces only alpha. For
 * example, alpha 0.5f gives a half-transparent version of the same colour.
 */
@JvmName("withAlpha")
fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/**
 * Value-class equality compares the packed values, so two colours are equal here only when every
 * channel and the colour space match.
 */
@JvmName("colorEquals")
fun colorEquals(color: Color, other: Color): Boolean = color == other

/**
 * This gives Color's readable form instead of the bare long that a Java caller holds.
 */
@JvmName("colorToString")
fun colorToString(color: Color): String = color.toString()

// Dp values.
@JvmName("dpEquals")
fun dpEquals(dp: Dp, other: Dp): Boolean = dp == other

/**
 * Like colorToString, this gives Dp's own text form instead of the bare float that Java passes in.
 */
@JvmName("dpToString")
fun dpToString(dp: Dp): String = dp.toString()

// Layout modifiers.
@JvmName("padding")
fun padding(modifier: Modifier, all: Dp): Modifier =
    modifier.padding(all)

/**
 * The three padding overloads share one Java name and differ only in how many Dp floats they take:
 * one, two or four. With horizontal 8 and vertical 4, the left and right sides get 8 and the top
 * and bottom get 4.
 */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier =
    modifier.padding(horizontal, vertical)

/**
 * start and end follow the layout direction, so in a right-to-left layout start pads the right
 * side.
 */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
    modifier.padding(start, top, end, bottom)

/**
 * This sets width and height to the same value. As with every modifier bridge here, the result is
 * the given modifier chain with the new modifier appended after it.
 */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/**
 * Only the width is fixed; the height stays free.
 */
@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

/**
 * Only the height is fixed; the width stays free.
 */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
