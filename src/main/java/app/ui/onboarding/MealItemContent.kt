/*
 * Fills a given ConstraintLayout scope with one of two bodies, picked by kind. Kind 0 reads
 * payload and extra as strings and draws an icon with a title and hint below it. Any other kind
 * reads payload as a plan state; only for a highlighted state does it place a placeholder box at
 * the state's bounds and a screen beneath it. The scope is reset before any constraint is added,
 * and onChanged runs at the end only if the chain helpers changed.
 */
package app.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.components.PlaceholderBox
import app.fasting.event.HighlightedPlanState
import app.fasting.event.PlanState
import app.fasting.typography.FastingExtraColorSchema
import app.fasting.typography.FastingExtraTypography
import app.theme2.LocalExtendedColors
import app.theme2.LocalExtendedTypography
import app.ui4.FastingScreen
import app.util.isRtlLayout

class MealItemContent(
    private val kind: Int,
    private val scope: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
    private val payload: Any,
    private val extra: Any,
    private val iconRes: Int,
) {

    @Composable
    fun Content() {
        // Helper definitions (chains) are tracked by hash; a change must be reported back to the layout.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears previously recorded constraints and helper ids, so each composition rebuilds them
        // instead of piling up.
        scope.reset()
        when (kind) {
            0 -> with(scope) {
                val text = payload as String
                val hint = extra as String

                // createRefs destructures into as many references as are read, here three.
                val (iconRef, titleRef, hintRef) = createRefs()
                // Packed style keeps title and hint next to each other as one centred group; the
                // chain block then stretches the chain between the parent's start and end.
                val chain = createHorizontalChain(titleRef, hintRef, chainStyle = ChainStyle.Packed)
                constrain(chain, ConstraintBlockLambda.constrainBlock)

                // The icon is 24dp, tied to the parent's start, end and top, so it sits centred at
                // the top.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(iconRef, ConstraintBlockLambda.constrainAsBlock).size(24.dp),
                )

                val titleStyle = MaterialTheme.typography.button
                MaterialTheme.colors
                // Throws if the surrounding theme supplies no color schema of this type.
                val extendedColors = LocalExtendedColors.current as? FastingExtraColorSchema
                    ?: throw IllegalStateException(
                        "No instance of " + FastingExtraColorSchema::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )

                Text(
                    text = text,
                    modifier = Modifier.constrainAs(titleRef) {
                        top.linkTo(iconRef.bottom)
                    },
                    color = extendedColors.secondaryText,
                    style = titleStyle,
                )

                MaterialTheme.typography
                val fastingExtraTypography = LocalExtendedTypography.current as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + FastingExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )

                // The hint uses the primary color and the bold caption style, where the title uses
                // the secondary text color and the button style.
                Text(
                    text = hint,
                    modifier = Modifier.constrainAs(hintRef) {
                        top.linkTo(iconRef.bottom)
                        // Aligning baselines lets title and hint, set in different text styles,
                        // read as one line.
                        baseline.linkTo(titleRef.baseline)
                    },
                    color = MaterialTheme.colors.primary,
                    style = fastingExtraTypography.captionBold,
                )
            }

            else -> with(scope) {
                val state = payload as PlanState
                // Plan states of any other type add nothing, leaving the scope empty.
                if (state is HighlightedPlanState) {
                    val (anchorRef, screenRef) = createRefs()
                    val bounds = state.bounds
                    // Width is right minus left and height is bottom minus top, e.g. left 16,
                    // right 116 gives width 100 placed 16 from the parent's start.
                    PlaceholderBox(
                        Modifier
                            .size(bounds.right - bounds.left, bounds.bottom - bounds.top)
                            .constrainAs(anchorRef) {
                                top.linkTo(parent.top, margin = state.bounds.top)
                                start.linkTo(parent.start, margin = state.bounds.left)
                            },
                    )
                    val isRtl = isRtlLayout()
                    // The first callback below passes true and the second passes false.
                    val onPlanAction = extra as Function1<Any?, Unit>

                    FastingScreen(
                        state,
                        { onPlanAction(true) },
                        { onPlanAction(false) },
                        Modifier.constrainAs(screenRef) {
                            top.linkTo(anchorRef.bottom)
                            // RTL layouts align the screen with the anchor's end edge; other
                            // layouts use the start edge.
                            if (isRtl) end.linkTo(anchorRef.end) else start.linkTo(anchorRef.start)
                        },
                    )
                }
            }
        }
        // Reports back only when the helper hash differs from the one read before reset.
        if (scope.helpersHashCode != previousHelpersHashCode) onChanged()
    }
}
