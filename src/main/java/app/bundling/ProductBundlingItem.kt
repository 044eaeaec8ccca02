/*
 * Defines the fixed entries of the product bundling lazy list as singleton objects, each carrying
 * the composable lambda that draws it inside a LazyItemScope. Text comes from string resources,
 * and styling and bottom padding are set per object, so a screen only has to pick and order the
 * objects. ReceiveItem differs: it reads its style from a composition local and needs an extended
 * typography to be provided above it.
 */
package app.bundling

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.AppColors
import components.BundlingCard
import fasteasy.dailyburn.fastingtracker.R
import theme.ExtendedThemeKey
import app.fasting.typography.FastingExtraTypography

/** The fixed items of the product bundling screen's lazy list. */
sealed class ProductBundlingItem(
    val content: @Composable LazyItemScope.() -> Unit
) {

    object ActivityTrackingItem : ProductBundlingItem({
        BundlingCard(
            stringResource(R.string.product_bundling_wf_activity_tracking),
            Modifier.padding(bottom = 12.dp)
        )
    })

    object BoostItem : ProductBundlingItem({
        val text = stringResource(R.string.product_bundling_wf_boost_your_results)
        val textStyle = MaterialTheme.typography.bodyMedium
        val color = AppColors.accentText
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 16.dp),
            color = color,
            style = textStyle
        )
    })

    /**
     * Unlike the other cards, this one passes no modifier, so it does not get the 12 dp bottom
     * padding and keeps whatever spacing BundlingCard gives by default.
     */
    object ChallengesItem : ProductBundlingItem({
        BundlingCard(stringResource(R.string.product_bundling_wf_motivational_challenges))
    })

    object FreeAccessItem : ProductBundlingItem({
        val text = stringResource(R.string.product_bundling_wf_enjoy_free_access)
        // copy returns a new style with a 42 sp line height, so the theme's headlineLarge is left
        // unchanged for other text.
        val textStyle = MaterialTheme.typography.headlineLarge.copy(lineHeight = 42.sp)
        val color = MaterialTheme.colorScheme.primary
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 12.dp),
            color = color,
            style = textStyle
        )
    })

    object GuidedWorkoutsItem : ProductBundlingItem({
        BundlingCard(
            stringResource(R.string.product_bundling_wf_guided_workouts),
            Modifier.padding(bottom = 12.dp)
        )
    })

    object IconItem : ProductBundlingItem({
        // FillWidth scales the drawable to the full item width and keeps its aspect ratio, so the
        // height follows the image; the null content description makes it decorative for
        // accessibility.
        Image(
            painter = painterResource(2131231421),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(1f).clip(MaterialTheme.shapes.large),
            contentScale = ContentScale.FillWidth
        )
    })

    object PersonalizedPlanItem : ProductBundlingItem({
        BundlingCard(
            stringResource(R.string.product_bundling_wf_personalized_plan),
            Modifier.padding(bottom = 12.dp)
        )
    })

    object ReceiveItem : ProductBundlingItem({
        val text = stringResource(R.string.product_bundling_wf_what_you_ll_receive)
        // The theme's typography is read here but not used.
        MaterialTheme.typography
        // The safe cast turns both a missing value and a different typography type into an
        // IllegalStateException, so this item must be composed under a provider that supplies
        // FastingExtraTypography.
        val fastingExtraTypography = ExtendedThemeKey.localTypography.current as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        val sectionTitle = fastingExtraTypography.sectionTitle
        val color = AppColors.titleText
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 8.dp),
            color = color,
            style = sectionTitle
        )
    })

    /**
     * Fixed 24 dp gap between sections; SpacerItem is used where the height must vary.
     */
    object SectionSpacerItem : ProductBundlingItem({
        Spacer(Modifier.height(24.dp))
    })
}
