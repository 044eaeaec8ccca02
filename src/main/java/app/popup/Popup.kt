package app.popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.a_2
import app.composition.rememberCompositionContext
import app.runtime.DisposableEffect
import app.runtime.LaunchedEffect
import app.runtime.LocalKey
import app.runtime.SideEffect
import app.runtime.StructuralEqualityPolicy
import app.runtime.remember
import app.saveable.rememberSaveable
import app.state.rememberUpdatedState
import app.ui.collectors.LocalDensity
import app.ui.collectors.LocalLayoutDirection
import app.ui.collectors.LocalView
import java.util.UUID
import ui.modifier.Modifier

// Test tag handed to the popup window
val LocalPopupTestTag = LocalKey(StructuralEqualityPolicy) { "" }

/**
 * A popup window that displays [content] on top of other content.
 *
 * @param popupPositionProvider Provides the screen position of the popup.
 * @param onDismissRequest Executes when the popup asks to be dismissed.
 * @param properties [PopupProperties] for further customization of this popup's behavior.
 * @param content The content to be displayed inside the popup.
 */
@Composable
fun Popup(
    popupPositionProvider: ToastUtils,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val testTag = LocalPopupTestTag.current
    val layoutDirection = LocalLayoutDirection.current
    val parentComposition = rememberCompositionContext()
    // The lambda given to setContent is created once. Reading this state makes it run the latest
    // content without rebuilding the popup.
    val currentContent = rememberUpdatedState(content)
    // Saved across recreation, so the popup keeps the same id.
    val composeId = rememberSaveable { UUID.randomUUID() }
    // The popup is built only on first composition. Later argument changes reach it through
    // updateParameters, not this constructor.
    val popupLayout = remember {
        MealRepository(
            onDismissRequest = onDismissRequest,
            properties = properties,
            testTag = testTag,
            composeView = view,
            density = density,
            initialPositionProvider = popupPositionProvider,
            popupId = composeId
        ).apply {
            setContent(parentComposition) {
                currentContent.value()
            }
        }
    }

    // Keyed on popupLayout, so show runs once and dismiss runs when Popup leaves composition.
    DisposableEffect(popupLayout) {
        popupLayout.show()
        popupLayout.updateParameters(
            onDismissRequest = onDismissRequest,
            properties = properties,
            testTag = testTag,
            layoutDirection = layoutDirection
        )
        onDispose {
            popupLayout.dismiss()
        }
    }

    // Runs after every successful recomposition and pushes the latest callback, properties, tag
    // and direction.
    SideEffect {
        popupLayout.updateParameters(
            onDismissRequest = onDismissRequest,
            properties = properties,
            testTag = testTag,
            layoutDirection = layoutDirection
        )
    }

    // Only a different provider instance causes a reposition here.
    DisposableEffect(popupPositionProvider) {
        popupLayout.positionProvider = popupPositionProvider
        popupLayout.updatePosition()
        onDispose {}
    }

    LaunchedEffect(popupLayout) {
        // Move the popup whenever the anchor view moves on screen
        with(PositionWatcher(popupLayout)) {
            watch()
        }
    }

    // With kind 0, the dispatcher passes the parent coordinates of this layout to the popup.
    val modifier = a_2.k(Modifier, PopupDispatcher(popupLayout, 0))

    // Measures to 0x0, so it takes no space in the parent. It only carries the modifier and
    // records the layout direction.
    Layout(
        content = {},
        modifier = modifier
    ) { _, _ ->
        popupLayout.parentLayoutDirection = layoutDirection
        layout(0, 0) {}
    }
}
