/*
 * Defines the shared text styles as top-level TextStyle values, grouped by size: 32 to 20 sp
 * headlines, 16 sp titles, 14 sp body and labels, and 12 sp captions.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The app's text styles: plain sizes on the default font, bold where the name says so.

val HeadlineLargeStyle = TextStyle(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold)

/**
 * Each headline step drops 4 sp in size and keeps the line height 8 sp above it, for example 28 sp
 * text on 36 sp lines.
 */
val HeadlineMediumStyle = TextStyle(fontSize = 28.sp, lineHeight = 36.sp, fontWeight = FontWeight.Bold)

val HeadlineSmallStyle = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold)

val HeadlineTinyStyle = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)

val BodyMediumStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

val BodyBoldStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)

val TitleStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)

val TitleBoldStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)

/**
 * Same size, line height and weight as BodyMediumStyle, but a separate value, so changing one
 * leaves the other as it is.
 */
val LabelStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

val LabelBoldStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)

val CaptionStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)

val CaptionMediumStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)

val CaptionBoldStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Bold)
