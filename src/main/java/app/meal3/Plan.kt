/*
 * Screen item describing a fasting plan: its duration, a custom flag, three LabelProvider texts, a
 * drawable id and a background Color.
 */
package app.meal3

import androidx.compose.ui.graphics.Color
import app.core2.LabelProvider

data class Plan(
    val fastingDuration: Int,
    val isCustom: Boolean,
    val title: LabelProvider,
    val subTitle: LabelProvider,
    val description: LabelProvider,
    val drawableId: Int,
    val backGroundColor: Color,
) : ScreenItem()
