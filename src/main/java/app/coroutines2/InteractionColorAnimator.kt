/*
 * Keeps one animatable value, currentColor, that starts at normalColor and moves to pressedColor,
 * draggedColor, focusedColor or normalColor, chosen by whether the interaction is a d0.p_2, a
 * d0.i_2, a d0.f_2, or anything else including null. updateInteraction records the new interaction
 * first and then changes the value only if it differs from the target. animateToTarget applies the
 * target again for the last recorded interaction.
 */
package app.coroutines2

class InteractionColorAnimator(
    var normalColor: Float,
    var pressedColor: Float,
    var draggedColor: Float,
    var focusedColor: Float,
) {
    var targetInteraction: d0.l_2? = null
    var runningInteraction: d0.l_2? = null

    val currentColor: z.e_2 = z.e_2(z2.e_2(normalColor), z.a2_2.c, null, 12)

    suspend fun updateInteraction(interaction: d0.l_2?) {
        val targetVal = when (interaction) {
            is d0.p_2 -> pressedColor
            is d0.i_2 -> draggedColor
            is d0.f_2 -> focusedColor
            else -> normalColor
        }
        runningInteraction = interaction

        try {
            if (!z2.e_2.a((currentColor.e.value as z2.e_2).d, targetVal)) {
                u0.m0_2.a(currentColor, targetVal, targetInteraction, interaction)
            }
        } finally {
            // Set in finally so that targetInteraction follows the latest request even when the
            // suspend call throws or is cancelled.
            targetInteraction = interaction
        }
    }

    suspend fun animateToTarget() {
        val interaction = runningInteraction
        val targetAlpha = when (interaction) {
            is d0.p_2 -> pressedColor
            is d0.i_2 -> draggedColor
            is d0.f_2 -> focusedColor
            else -> normalColor
        }

        val animatable = currentColor
        if (z2.e_2.a((animatable.e.value as z2.e_2).d, targetAlpha)) {
            return
        }

        try {
            animatable.e(z2.e_2(targetAlpha))
        } finally {
            targetInteraction = runningInteraction
        }
    }
}
