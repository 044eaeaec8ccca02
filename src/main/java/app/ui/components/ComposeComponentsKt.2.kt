package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.fasting.model.DrinkPortion
import extendedtheme.LocalExtendedTypography
import fasteasy.dailyburn.fastingtracker.R
import lazylayout.a_2
import hydration.model.LiquidRequest
import mealplan.RecipeListState
import recipes.RecipeListUiEvent
import theme.ExtendedTypography
import theme.LocalElevations
import units.UnitSystem
import app.onboarding.UserSectionData

@JvmField
var sharedFlag: Boolean = false

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HydrationPortionItem(item: LiquidRequest, modifier: Modifier = Modifier, onSelect: (LiquidRequest) -> Unit) {
    val backgroundColor = if (item.isSelected) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.surface
    // first() throws NoSuchElementException when no DrinkPortion has this item's portionCategory,
    // so every category passed in needs a matching enum entry.
    val portion = DrinkPortion.values().first { it.portionCategory == item.portionCategory }

    // An exact 0.0f volume marks the custom entry and shows the custom label instead of an amount.
    val content = if (item.volumeMl == 0.0f) {
        stringResource(R.string.hydration_custom)
    } else {
        // Metric shows the ml value as is; other unit systems show volumeOz after roundToHalf.
        if (item.unitSystem == UnitSystem.METRIC) stringResource(R.string.hydration_set_ml, item.volumeMl)
        else stringResource(R.string.hydration_set_oz, roundToHalf(item.volumeOz))
    }

    Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            ) {
        Surface(
                onClick = { onSelect(item) },
                modifier = modifier
                        .size(74.dp, 80.dp)
                        .semantics { selected = item.isSelected },
                shape = RoundedCornerShape(8.dp),
                color = backgroundColor,
                shadowElevation = LocalElevations.current.card,
            ) {
            HydrationPortionContent(portion = portion, item = item, text = content)
        }
        val textColor = MaterialTheme.colorScheme.primary
        // Throws if the composition local is not an ExtendedTypography, so this item must sit
        // inside a theme that provides one.
        val extendedTypography = LocalExtendedTypography.current as? ExtendedTypography
            ?: error("No instance of ${ExtendedTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
                text = content,
                modifier = Modifier.padding(top = 8.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = extendedTypography.label,
            )
    }
}

@Composable
fun HydrationPortionGrid(
        state: RecipeListState,
        postEvent: (RecipeListUiEvent) -> Unit,
        gridState: LazyGridState = rememberLazyGridState(),
) {
    // Keyed on Unit, so ScreenShown is posted once each time the grid enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        postEvent(RecipeListUiEvent.ScreenShown)
    }
    val gridSize = remember { mutableStateOf(IntSize.Zero) }

    val shadowHeight = 8.dp
    val shadowColor = Color.Black.copy(alpha = 0.2f)
    // composed reads gridState, so the shadow modifier is rebuilt as scrolling changes the first
    // visible item or its offset.
    val gridModifier = Modifier
            .fillMaxSize()
            .composed {
                // Shows a fading shadow at the top once the grid has been scrolled
                if (gridState.firstVisibleItemIndex > 0 || gridState.firstVisibleItemScrollOffset > 0) {
                    Modifier.drawWithContent {
                        // Content is drawn first so the gradient lies on top of the grid items.
                        drawContent()
                        // The gradient runs from 20% black at the top edge to transparent over the
                        // first 8dp.
                        drawRect(
                                brush = Brush.verticalGradient(listOf(shadowColor, Color.Transparent)),
                                size = size.copy(height = shadowHeight.toPx()),
                            )
                    }
                } else {
                    Modifier
                }
            }
            .onSizeChanged { gridSize.value = it }

    LazyVerticalGrid(
            columns = a_2(),
            modifier = gridModifier,
            state = gridState,
            contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            userScrollEnabled = state.items.isNotEmpty(),
        ) {
        items(state.items) { item ->
            HydrationPortionItem(
                    item = item,
                    onSelect = { postEvent(RecipeListUiEvent.HydrationCreateItem(recipe = it)) },
                )
        }
    }

    // snapshotFlow emits the starting index and then only when the index changes, so scrolling
    // within one item posts nothing; a new gridState restarts the collection.
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.firstVisibleItemIndex }.collect { postEvent(RecipeListUiEvent.GridScrolled(it)) }
    }
}

@Composable fun TitleText(text: String, modifier: Modifier = Modifier) {
    Text(
            text = text,
            modifier = modifier,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineSmall,
        )
}

@Composable
fun StopFastingWarning(modifier: Modifier = Modifier) {
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
        Image(
                painter = painterResource(R.drawable.ic_hydration_warning),
                contentDescription = null,
            )
        val text = stringResource(R.string.hydration_stop_current_fasting)
        val extendedTypography = LocalExtendedTypography.current as? ExtendedTypography
            ?: error("No instance of ${ExtendedTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = extendedTypography.label,
            )
    }
}

/**
 * id is a string resource id passed to stringResource.
 */
@Composable
fun SectionHeader(id: Int, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id),
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(0.dp, 22.dp, 22.dp, 22.dp))
            .fillMaxWidth()
            .padding(16.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun ActionCard(
        invokeAction: (Any) -> Unit,
        modifier: Modifier = Modifier,
) {
    Card(modifier = modifier) {
        ActionCardContent(invokeAction = invokeAction)
    }
}

@Composable
fun UserSectionCard(
        state: UserSectionData,
        modifier: Modifier,
        contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
) {
    Card(modifier = modifier) {
        UserSectionContent(
                state = state,
                contentPadding = contentPadding,
            )
    }
}

@Composable
fun UserSectionActionCard(
        state: UserSectionData,
        modifier: Modifier = Modifier,
        onToggle: (UserSectionData, Boolean) -> Unit = { _, _ -> },
        onClick: (UserSectionData) -> Unit = {},
) {
    Card(modifier = modifier) {
        UserSectionActions(
                state = state,
                onToggle = onToggle,
                onClick = onClick,
            )
    }
}
