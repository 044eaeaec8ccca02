/*
 * Carries a progress fraction, passed up to FractionValue, plus a duration label.
 */
package app.bodystatus3

import app.core2.LabelProvider

data class Active(
    val progressF: Float,
    val duration: LabelProvider
) : FractionValue(progressF)
