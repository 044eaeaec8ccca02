/*
 * Holds one WebView page's title, error, load progress and scroll entries as Compose snapshot
 * state, so composables that read them recompose when they change.
 */
package app.ui7

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

// Observable state of the content shown in a WebView.
class WebContentState(webContent: WebContent) {
    /**
     * No setter exists here, so getWebContent returns the constructor's value.
     */
    private val webContent: MutableState<WebContent> = mutableStateOf(webContent)
    val pageTitleState: MutableState<PageTitle> = mutableStateOf(PageTitle.EMPTY)
    val errorState: MutableState<WebPageError?> = mutableStateOf(null)
    val progressState: MutableState<Float?> = mutableStateOf(null)
    val scrollState: SnapshotStateList<Any> = SnapshotStateList()

    fun getWebContent(): WebContent = webContent.value
}
