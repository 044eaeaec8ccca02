/*
 * Builds Compose pieces for the fasting and meal-plan screens: tappable tiles for liquids and
 * liquid types, a colored card with an image, a section card driven by screen state, a meal list
 * that switches between a placeholder and content, a thin themed divider and a "show more" list
 * item. The interactive pieces change no state themselves and send each tap upward through
 * callbacks such as onSelect or postEvent. Selected tiles swap the theme's secondary and surface
 * colors and also report selection through semantics. Two composables read extended colors from a
 * composition local and throw if the theme does not provide them.
 */
package app.ui.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cards.ColorCardItem
import app.content.subtitleText
import app.fasting.entry.EntryModel
import app.fasting.model.Liquid
import app.fasting.model.LiquidType
import app.mealplan.MealListEvent
import app.mealplan.MealPlanState
import app.mealplan3.LoadingState
import app.state4.UiState
import app.theme.ExtendedColors
import app.theme.LocalExtendedDimens
import app.ui.local.LocalExtendedColors
import app.ui.palette.SectionDefaultColor
import app.ui.sections.fastingSectionCard
import app.ui.spacing.VerticalSpacer
import app.ui.state.ScreenStateContainer
import app.ui.state.ShowMoreButton
import coil.compose.AsyncImage
import coil.request.ImageRequest

@JvmField
var enabled: Boolean = false

@JvmField
var started: Boolean = false

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderSelectableItem(
    item: Liquid,
    modifier: Modifier = Modifier,
    onSelect: (Liquid) -> Unit
) {
    // The variant built from the liquid's type supplies the icon and title resource ids used
    // below.
    val variant = EntryModel.from(item.liquidTypeItem)
    val selected = item.isSelected

    // Selected and unselected tiles invert one another: selected uses secondary with
    // surface-colored content, unselected uses surface with primary-colored content.
    val backgroundColor = if (selected) {
        MaterialTheme.colorScheme.secondary
    } else {
        MaterialTheme.colorScheme.surface
    }
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.surface
    } else {
        MaterialTheme.colorScheme.primary
    }

    // Because onClick is on the Surface, the whole 96dp tile is the tap target. The selected
    // semantics property lets accessibility services announce the selection state, which color
    // alone does not convey.
    Surface(
        onClick = { onSelect(item) },
        modifier = modifier
            .size(96.dp)
            .semantics(mergeDescendants = false) { this.selected = item.isSelected },
        shape = RoundedCornerShape(8),
        color = backgroundColor,
        shadowElevation = LocalExtendedDimens.current.cardElevation
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // contentDescription is null because the Text under the icon already names the item.
            Icon(
                painter = painterResource(variant.icon),
                contentDescription = null,
                tint = contentColor
            )
            Text(
                text = stringResource(variant.title),
                color = contentColor
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderCompactItem(
    item: LiquidType,
    modifier: Modifier = Modifier,
    onSelect: (LiquidType) -> Unit
) {
    // Uses the same color inversion as renderSelectableItem, but the label comes straight from
    // displayName and not from an EntryModel.
    val backgroundColor = if (item.isSelected) {
        MaterialTheme.colorScheme.secondary
    } else {
        MaterialTheme.colorScheme.surface
    }
    val textColor = if (item.isSelected) {
        MaterialTheme.colorScheme.surface
    } else {
        MaterialTheme.colorScheme.primary
    }

    Surface(
        onClick = { onSelect(item) },
        modifier = modifier
            .height(40.dp)
            .semantics(mergeDescendants = false) { this.selected = item.isSelected },
        shape = RoundedCornerShape(8),
        color = backgroundColor,
        shadowElevation = LocalExtendedDimens.current.cardElevation
    ) {
        // Only the height is fixed at 40dp, so unless the caller's modifier sets a width, the chip
        // is as wide as its text plus 16dp of padding on each side.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = item.displayName,
                color = textColor
            )
        }
    }
}

@Composable
fun renderColorCard(
    card: ColorCardItem,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The aspect ratio is width over height, so a card 328dp wide is about 311dp tall. The order
    // of the modifiers matters: clip comes before background and clickable so that both the fill
    // and the ripple keep the rounded shape, and padding comes last so the padded area still
    // responds to taps. remember(onSelect) keeps the same click lambda across recompositions until
    // onSelect changes.
    Column(
        modifier = modifier
            .aspectRatio(1.0546623f)
            .clip(MaterialTheme.shapes.large)
            .background(Color(AndroidColor.parseColor(card.colorHex)), RectangleShape)
            .clickable(onClick = remember(onSelect) { { onSelect() } })
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = card.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.primary)
        )
        VerticalSpacer(4)
        val textToDisplay = card.subtitleText().asString()
        val bodyStyle = MaterialTheme.typography.bodyMedium
        // Throws IllegalStateException when the composition local does not hold an ExtendedColors,
        // so this card must be placed inside a theme that provides one.
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = textToDisplay,
            style = bodyStyle.copy(color = extendedColors.textSecondary)
        )
        // matchHeightConstraintsFirst makes the square image take its size from the height it is
        // allowed before the width, and Crop fills that square without stretching the picture.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(card.imageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier.aspectRatio(1f, matchHeightConstraintsFirst = true),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun renderScreenState(
    screenState: UiState,
    postEvent: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    // The back button is shown for every state except LoadingState.
    val timestamp = screenState.timestampPaletteKey()
    val loaded = screenState !is LoadingState

    // The remembered lambda only forwards to postEvent. Its keys include screenState, so a new
    // lambda is created each time the state changes.
    val actionCallback = remember(screenState, postEvent) {
        { action: Any -> postEvent(action) }
    }
    fastingSectionCard(
        mealPlan = timestamp,
        showBackButton = loaded,
        onAction = postEvent,
        modifier = modifier,
        onPlanListAction = actionCallback
    )
}

@Composable
fun renderMealList(
    state: MealPlanState,
    postEvent: (Any) -> Unit,
    modifier: Modifier = Modifier,
    nestedScrollConnection: NestedScrollConnection? = null,
    listState: LazyListState = rememberLazyListState()
) {
    // ScreenStateContainer picks between MealListPlaceholder while the state is loading and
    // MealListContent otherwise, and it is also given a fixed screen name.
    ScreenStateContainer(
        state = state,
        loadingContent = { MealListPlaceholder() },
        screenName = "meal list screen"
    ) {
        MealListContent(
            modifier = modifier,
            listState = listState,
            nestedScrollConnection = nestedScrollConnection,
            postEvent = postEvent
        )
    }
}

@Composable
fun renderMealListScreen(
    state: MealPlanState,
    postEvent: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    // Passes no nested scroll connection and lets renderMealList remember its own list state.
    renderMealList(state, postEvent, modifier)
}

@Composable
fun renderThemedSection(
    modifier: Modifier = Modifier,
    color: Color = SectionDefaultColor
) {
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    // Draws a full-width 1dp line in the given color inside a frame that uses the theme's card
    // background.
    FramedContainer(modifier, extendedColors.cardBackground) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.renderLazyItem(
    index: Int,
    modifier: Modifier,
    postEvent: (Any) -> Unit
) {
    // animateItemPlacement animates this item when its position in the lazy list changes. Compose
    // applies that animation only to items that were given keys.
    Box(
        modifier = modifier
            .animateItemPlacement()
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Every button posts the same ShowMoreClicked event, whatever its index. The lambda is
        // rebuilt only when postEvent changes.
        val actionCallback = remember(postEvent) { { postEvent(MealListEvent.ShowMoreClicked) } }
        // The button has a fixed width of 186dp and is centered in the full-width Box.
        ShowMoreButton(
            index,
            Modifier.width(186.dp),
            actionCallback
        )
    }
}
