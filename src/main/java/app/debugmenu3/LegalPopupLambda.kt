/*
 * Renders one of several Compose layouts, chosen by the integer kind, and casts four untyped
 * captured slots to the types that layout needs each time it composes. invoke is the entry point.
 * Kinds 0 and 1 draw a legal-agreement info panel and a list item. Any other kind treats the
 * receiver as PaddingValues and hands off to renderContent. renderContent shows LegalPopupDebug
 * for kind 2, a web view with status overlay and actions for kind 3, and a web view with overlay
 * only otherwise. Callers must fill the slots in the order each branch casts them, or composition
 * throws ClassCastException.
 */
package app.debugmenu3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.account.AccountInfo
import app.fasting.events.JournalState
import app.legal.LegalAgreement
import app.ui.components.VerticalSpacer
import app.ui.compose.ClickCallback
import app.ui.compose.ClickHandler
import app.ui.list.ListItemContent
import app.ui.list.ListItemData
import app.ui.list.ListItemState
import app.ui.page.Loaded
import app.ui.page.LoadStatus
import app.ui.page.PageActions
import app.ui.page.PageLoadState
import app.ui.page.PageStatusOverlay
import app.ui.page.PageUiState
import app.ui.webpage.PageWebViewClient
import app.ui.webpage.WebPageNavigator
import app.ui.webpage.WebPageState
import app.ui.webpage.WebViewScreen
import app.ui.webpage.onWebViewCreated
import app.util.formatDateTime

/**
 * Composable content shared by several debug screens; [kind] selects which
 * content is shown and how the captured values are read.
 */
class LegalPopupLambda(
    val flags: Int,
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
) {

    /**
     * Fixes kind at 2, so invoke always routes such instances through renderContent to the
     * LegalPopupDebug branch. Unlike the primary constructor, flags comes last here.
     */
    constructor(
        captured1: JournalState,
        captured2: ClickCallback,
        captured3: ClickCallback,
        captured4: Function1<*, *>,
        flags: Int,
    ) : this(
        flags = flags,
        kind = 2,
        captured1 = captured1,
        captured2 = captured2,
        captured3 = captured3,
        captured4 = captured4,
    )

    /**
     * Reached only from invoke when kind is neither 0 nor 1, with paddings taken from invoke's
     * receiver.
     */
    @Composable
    private fun renderContent(
        paddings: PaddingValues,
    ) {
        when (kind) {
            2 -> {
                // Kind 2 slot order is journal state, two click handlers, then a one-argument
                // navigation callback.
                val current = captured1 as JournalState
                val state = captured2 as ClickHandler
                val secondaryHandler = captured3 as ClickHandler
                @Suppress("UNCHECKED_CAST")
                val onNavigateToPrivacy = captured4 as (Any?) -> Unit
                // Only the top value of paddings is applied here; start, end and bottom padding
                // are ignored in this branch.
                ConstraintLayout(
                    modifier = Modifier
                        .padding(top = paddings.calculateTopPadding())
                        .fillMaxSize(),
                ) {
                    // The second captured value goes to settingsProvider and the third to
                    // journalState, matching the cast order above.
                    LegalPopupDebug(
                        state = current,
                        settingsProvider = state,
                        journalState = secondaryHandler,
                        onNavigateToPrivacy = onNavigateToPrivacy,
                    )
                }
            }

            3 -> {
                // Kind 3 slot order is page load state, web page state, navigator, then the action
                // callback.
                val pageState = captured1 as PageLoadState
                val webPageState = captured2 as WebPageState
                val navigator = captured3 as WebPageNavigator
                @Suppress("UNCHECKED_CAST")
                val onAction = captured4 as (Any?) -> Unit
                Column(
                    modifier = Modifier.fillMaxSize().padding(paddings),
                ) {
                    // weight(1f) gives the web view box the height left over after the actions row
                    // below is measured.
                    Box(
                        modifier = Modifier.fillMaxSize().weight(1f),
                    ) {
                        // Web view events reach onAction through PageWebViewClient, while creation
                        // uses the shared onWebViewCreated handler.
                        WebViewScreen(
                            state = webPageState,
                            modifier = Modifier.fillMaxSize(),
                            webViewController = navigator,
                            onCreated = onWebViewCreated,
                            client = PageWebViewClient(onAction),
                        )
                        // Status overlay while the page has not finished loading
                        AnimatedVisibility(
                            visible = pageState.status != LoadStatus.SUCCEEDED,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            PageStatusOverlay(
                                state = pageState,
                                onAction = onAction,
                                modifier = Modifier.align(Alignment.Center),
                            )
                        }
                    }
                    // The overlay above shows for any status except SUCCEEDED, and the actions row
                    // shows for SUCCEEDED or LOADING. So during LOADING both are visible, on
                    // SUCCEEDED only the actions, and on any other status only the overlay.
                    val status = pageState.status
                    AnimatedVisibility(
                        visible = status == LoadStatus.SUCCEEDED || status == LoadStatus.LOADING,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        PageActions(
                            state = pageState,
                            webPageState = webPageState,
                            onAction = onAction,
                        )
                    }
                }
            }

            else -> {
                // Slot order differs from kind 3: web page state first, navigator second, callback
                // third and PageUiState fourth.
                val current = captured1 as WebPageState
                val navigator = captured2 as WebPageNavigator
                @Suppress("UNCHECKED_CAST")
                val onAction = captured3 as (Any?) -> Unit
                val uiState = captured4 as PageUiState
                Column(
                    modifier = Modifier.fillMaxSize().padding(paddings),
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize().weight(1f),
                    ) {
                        // Keyed on onAction, remember keeps the same onCreated lambda across
                        // recompositions until a different callback instance arrives.
                        // WebViewScreen therefore does not receive a new function each time.
                        val onCreated = remember(onAction) { { view: Any? -> onAction(view) } }
                        WebViewScreen(
                            state = current,
                            modifier = Modifier.fillMaxSize(),
                            webViewController = navigator,
                            onCreated = onCreated,
                        )
                        // The overlay stays until loadState is exactly a Loaded instance; every
                        // other load state keeps it visible.
                        AnimatedVisibility(
                            visible = uiState.loadState !is Loaded,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            // This branch has no PageActions row, so the overlay is the only
                            // control besides the web view.
                            PageStatusOverlay(
                                state = uiState,
                                onAction = onAction,
                                modifier = Modifier.align(Alignment.Center),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The receiver is read only for kinds other than 0 and 1, and there it must be PaddingValues.
     */
    @Composable
    operator fun invoke(
        receiver: Any?,
    ) {
        when (kind) {
            0 -> {
                // Kind 0 slot order is panel, agreement, close callback, then a nullable account.
                val panel = captured1 as LegalDebugPanel
                val agreement = captured2 as LegalAgreement
                @Suppress("UNCHECKED_CAST")
                val onClose = captured3 as () -> Unit
                val account = captured4 as AccountInfo?
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) {
                    Text(
                        text = "Legal popup",
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    VerticalSpacer(8)
                    // A timestamp is formatted only when present; when it is absent, InfoRow
                    // receives null.
                    panel.InfoRow("User Agreed at:", agreement.userAgreedAt?.let { formatDateTime(it) })
                    panel.InfoRow("Config Update at:", agreement.configUpdatedAt?.let { formatDateTime(it) })
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 16.dp),
                    )
                    Column {
                        // When the account is null, both platform rows receive null.
                        panel.InfoRow("Platform:", account?.platformName())
                        panel.InfoRow("Payment platform:", account?.paymentPlatform?.key)
                    }
                    VerticalSpacer(8)
                    // Closing is left entirely to the captured callback; this content keeps no
                    // visibility state of its own.
                    Button(onClick = onClose) {
                        Text(text = "Close")
                    }
                }
            }

            1 -> {
                // Reading captured4's value during composition subscribes to that state, so
                // changing it recomposes this item. Its value must be ListItemData.
                val value = (captured4 as MutableState<*>).value as ListItemData
                val itemState = captured1 as ListItemState
                // The MutableState itself is passed on, not its value, so ListItemContent can both
                // read and change the expanded flag.
                val expanded = captured2 as MutableState<*>
                @Suppress("UNCHECKED_CAST")
                val onChange = captured3 as (Any?) -> Unit
                // Same remember pattern as the web view branch: the wrapper lambda is rebuilt only
                // when onChange changes.
                val onItemChange = remember(onChange) { { item: Any? -> onChange(item) } }
                ListItemContent(itemState, expanded, value, onItemChange)
            }

            else -> renderContent(receiver as PaddingValues)
        }
    }
}
